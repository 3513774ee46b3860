package app.accessibility;

// An accessibility action of a view: its id and the command that performs it.
public final class AccessibilityAction {
    public final int id;
    /**
     * Left unset at construction; replaceAccessibilityAction sets it when the action is put on a
     * view.
     */
    public Object command;

    public AccessibilityAction(int id) {
        this.id = id;
    }
}
