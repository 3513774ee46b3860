/*
 * Stores sixteen views of a layout rooted in a FrameLayout: two LinearProgressIndicator bars plus
 * image views, text views and linear layouts. One constructor fills them by position, callers read
 * them through public final fields, and getRoot returns the FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.RootBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for a frame holding two progress indicators with their icons and labels.
 */
public final class ProgressBinding implements RootBinding {
    public final FrameLayout rootNode;

    public final ImageView backgroundImageView;

    public final LinearLayout dim1PanelLayout;

    /**
     * Despite its name, dim3ProgressView is an ImageView and not a progress indicator.
     */
    public final ImageView dim3ProgressView;

    public final LinearProgressIndicator dim5ProgressIndicator;

    public final LinearLayout dim2AccessoryLayout;

    public final ImageView dim5CenterIcon;

    public final LinearLayout dim2ContentLayout;

    public final LinearLayout dim2DurationLayout;

    public final ImageView dim1TimestampView;

    public final TextView dim2LabelView;

    public final TextView dim3ChapterTextView;

    public final TextView dim4ChapterTextView;

    public final LinearLayout dim3PanelLayout;

    public final ImageView dim2DismissView;

    public final LinearProgressIndicator dim4ProgressIndicator;

    /**
     * Parameter names and field names do not line up. For example, timestampLabel is stored in
     * dim2LabelView and actionGlyphView in dim1TimestampView. The argument position, not either
     * name, decides which field a view ends up in.
     */
    public ProgressBinding(FrameLayout rootNodeView,
    ImageView thumbnailView,
    LinearLayout assemblyDimOne,
    ImageView dim2PrimaryFrameView,
    LinearProgressIndicator dim2PrimaryIndicator,
    LinearLayout dim2GlyphRowLayout,
    ImageView dim2LogoView,
    LinearLayout tallDimOneLayout,
    LinearLayout dimTwoDims,
    ImageView actionGlyphView,
    TextView timestampLabel,
    TextView dim2ContentDisplayTextView,
    TextView listingTitleLabel,
    LinearLayout assemblyDimTwoExtra,
    ImageView closeView,
    LinearProgressIndicator dim2SecondaryIndicator) {
        this.rootNode = rootNodeView;
        this.backgroundImageView = thumbnailView;
        this.dim1PanelLayout = assemblyDimOne;
        this.dim3ProgressView = dim2PrimaryFrameView;
        // The fifth argument becomes dim5ProgressIndicator and the sixteenth becomes
        // dim4ProgressIndicator; these are the only two indicator fields.
        this.dim5ProgressIndicator = dim2PrimaryIndicator;
        this.dim2AccessoryLayout = dim2GlyphRowLayout;
        this.dim5CenterIcon = dim2LogoView;
        // tallDimOneLayout, the eighth argument, is stored as dim2ContentLayout, and dimTwoDims,
        // the ninth, as dim2DurationLayout.
        this.dim2ContentLayout = tallDimOneLayout;
        this.dim2DurationLayout = dimTwoDims;
        this.dim1TimestampView = actionGlyphView;
        this.dim2LabelView = timestampLabel;
        this.dim3ChapterTextView = dim2ContentDisplayTextView;
        this.dim4ChapterTextView = listingTitleLabel;
        this.dim3PanelLayout = assemblyDimTwoExtra;
        this.dim2DismissView = closeView;
        this.dim4ProgressIndicator = dim2SecondaryIndicator;
    }

    /**
     * Returns the FrameLayout from the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return rootNode;
    }
}
