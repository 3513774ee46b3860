package options;

/** Options of an image load. */
public class LoadOptions {
}
