/*
 * Pairs a component with a session, both fixed in final fields at construction.
 */
package runtime;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

public class ComponentPair {
    public final Component component;
    public final OoOo0oOoO0Oo0Oo0_2 session;

    public ComponentPair(Component component, OoOo0oOoO0Oo0Oo0_2 session) {
        this.component = component;
        this.session = session;
    }
}
