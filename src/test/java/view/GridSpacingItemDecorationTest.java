package view;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vod.VodGrid;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    static Rect offsets(GridSpacingItemDecoration decoration, View view, RecyclerView parent) {
        Rect rect = new Rect(9, 9, 9, 9);
        decoration.getItemOffsets(rect, view, parent);
        return rect;
    }

    @Test
    public void offsetsByColumnRowAndSingleRow() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        Result result = new Result();
        for (int i = 0; i < 5; i++) result.list.add(new Vod());
        new VodGrid(recycler, new Style("rect", 1f), null, null).show(result);
        GridSpacingItemDecoration grid = new GridSpacingItemDecoration(3, 30);
        assertEquals(new Rect(0, 9, 20, 9), offsets(grid, recycler.getChildAt(0), recycler));
        assertEquals(new Rect(10, 30, 10, 9), offsets(grid, recycler.getChildAt(4), recycler));
        GridSpacingItemDecoration row = new GridSpacingItemDecoration(-1, 8);
        assertEquals(new Rect(0, 9, 4, 9), offsets(row, recycler.getChildAt(0), recycler));
        assertEquals(new Rect(4, 9, 4, 9), offsets(row, recycler.getChildAt(2), recycler));
        assertEquals(new Rect(4, 9, 0, 9), offsets(row, recycler.getChildAt(4), recycler));
        assertEquals(new Rect(), offsets(grid, new View(recycler.getContext()), recycler));
    }
}
