/*
 * A pair of two final, untyped references, either of which may be null.
 */
package holders;

public class ProviderPair {
    public final Object first, second;

    public ProviderPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
