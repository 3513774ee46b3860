/*
 * Holds one flag marking whether the session has been released.
 */
package dlna;

public class DlnaSession {
    public boolean released;
}
