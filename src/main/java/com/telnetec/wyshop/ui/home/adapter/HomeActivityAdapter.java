/*
 * Supplies one section to a vlayout DelegateAdapter: a single row that hosts a two-column grid of
 * activity groups. Each bind builds a new HomeActivityItemAdapter over the shared group list. Taps
 * in that grid open either the group list screen or the activity goods list screen, passing the
 * tapped group's activityId. The list is held by reference, so the grid shows what the caller's
 * list holds when the row is bound.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.adapter.recyclerview.OnItemListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.AtiGoodsListActivity;
import com.telnetec.wyshop.ui.activity.GroupListActivity;
import com.telnetec.wyshop.ui.home.dto.ActivityGroupResult;

import java.util.List;

public class HomeActivityAdapter extends DelegateAdapter.Adapter<HomeActivityAdapter.ViewHolder>
{
    private           Context mContext;
    /**
     * Shared with the inner adapter; the tap handler indexes this same list by the inner grid's
     * position.
     */
    List<ActivityGroupResult> seckillGoodsItemInfo;

    public HomeActivityAdapter( Context mContext , List<ActivityGroupResult> activityGroupResults )
    {
        this.mContext = mContext;
        this.seckillGoodsItemInfo = activityGroupResults;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        // A linear helper for a section that always has exactly one row.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent , int viewType )
    {
        View itemView = LayoutInflater.from( mContext ).inflate( R.layout.item_recycle , parent , false );

        return new ViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder , int position )
    {
        // A new layout manager and inner adapter are made on every bind, so rebinding this row
        // resets the inner grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager( mContext , 2);
        holder.rvMain.setLayoutManager( linearLayoutManager );
        HomeActivityItemAdapter homeActivityItemAdapter  =new HomeActivityItemAdapter(seckillGoodsItemInfo);
        homeActivityItemAdapter.setOnItemClickListener( new OnItemListener()
        {
            @Override
            public void onItem( View view , int position )
            {
                Intent intent = new Intent();
                // This position is the inner grid's and shadows the outer one; it is used directly
                // as an index into seckillGoodsItemInfo.
                ActivityGroupResult itemInfo = seckillGoodsItemInfo.get( position );

                // 30 opens the group list, 20 the activity goods list
                if ( itemInfo.activityType == 30 )
                {
                    intent =new Intent( mContext, GroupListActivity.class );

                }else if (itemInfo.activityType == 20) {
                    intent= new Intent(mContext, AtiGoodsListActivity.class);
                }

                Bundle bundle = new Bundle();
                // The receiving screen reads the group id from the activityId extra.
                intent.putExtra("activityId" , itemInfo.activityId);
                intent.putExtras( bundle );

                mContext.startActivity(intent);
            }
        } );
        holder.rvMain.setAdapter( homeActivityItemAdapter);
    }

    @Override
    public int getItemCount()
    {
        // Always one row: every group is drawn inside the nested grid, not as a row of this
        // section.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.rv_main)
        RecyclerView rvMain;

        ViewHolder(View view)
        {
            super( view );
            ButterKnife.bind( this , view );
        }
    }
}
