/*
 * Holds three Object fields whose roles depend on which constructor built the instance: the view
 * constructor fills them with a linear layout, an image view and a recycler view for getRoot,
 * while the exchange constructor fills them with a destination, an exchange and that exchange's
 * current event listener. As a listener, the class relays events to the saved listener. For the
 * Throwable, Exception, oOoOoOo0oOo0o0oO and oOoOo0O0Oo0o0OoO callbacks it first puts that
 * listener back on the exchange. Several callbacks have empty bodies and drop their events.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import binding.RootBinding;
import buffers.Chunk;
import buffers.ContentChunk;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

import org.eclipse.jetty.client.oOo0oOo0Oo0oO0Oo_2;
import org.eclipse.jetty.client.oOoOo0O0Oo0O0o0o_2;
import org.eclipse.jetty.client.oOoOoOo0oO0oO0o0_2;

/**
 * Serves both as the view binding of a linear layout and as a listener that
 * forwards the events of an exchange to the exchange's original listener.
 */
public final class ConnectionBinding implements RootBinding,
        oOoOoOo0oO0oO0o0_2 {
    /**
     * Holds either the LinearLayout or the exchange, so each cast of this field relies on the
     * constructor that was used.
     */
    public final Object rootView;

    /**
     * Holds either the ImageView or the listener the exchange had when this object was built.
     */
    public final Object icon;

    public final Object listScatter;

    public ConnectionBinding(LinearLayout view,
                             ImageView icon,
                             CustomRecyclerView customRecyclerView) {
        rootView = view;
        this.icon = icon;
        this.listScatter = customRecyclerView;
    }

    /**
     * Forwards straight to the saved listener without putting it back on the exchange first.
     */
    @Override
    public void OoOo0oO0o0o0oOo0() {
        ((oOoOoOo0oO0oO0o0_2) icon).OoOo0oO0o0o0oOo0();
    }

    @Override
    public void OoOoO0O0o0oOoO0O(Throwable e) {
        oOoOo0O0Oo0O0o0o_2 exchange = (oOoOo0O0Oo0O0o0o_2) rootView;
        oOoOoOo0oO0oO0o0_2 listener = (oOoOoOo0oO0oO0o0_2) this.icon;
        // The listener goes back on the exchange before it is told of the failure, so the exchange
        // no longer points at this relay when the listener runs.
        exchange.setEventListener(listener);
        listener.OoOoO0O0o0oOoO0O(e);
    }

    @Override
    public void OoOoOo0O0o0oO0o0() {}

    @Override
    public View getRoot() {
        // Works only for the view constructor; an instance built from an exchange holds no
        // LinearLayout here, and the cast throws ClassCastException.
        return (LinearLayout) rootView;
    }

    @Override
    public void oOo0oO0o0O0O0Oo0() {}

    @Override
    public void oOo0oOo0Oo0oO0Oo(Chunk first, int code, Chunk second) {}

    @Override
    public void oOoO0o0oOo0oO0Oo(Chunk key, Chunk value) {
        ((oOoOoOo0oO0oO0o0_2) icon).oOoO0o0oOo0oO0Oo(key, value);
    }

    @Override
    public void oOoOo0O0Oo0o0OoO() {
        oOoOoOo0oO0oO0o0_2 listener = (oOoOoOo0oO0oO0o0_2) this.icon;
        oOoOo0O0Oo0O0o0o_2 exchange = (oOoOo0O0Oo0O0o0o_2) rootView;
        // Restore the original listener, reset the status and notify the destination
        exchange.setEventListener(listener);
        exchange.setStatus(4);
        ((oOo0oOo0Oo0oO0Oo_2) listScatter).OoOoOo0O0o0oO0o0.oOoOo0O0Oo0o0OoO();
    }

    @Override
    public void oOoOoOo0O0O0oO0o(Exception e) {
        oOoOo0O0Oo0O0o0o_2 exchange = (oOoOo0O0Oo0O0o0o_2) rootView;
        oOoOoOo0oO0oO0o0_2 listener = (oOoOoOo0oO0oO0o0_2) this.icon;
        exchange.setEventListener(listener);
        listener.oOoOoOo0O0O0oO0o(e);
    }

    @Override
    public void oOoOoOo0oOo0o0oO() {
        oOoOo0O0Oo0O0o0o_2 exchange = (oOoOo0O0Oo0O0o0o_2) rootView;
        oOoOoOo0oO0oO0o0_2 listener = (oOoOoOo0oO0oO0o0_2) this.icon;
        exchange.setEventListener(listener);
        listener.oOoOoOo0oOo0o0oO();
    }

    @Override
    public void oOoOoOoOoOoOoO0o(ContentChunk chunk) {}

    /**
     * Reads the exchange's listener at construction time; this constructor does not change the
     * listener on the exchange.
     */
    public ConnectionBinding(oOo0oOo0Oo0oO0Oo_2 destination,
                             oOoOo0O0Oo0O0o0o_2 exchange) {
        this.listScatter = destination;
        rootView = exchange;
        icon = exchange.getEventListener();
    }
}
