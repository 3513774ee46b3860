/*
 * Holds three timing values as plain fields, all zero until set.
 */
package frame;

public class FrameTimer {
    public long frameInterval;
    public long timeout;
    public long minInterval;
}
