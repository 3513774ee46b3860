package runtime;

/** An option an Assembly is built with. */
public class AssemblyOption {
}
