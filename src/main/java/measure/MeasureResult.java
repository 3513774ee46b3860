package measure;

/** What a widget is measured with and what the measure gives back. */
public class MeasureResult {
    /**
     * The first four fields are the input to a measure; the measured fields hold what it gives
     * back.
     */
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public boolean needsSolverPass;
    public boolean measureStrategy;
    public int measuredWidth;
    public int measuredHeight;
    /**
     * Read measuredBaseline only together with this flag, because the int by itself cannot say
     * whether a baseline exists.
     */
    public boolean measuredHasBaseline;
    public int measuredBaseline;
}
