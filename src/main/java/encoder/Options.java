/*
 * An options holder passed to resource encoders; it declares no members.
 */
package encoder;

public final class Options {
}
