/*
 * A holder that adds a name to the base init parameters and handler.
 */
package holder;

public class ServletEntry extends BaseHolder {
    public String name;
}
