package runtime;

/** A part an Assembly is built with. */
public class AssemblyPart {
}
