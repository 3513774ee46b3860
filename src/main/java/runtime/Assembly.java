/*
 * Groups four pieces with the option, part and session they are built with, all in final fields
 * set once by the constructor.
 */
package runtime;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import parts.Piece;

/** Four pieces with their option, part and session, put together. */
public class Assembly {
    /**
     * A bare object with no data; only its identity can set it apart.
     */
    public static final Object DEFAULT = new Object();

    public final Piece first, second, third, fourth;
    public final AssemblyOption option;
    public final AssemblyPart part;
    public final OoOo0oOoO0Oo0Oo0_2 session;

    public Assembly(Piece first, Piece second, Piece third, Piece fourth, AssemblyOption option, AssemblyPart part, OoOo0oOoO0Oo0Oo0_2 session) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.option = option;
        this.part = part;
        this.session = session;
    }
}
