/*
 * Feeds an ExpandableListView from a list of days, each day holding its browsed goods. The
 * constructor takes over the list's group and child clicks. Group taps are consumed so a day never
 * collapses, and child taps open the goods details, which needs the context to be a BaseActivity.
 * notifyDataSetChanged expands every group after refreshing, so callers must use it after changing
 * mData. Each check box writes its state back into its day or goods object, and the views read
 * that state again when they are rebound.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.user.dto.FootListBean;
import com.telnetec.wyshop.ui.user.dto.FootprintsDto;

import java.util.List;

/**
 * Footprints by day: a day is a group (always expanded, with its check box), its goods are the
 * children; a tap on a goods opens its details.
 */
public class FootGroupAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final ExpandableListView mListView;
    private final List<FootprintsDto> mData;

    public FootGroupAdapter(Context context, ExpandableListView listView, List<FootprintsDto> data) {
        mContext = context;
        mListView = listView;
        mData = data;
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the tap as handled, so the list never toggles a group open
                // or closed.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FootListBean bean = getChild(groupPosition, childPosition);
                // The cast throws if the adapter was built with a context that is not a
                // BaseActivity.
                GoodsDetailsActivity.open((BaseActivity) mContext, bean.browseGoodsId, bean.activityId, null);
                return true;
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Groups added since the last call start collapsed, so every one is expanded again. With
        // no data the loop does nothing.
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
        // Throws if a day's footList is null. An empty list gives a day with no rows.
        return mData.get(groupPosition).footList.size();
    }

    @Override
    public FootprintsDto getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public FootListBean getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).footList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id changes whenever the data
        // moves.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_group, parent, false);
        }
        final FootprintsDto dto = getGroup(groupPosition);
        final CheckBox cbGroup = convertView.findViewById(R.id.cb_group);
        // Set from the model before the listener, so a recycled box shows this day's state rather
        // than the previous one.
        cbGroup.setChecked(dto.isChecked);
        // A new listener replaces the one left on a reused view, so a click writes to the day now
        // shown.
        cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dto.isChecked = cbGroup.isChecked();
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_day)).setText(dto.day);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_child, parent, false);
        }
        final FootListBean bean = getChild(groupPosition, childPosition);
        final CheckBox cbChild = convertView.findViewById(R.id.cb_child);
        cbChild.setChecked(bean.isChecked);
        cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.isChecked = cbChild.isChecked();
            }
        });
        GlideUtil.loadPicture(bean.browseGoodsImage, (ImageView) convertView.findViewById(R.id.iv_picture), R.drawable.default_image);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(String.format("¥%s", StringUtil.to2Decimal(bean.goodsStorePrice)));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must stay true. Children that are not selectable are disabled in the list, and the child
        // click listener set in the constructor would never fire.
        return true;
    }
}
