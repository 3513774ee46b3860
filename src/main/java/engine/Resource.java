/*
 * A resource wrapper whose get returns the held object as Object.
 */
package engine;

public interface Resource {
    Object get();
}
