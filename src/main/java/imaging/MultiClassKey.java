/*
 * A key made of three classes, equal to another only when all three match in the same order.
 */
package imaging;

import java.util.Arrays;

public final class MultiClassKey {
    private final Class[] classes;

    public MultiClassKey(Class first, Class second, Class third) {
        // Arrays.equals and Arrays.hashCode accept null entries, so a key with a null class still
        // works as a map key.
        classes = new Class[] {first, second, third};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MultiClassKey && Arrays.equals(classes, ((MultiClassKey) o).classes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(classes);
    }
}
