/*
 * Carries seven inputs as untyped, mutable fields, set in one constructor call in the order first,
 * second, third, fourth, option, part, session.
 */
package deps;

/** What an Assembly is built from. */
public class AssemblyInputs {
    public Object first, second, third, fourth, option, part, session;

    public AssemblyInputs(Object first, Object second, Object third, Object fourth, Object option, Object part, Object session) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.option = option;
        this.part = part;
        this.session = session;
    }
}
