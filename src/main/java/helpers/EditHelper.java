package helpers;

/** Helps the edit text (or context) it is made for. */
public class EditHelper {
    public final Object target;

    public EditHelper(Object target) {
        this.target = target;
    }
}
