/*
 * Checks ConnectionBinding, which replaces an exchange's original event listener and receives a
 * second recorder through oOo0oOo0Oo0oO0Oo_2. Both recorders are Proxy objects that log only
 * method names. The test shows which calls reach the original listener and which calls put that
 * listener back on the exchange.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jetty.client.*;
import org.junit.Test;

public class ConnectionBindingTest {
    /**
     * Records each invoked method name and returns null from every call.
     */
    static oOoOoOo0oO0oO0o0_2 recorder(List<String> calls) {
        return (oOoOoOo0oO0oO0o0_2) Proxy.newProxyInstance(Test.class.getClassLoader(), new Class[] {oOoOoOo0oO0oO0o0_2.class},
                (p, m, a) -> calls.add(m.getName()) ? null : null);
    }

    @Test
    public void forwardsRestoresAndRetries() {
        List<String> heard = new ArrayList<>(), dest = new ArrayList<>();
        oOoOo0O0Oo0O0o0o_2 exchange = new oOoOo0O0Oo0O0o0o_2();
        oOoOoOo0oO0oO0o0_2 listener = recorder(heard);
        exchange.setEventListener(listener);
        ConnectionBinding b = new ConnectionBinding(new oOo0oOo0Oo0oO0Oo_2(recorder(dest)), exchange);
        exchange.setEventListener(b);
        // The first two calls are not passed to the original listener; the next two are, in order.
        b.oOo0oOo0Oo0oO0Oo(null, 401, null);
        b.oOoOoOoOoOoOoO0o(null);
        b.oOoO0o0oOo0oO0Oo(null, null);
        b.OoOo0oO0o0o0oOo0();
        assertEquals(List.of("oOoO0o0oOo0oO0Oo", "OoOo0oO0o0o0oOo0"), heard);
        assertSame(b, exchange.getEventListener());
        // Puts the original listener back on the exchange and passes it one more call, making
        // three.
        b.OoOoO0O0o0oOoO0O(new Throwable());
        assertSame(listener, exchange.getEventListener());
        exchange.setEventListener(b);
        // After the binding is reinstalled, this call also restores the original listener and sets
        // status 4. It reaches only the binding's own recorder.
        b.oOoOo0O0Oo0o0OoO();
        assertSame(listener, exchange.getEventListener());
        assertEquals(4, exchange.getStatus());
        assertEquals(List.of("oOoOo0O0Oo0o0OoO"), dest);
        assertEquals(3, heard.size());
    }
}
