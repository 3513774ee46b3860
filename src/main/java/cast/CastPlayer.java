/*
 * A DlnaListener holding the controller and item it was made with, adding no behavior.
 */
package cast;

import dlna.DlnaListener;

public class CastPlayer implements DlnaListener {
    public final CastController controller;
    public final CastItem item;

    public CastPlayer(CastController controller, CastItem item) {
        this.controller = controller;
        this.item = item;
    }
}
