package script;

import java.util.concurrent.ConcurrentHashMap;

/** A link and its content; kind 27 is the script spider cache (content) and the recent key (link). */
public class ScriptHolder {
    public final int kind;
    public Object link;
    public Object content;

    public ScriptHolder() {
        this(0);
    }

    public ScriptHolder(int kind) {
        this.kind = kind;
        // Only kind 27 starts with a map. Other kinds leave content null.
        if (kind == 27) content = new ConcurrentHashMap<>();
    }
}
