package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.client.oOo0oOo0Oo0oO0Oo_2;
import org.eclipse.jetty.client.oOoOo0O0Oo0O0o0o_2;
import org.eclipse.jetty.client.oOoOoOo0oO0oO0o0_2;
import org.junit.Test;

public class ConnectionBindingTest {
    private static oOoOoOo0oO0oO0o0_2 recorder(List<String> calls) {
        return (oOoOoOo0oO0oO0o0_2) Proxy.newProxyInstance(oOoOoOo0oO0oO0o0_2.class.getClassLoader(),
                new Class[] {oOoOoOo0oO0oO0o0_2.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
    }

    @Test
    public void forwardsToOriginalListenerAndRestoresIt() {
        List<String> original = new ArrayList<>(), dest = new ArrayList<>();
        oOoOo0O0Oo0O0o0o_2 exchange = new oOoOo0O0Oo0O0o0o_2();
        oOoOoOo0oO0oO0o0_2 listener = recorder(original);
        exchange.setEventListener(listener);
        ConnectionBinding binding = new ConnectionBinding(new oOo0oOo0Oo0oO0Oo_2(recorder(dest)), exchange);
        exchange.setEventListener(binding);

        binding.oOo0oOo0Oo0oO0Oo(null, 401, null);
        binding.oOoOoOoOoOoOoO0o(null);
        binding.OoOoOo0O0o0oO0o0();
        binding.oOo0oO0o0O0O0Oo0();
        binding.oOoO0o0oOo0oO0Oo(null, null);
        binding.OoOo0oO0o0o0oOo0();
        assertEquals(List.of("oOoO0o0oOo0oO0Oo", "OoOo0oO0o0o0oOo0"), original);
        assertSame(binding, exchange.getEventListener());

        binding.oOoOoOo0oOo0o0oO();
        assertSame(listener, exchange.getEventListener());
        exchange.setEventListener(binding);
        binding.OoOoO0O0o0oOoO0O(new Throwable());
        assertSame(listener, exchange.getEventListener());
        exchange.setEventListener(binding);
        binding.oOoOoOo0O0O0oO0o(new Exception());
        assertSame(listener, exchange.getEventListener());
        assertEquals(5, original.size());
    }

    @Test
    public void retryRestoresListenerSetsStatusAndTellsDestination() {
        List<String> original = new ArrayList<>(), dest = new ArrayList<>();
        oOoOo0O0Oo0O0o0o_2 exchange = new oOoOo0O0Oo0O0o0o_2();
        oOoOoOo0oO0oO0o0_2 listener = recorder(original);
        exchange.setEventListener(listener);
        ConnectionBinding binding = new ConnectionBinding(new oOo0oOo0Oo0oO0Oo_2(recorder(dest)), exchange);
        exchange.setEventListener(binding);

        binding.oOoOo0O0Oo0o0OoO();
        assertSame(listener, exchange.getEventListener());
        assertEquals(4, exchange.getStatus());
        assertEquals(List.of("oOoOo0O0Oo0o0OoO"), dest);
        assertEquals(0, original.size());
    }
}
