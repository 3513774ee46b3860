package extractor;

import measure.MeasureResult;
import widgets.LayoutWidget;

/** Measures a widget: fixed dimensions keep their size, others take the given default size. */
public class WidgetMeasurer {
    public final int defaultSize;

    public WidgetMeasurer(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public void measure(LayoutWidget widget, MeasureResult result) {
        // Only behaviour 1 keeps its dimension. Every other value gets defaultSize, e.g. 100 for
        // both sides when defaultSize is 100 and neither behaviour is 1.
        result.measuredWidth = result.horizontalBehavior == 1 ? result.horizontalDimension : defaultSize;
        result.measuredHeight = result.verticalBehavior == 1 ? result.verticalDimension : defaultSize;
        result.measuredHasBaseline = widget.hasBaseline;
        result.measuredBaseline = widget.baselineDistance;
    }
}
