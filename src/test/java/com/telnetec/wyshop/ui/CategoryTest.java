/*
 * Drives the category screens through Robolectric: the category tab of the main screen and the
 * standalone category screen opened from the home page. Picking an entry in the left list swaps
 * the right-hand list of sub-categories. Picking a sub-category opens a search result screen that
 * shows only that sub-category's goods. The tall screen qualifier keeps enough rows laid out that
 * they can be read back as list children.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.ui.category.CategoryActivity;
import com.telnetec.wyshop.ui.home.SearchActivity;
import com.telnetec.wyshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The category tree and the goods of a sub-category. */
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryTest extends ShopTestBase {

    @Test
    public void categoryTabShowsTheChildrenOfThePickedCategory() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_category);
        RecyclerView left = main.findViewById(R.id.lv_left);
        // Names are read from laid-out child rows, so this checks the four top-level categories in
        // display order, not the adapter's whole data.
        assertEquals(Arrays.asList("美妆个护", "母婴用品", "数码家电", "食品保健"), names(left, R.id.name));
        // The view with id left marks the selected row, and the first category starts selected.
        assertEquals(View.VISIBLE, left.getChildAt(0).findViewById(R.id.left).getVisibility());
        assertEquals(Arrays.asList("面部护肤", "彩妆"), names(main.findViewById(R.id.lv_goods), R.id.tv_name));
        // The third top-level entry is picked, and settle lets the posted list update run before
        // the right-hand list is read.
        left.getChildAt(2).performClick();
        settle();
        assertEquals(Arrays.asList("手机", "耳机"), names(main.findViewById(R.id.lv_goods), R.id.tv_name));
        assertEquals(View.VISIBLE, left.getChildAt(2).findViewById(R.id.left).getVisibility());
        // The marker moves with the pick, so the first row loses it once the third row gains it.
        assertEquals(View.GONE, left.getChildAt(0).findViewById(R.id.left).getVisibility());
    }

    @Test
    public void subCategoryListsItsGoodsUnderItsName() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_shop);
        CategoryActivity category = (CategoryActivity) next(main);
        ((RecyclerView) category.findViewById(R.id.lv_left)).getChildAt(2).performClick();
        settle();
        ExpandableListView right = category.findViewById(R.id.lv_goods);
        // This clicks the row at flat position 1 of the expandable list, and the title assertion
        // below expects it to be the sub-category titled 耳机.
        right.performItemClick(right.getChildAt(1), 1, right.getItemIdAtPosition(1));
        SearchResultActivity result = (SearchResultActivity) next(category);
        assertEquals("耳机", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("AirPods Pro 第二代", "Bose QC45 降噪耳机"), names(result.findViewById(R.id.rv_main), R.id.tv_goods_name));
        // For a sub-category result, the category strip of the result screen is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.ll_category).getVisibility());
        result.findViewById(R.id.iv_right).performClick();
        settle();
        assertTrue(next(result) instanceof SearchActivity);
    }

    /**
     * Collects the text of view id from each attached child in order, so rows scrolled out of view
     * are not included, and a row without that TextView fails the cast or the lookup.
     */
    private static List<String> names(android.view.ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }
}
