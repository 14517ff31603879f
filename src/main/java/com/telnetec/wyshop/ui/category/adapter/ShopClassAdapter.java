/*
 * Drives the category page's right-hand ExpandableListView. Each top-level Categories entry is a
 * group row, and its childCategories are the child rows. The constructor installs click listeners
 * on the passed list view, so the adapter and the view are tied one-to-one. notifyDataSetChanged
 * re-expands every group after each data change. A group or child click goes to open, which starts
 * the search result screen for that category.
 */
package com.telnetec.wyshop.ui.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.category.dto.Categories;
import com.telnetec.wyshop.ui.home.SearchResultActivity;

import java.util.List;

/**
 * Right pane of the category page: each sub-category is a group, always expanded, with its own
 * children below it; a tap on a group or a child lists that category's goods.
 */
public class ShopClassAdapter extends BaseExpandableListAdapter {

    /**
     * It is cast to BaseActivity in open, so it must be an activity of that type.
     */
    private final Context mContext;
    /**
     * Kept so notifyDataSetChanged can expand the groups after each refresh.
     */
    private final ExpandableListView mListView;
    /**
     * The caller's list is used directly. The caller changes it and then calls
     * notifyDataSetChanged.
     */
    private final List<Categories> mData;

    public ShopClassAdapter(Context context, ExpandableListView listView, List<Categories> data) {
        mContext = context;
        mListView = listView;
        mData = data;
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                open(getGroup(groupPosition));
                // Returning true marks the click as handled, so the list does not collapse the
                // group and it stays expanded.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                open(getChild(groupPosition, childPosition));
                return true;
            }
        });
    }

    private void open(Categories category) {
        // Only the category id and name are passed. The other filters of SearchResultActivity.open
        // are left null.
        SearchResultActivity.open((BaseActivity) mContext, null, category.categoryId, category.categoryName,
                null, null, null, null, null);
    }

    @Override
    public void notifyDataSetChanged() {
        // The base notify runs first so the list knows the new group count before groups are
        // expanded.
        super.notifyDataSetChanged();
        // Each group must be expanded again, since new groups start collapsed. Groups can only be
        // expanded once the list has been notified.
        for (int i = 0; i < mData.size(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Categories> children = mData.get(groupPosition).childCategories;
        // A null child list counts as 0 children, so no child row is built for that group.
        return children == null ? 0 : children.size();
    }

    @Override
    public Categories getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Categories getChild(int groupPosition, int childPosition) {
        // Only called for positions below getChildrenCount, so the list is non-null here.
        return mData.get(groupPosition).childCategories.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and are not stable across data changes, which is why
        // hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only their text is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_class_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getGroup(groupPosition).categoryName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_class_child, parent, false);
        }
        Categories child = getChild(groupPosition, childPosition);
        // Each child shows its logo, with default_image as the placeholder.
        GlideUtil.loadPicture(child.cateLogo, (ImageView) convertView.findViewById(R.id.iv_logo), R.drawable.default_image);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(child.categoryName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the child click listener to fire.
        return true;
    }
}
