/*
 * Each run switches the owner on when mode is 0 and off for any other mode.
 */
package view;

public final class ToggleRunnable implements Runnable {

  public final int mode;
  public final ToggleHost owner;

  public ToggleRunnable(ToggleHost owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        owner.setActive(true);
        return;
      default:
        owner.setActive(false);
    }
  }
}
