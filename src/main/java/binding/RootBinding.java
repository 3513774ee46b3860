package binding;

import android.view.View;

/** A view binding: hands back the root of the views it holds. */
public interface RootBinding {
    View getRoot();
}
