/*
 * One method, onAnimationCancel, for being told of a cancel.
 */
package cancel;

public interface CancelCallback {
    void onAnimationCancel();
}
