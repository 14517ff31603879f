/*
 * Fragment form of the category browser: top-level categories in a RecyclerView on the left, and
 * the selected category's children in an ExpandableListView on the right. Both views are fed from
 * the mData and cData lists held in fields. It uses the same activity_category layout and writes
 * the category title into its own tv_title view. init wires the adapters and the click handler and
 * then starts loadCategory, whose callback selects the first category. The lists are changed in
 * place, and each change is followed by notifying the adapters.
 */
package com.telnetec.wyshop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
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

public class CategoryFragment extends BaseFragment {


    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    ExpandableListView lvGoods;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Top-level categories given to leftAdapter; they are edited in place and then the adapter is
     * notified.
     */
    List<Categories> mData = new ArrayList<>();
    /**
     * Children of the selected category only; it is cleared before each refill, so children of two
     * categories never mix.
     */
    List<Categories> cData = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private ShopClassAdapter shopClassAdapter;


    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle bundle) {

        tvTitle.setText(R.string.category);

        leftAdapter = new LeftAdapter(mData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvLeft.setLayoutManager(manager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setAdapter(leftAdapter);
        // A click unmarks every category, marks the clicked one, and copies its children into
        // cData; a null child list leaves the right pane empty. shopClassAdapter is assigned
        // below, but this handler runs only on a click, after init has finished.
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
        // Runs after both adapters exist, because the callback notifies them.
        loadCategory();

    }

    /**
     * Appends the fetched tree to mData. Example: a reply of two categories, the first with three
     * children, marks the first selected and shows those three children. A failure only shows a
     * toast with the message.
     */
    private void loadCategory() {
        Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> categorieGroups) {
                mData.addAll(categorieGroups);
                leftAdapter.notifyDataSetChanged();

                cData.clear();
                // Guards get(0) on an empty reply, which leaves the right pane empty.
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
        // Shares the activity's layout, so every id bound above, tv_title included, must exist in
        // it.
        return R.layout.activity_category;
    }
}
