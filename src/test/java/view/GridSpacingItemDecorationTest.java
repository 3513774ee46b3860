/*
 * Tests GridSpacingItemDecoration offsets and VodGrid's endless paging on a Robolectric
 * RecyclerView. offsets measures a child of a five-item grid, or a detached view when the index is
 * negative. The paging test counts page requests made through the loader lambda. settle waits on
 * the shared executor's completed-task count and then drains the main looper, so UI updates posted
 * after a load have run before the next scroll.
 */
package view;

import static org.junit.Assert.assertEquals;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tornerix.android.tv.bean.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.*;
import vod.VodGrid;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {
    final RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());

    Rect offsets(GridSpacingItemDecoration d, int child) {
        // Every side starts at 9, so a 9 left in the result shows which side getItemOffsets did
        // not set.
        Rect rect = new Rect(9, 9, 9, 9);
        // A negative index uses a view that is not in the recycler; such a view gets an empty
        // Rect.
        d.getItemOffsets(rect, child < 0 ? new View(recycler.getContext()) : recycler.getChildAt(child), recycler);
        return rect;
    }

    @Test
    public void offsetsByColumnRowAndSingleRow() {
        Result result = new Result();
        for (int i = 0; i < 5; i++) result.list.add(new Vod());
        new VodGrid(recycler, new Style("rect", 1f), null, null).show(result);
        // One decoration uses 3 columns with spacing 30; the other uses -1, the single-row mode,
        // with spacing 8.
        GridSpacingItemDecoration grid = new GridSpacingItemDecoration(3, 30), row = new GridSpacingItemDecoration(-1, 8);
        // Child 0 is in column 0 of the first row: left 0, right 20 (30 × 2/3), and top untouched.
        // Child 4 is in column 1 of row 2: 10 on each side, with top 30.
        assertEquals(new Rect(0, 9, 20, 9), offsets(grid, 0));
        assertEquals(new Rect(10, 30, 10, 9), offsets(grid, 4));
        // In a single row, the first item gets right 4 (half of 8) and the last gets left 4, with
        // 0 on the outer edge.
        assertEquals(new Rect(0, 9, 4, 9), offsets(row, 0));
        assertEquals(new Rect(4, 9, 0, 9), offsets(row, 4));
        assertEquals(new Rect(), offsets(grid, -1));
    }

    @Test
    public void endlessScrollAsksNextPageUntilLast() throws Exception {
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        Result last = new Result();
        last.list.add(new Vod());
        last.pagecount = 2;
        Result[] answer = {new Result()};
        // This is the baseline count, so settle waits only for loads started by this test.
        long done = app.task.ExecutorHolder.executor.getCompletedTaskCount();
        new VodGrid(recycler, new Style("rect", 1f), p -> { asked.add(p); return answer[0]; }, null);
        // Drag state, one upward scroll, then downward scrolls; the upward scroll and the scroll
        // made while a load is in flight must not add requests.
        recycler.setScrollState(1);
        recycler.scrollBy(0, -5);
        recycler.scrollBy(0, 5);
        recycler.scrollBy(0, 5);
        settle(done + 1);
        // The first answer was empty, so the next page is still 2. The answer with pagecount 2
        // then marks page 2 as the last, so the final scroll asks for nothing.
        answer[0] = last;
        recycler.scrollBy(0, 5);
        settle(done + 2);
        recycler.scrollBy(0, 5);
        assertEquals(List.of("2", "2"), asked);
    }

    static void settle(long pages) throws InterruptedException {
        while (app.task.ExecutorHolder.executor.getCompletedTaskCount() < pages) Thread.sleep(5);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
