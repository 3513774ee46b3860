package view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import vod.VodGrid;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    @Test
    public void asksNextPageRollsBackEmptyAndStopsAtLast() throws Exception {
        Result empty = new Result();
        Result last = new Result();
        last.list.add(new Vod());
        last.pagecount = 2;
        ArrayDeque<Result> pages = new ArrayDeque<>(List.of(empty, last));
        List<String> asked = new ArrayList<>();
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        VodGrid grid = new VodGrid(recycler, new Style("rect", 1f), page -> {
            asked.add(page);
            return pages.poll();
        }, null);
        recycler.setScrollState(1);
        recycler.scrollBy(0, -5);
        recycler.scrollBy(0, 5);
        recycler.scrollBy(0, 5);
        settle(grid);
        recycler.scrollBy(0, 5);
        settle(grid);
        recycler.scrollBy(0, 5);
        assertEquals(List.of("2", "2"), asked);
        assertEquals(1, recycler.getChildCount());
    }

    static void settle(VodGrid grid) throws InterruptedException {
        for (int i = 0; i < 100 && grid.scroller.isLoading; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
