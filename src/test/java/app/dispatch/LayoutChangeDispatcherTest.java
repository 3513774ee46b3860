/*
 * Robolectric tests for LayoutChangeDispatcher, which is built from an integer kind and a target
 * and acts on that target when onLayoutChange fires. Each test picks one kind and checks the
 * resulting state of its target: a popup width, a bar's visibility, carousel keylines or an
 * activity helper's hint. When the changed view is v, work the dispatcher posts collects in the
 * posted list instead of running, so tests run it by hand.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.tornerix.android.tv.ui.activity.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LayoutChangeDispatcherTest {
    /**
     * Holds every Runnable handed to v.post in call order; tests take index 0 to run the oldest.
     */
    final List<Runnable> posted = new ArrayList<>();
    final View v = new View(RuntimeEnvironment.getApplication()) {
        @Override
        public boolean post(Runnable action) {
            return posted.add(action);
        }
    };
    @Test
    public void settingsPopupResizedOnSizeChangeOnly() {
        var activity = Robolectric.setupActivity(VideoActivity.class);
        var control = new ControlView(activity);
        activity.setContentView(control);
        control.settingsWindow.getContentView().setMinimumWidth(1000);
        control.settingsWindow.showAtLocation(control, 0, 0, 0);
        var listener = new LayoutChangeDispatcher(0, control);
        // Width goes from 300 to 400, so the size changed and the shown popup is resized to the
        // control's width.
        listener.onLayoutChange(control, 0, 0, 400, 300, 0, 0, 300, 300);
        assertEquals(control.getWidth(), control.settingsWindow.getWidth());
        control.settingsWindow.setWidth(50);
        // Both rectangles are 400 by 300, only shifted by 5, so a pure move must leave the width
        // of 50 alone.
        listener.onLayoutChange(control, 5, 5, 405, 305, 0, 0, 400, 300);
        assertEquals(50, control.settingsWindow.getWidth());
    }
    @Test
    public void controlsGoMinimalWhenTheyDontFit() {
        View control = new FrameLayout(v.getContext()), bar = new View(v.getContext());
        control.layout(0, 0, 100, 100);
        // The bar is 200 wide inside a 100-wide control, so it cannot fit.
        bar.layout(0, 0, 200, 10);
        var manager = new ControlViewLayoutManager(control, bar, null, null, null);
        var listener = new LayoutChangeDispatcher(1, manager);
        listener.onLayoutChange(v, 0, 0, 100, 100, 0, 0, 100, 100);
        // The dispatcher deferred its work through v.post; running it hides the bar.
        posted.remove(0).run();
        assertEquals(View.GONE, bar.getVisibility());
        bar.layout(0, 0, 50, 10);
        // The bar now fits, and the old width 90 differs from 100, which triggers a pass that
        // shows the bar again.
        listener.onLayoutChange(v, 0, 0, 100, 100, 0, 0, 90, 100);
        posted.remove(0).run();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // That pass leaves a kind-2 LayoutManagerTask queued, which is inspected but not run.
        assertEquals(2, ((LayoutManagerTask) posted.get(0)).kind);
    }
    @Test
    public void carouselRefreshedOnMove() {
        var carousel = new CarouselLayoutManager();
        var listener = new LayoutChangeDispatcher(2, carousel);
        // Left moves from 0 to 1 while the width stays 10, so only the position changes.
        listener.onLayoutChange(v, 1, 0, 11, 10, 0, 0, 10, 10);
        posted.get(0).run();
        assertTrue(carousel.keylinesRefreshed);
    }
    @Test
    public void playerScreensUpdateTheirHelper() {
        var live = Robolectric.setupActivity(LiveActivity.class);
        // Setting up LiveActivity alone already fills its helper's hint.
        assertFalse(live.helper.hint.isEmpty());
        var video = Robolectric.setupActivity(VideoActivity.class);
        View decor = video.getWindow().getDecorView();
        // Kind 4 targets the activity; the decor view is the changed view and its width must reach
        // the hint.
        new LayoutChangeDispatcher(4, video).onLayoutChange(decor, 0, 0, 1, 1, 0, 0, 1, 1);
        assertEquals(decor.getWidth(), video.helper.hint.width());
    }
}
