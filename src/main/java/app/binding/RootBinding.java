package app.binding;

import android.view.View;

// A bound layout and its root view.
public interface RootBinding {
    View getRoot();
}
