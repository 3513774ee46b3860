/*
 * An empty action mode type, passed as the mode argument to each callback method.
 */
package actionmode;

public class ActionMode {
}
