package holders;

/** An empty state of the given kind, held until a real value replaces it. */
public class StateHolder {
    public final int kind;

    public StateHolder(int kind) {
        this.kind = kind;
    }
}
