/*
 * Shows a two-pane category browser: top-level categories in a vertical RecyclerView on the left,
 * and the selected category's children in an ExpandableListView on the right. The two adapters are
 * built over two lists held in fields: mData for the top level and cData for the children. Each
 * change edits those lists in place and then notifies the adapters. init must build both adapters
 * before loadCategory runs, because the network callback notifies each of them. After a successful
 * load, the first category is marked selected and its children fill the right pane.
 */
package com.telnetec.wyshop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.category.adapter.LeftAdapter;
import com.telnetec.wyshop.ui.category.adapter.ShopClassAdapter;
import com.telnetec.wyshop.ui.category.dto.Categories;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity {


    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    ExpandableListView lvGoods;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Top-level categories given to leftAdapter; the click handler and the load callback change
     * this list in place and then notify the adapter.
     */
    List<Categories> mData = new ArrayList<>();
    /**
     * Children of the selected category, given to shopClassAdapter; it is cleared and refilled on
     * each selection, so it holds one category's children at most.
     */
    List<Categories> cData = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private ShopClassAdapter shopClassAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle(R.string.category);

        findViewById(R.id.title_layout).setVisibility(View.GONE);

        leftAdapter = new LeftAdapter(mData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvLeft.setLayoutManager(manager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setAdapter(leftAdapter);
        // A click first clears every isSelect flag so that only one item stays marked, then copies
        // the clicked category's children into cData. A null childCategories leaves the right pane
        // empty. Both adapters are notified because both the highlight and the child list change.
        // shopClassAdapter is assigned further down, but this handler runs only on a click, after
        // init has finished.
        leftAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                for (Categories categories : mData) {
                    categories.isSelect = false;
                }

                Categories categories = mData.get(position);
                categories.isSelect = true;
                cData.clear();
                if (categories.childCategories != null) {
                    cData.addAll(categories.childCategories);
                }

                leftAdapter.notifyDataSetChanged();
                shopClassAdapter.notifyDataSetChanged();
            }
        });


        shopClassAdapter = new ShopClassAdapter(mContext, lvGoods, cData);
        lvGoods.setAdapter(shopClassAdapter);

        // Called last, so both adapters already exist when the callback notifies them.
        loadCategory();

    }

    /**
     * Fetches the category tree and appends it to mData. Example: three categories, the first with
     * two children, mark the first selected and put those two children in cData. On failure only a
     * toast with the message is shown.
     */
    private void loadCategory() {
        Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> categorieGroups) {
                mData.addAll(categorieGroups);
                leftAdapter.notifyDataSetChanged();

                cData.clear();
                // Guards get(0); an empty reply leaves cData empty and nothing selected.
                if (categorieGroups.size() > 0) {
                    categorieGroups.get(0).isSelect = true;
                    if (categorieGroups.get(0).childCategories != null) {
                        cData.addAll(categorieGroups.get(0).childCategories);
                    }
                }
                shopClassAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_category;
    }
}
