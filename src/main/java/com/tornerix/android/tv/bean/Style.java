package com.tornerix.android.tv.bean;

/**
 * How a list shows its videos: type "rect", "oval" or "list", and the width to height ratio.
 */
public class Style {
    public final String type;
    public final float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    public boolean isOval() {
        // A null type is not oval.
        return "oval".equals(type);
    }

    // Wider than tall.
    public boolean isLand() {
        // A ratio of exactly 1, square, counts as not wider.
        return ratio > 1;
    }

    public float getRatio() {
        return ratio;
    }

    // 1 for oval, 2 for list, 0 for rect.
    public int getViewType() {
        // Any other type, null included, gives 0.
        return isOval() ? 1 : "list".equals(type) ? 2 : 0;
    }
}
