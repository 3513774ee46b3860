package loader;

/** Something a loader loads. */
public interface Loadable {
}
