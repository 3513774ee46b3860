package hooks;

/** Marks an object that other parts hook into. */
public interface Hook {
}
