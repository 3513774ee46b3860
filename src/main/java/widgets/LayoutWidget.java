package widgets;

/** A widget of a constraint layout: its size, how each dimension behaves and its baseline. */
public class LayoutWidget {
    public int[] dimensionBehaviours = new int[2];
    public int[] resolvedMatchDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int minWidth;
    public int minHeight;
    int width;
    int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        // The minimum wins over a smaller request, e.g. minWidth 50 with width 30 stores 50.
        this.width = Math.max(width, minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }
}
