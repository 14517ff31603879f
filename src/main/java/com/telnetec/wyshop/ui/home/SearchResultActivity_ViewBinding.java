/*
 * Binds the search result screen's views to fields of a SearchResultActivity and routes taps on
 * eight views to its onViewClicked method. The constructor looks up each view by id under a source
 * view, checks its type and stores it on the activity. By default the source is the window's decor
 * view. Views that get a click listener are also kept in private fields here. unbind uses those
 * fields to detach the listeners, then clears every bound field on the activity and drops the
 * activity reference. unbind may run only once after construction.
 */
package com.telnetec.wyshop.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class SearchResultActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; its being null is how a second unbind call is
     * detected.
     */
    private SearchResultActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can remove those listeners; the
     * two-argument constructor sets them all.
     */
    private View      viewTvSearch;
    private View      viewRbPrice;
    private View      viewRbChoose;
    private View      viewRbSale;
    private View      viewRbSort;
    private View      viewIvBackShop;
    private View      viewBtnReset;
    private View      viewBtnConfirm;

    @UiThread
    public SearchResultActivity_ViewBinding( SearchResultActivity target )
    {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set; a required id missing from that tree makes the lookup throw.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public SearchResultActivity_ViewBinding( final SearchResultActivity target, View source )
    {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted description names the field in that error message.
        target.drawerLayout = Utils.findRequiredViewAsType( source , R.id.drawer_layout , "field 'drawerLayout'" , DrawerLayout.class );
        target.searchBar = Utils.findRequiredViewAsType( source , R.id.search_bar , "field 'searchBar'" , RelativeLayout.class );
        target.mViewStatusBar = Utils.findRequiredView( source , R.id.view_status_bar , "field 'mViewStatusBar'" );
        View view;
        // A view that is both a field and a click target is found once as a plain View, then
        // castView checks its type, and the raw view is kept in viewTvSearch for unbind.
        view = Utils.findRequiredView( source , R.id.tv_search , "field 'mTvSearch' and method 'onViewClicked'" );
        target.mTvSearch = Utils.castView( view , R.id.tv_search , "field 'mTvSearch'" , TextView.class );
        viewTvSearch = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one until the main
        // thread re-enables it, so a quick double tap reaches onViewClicked once; the tapped view
        // is passed on so the activity can branch on its id.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        view = Utils.findRequiredView( source , R.id.rb_price , "field 'mRbPrice' and method 'onViewClicked'" );
        target.mRbPrice = Utils.castView( view , R.id.rb_price , "field 'mRbPrice'" , RadioButton.class );
        viewRbPrice = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        // Plain field bindings: no listener, so nothing is kept here for these views.
        target.mRvMain = Utils.findRequiredViewAsType( source , R.id.rv_main , "field 'mRvMain'" , RecyclerView.class );
        target.mRefreshLayout = Utils.findRequiredViewAsType( source , R.id.refresh_layout , "field 'mRefreshLayout'" , SmartRefreshLayout.class );
        target.llFilter = Utils.findRequiredViewAsType( source , R.id.ll_filter , "field 'llFilter'" , LinearLayout.class );
        target.llMain = Utils.findRequiredViewAsType( source , R.id.ll_main , "field 'llMain'" , LinearLayout.class );
        // The rb_choose view is bound to cbFilter and must be a CheckBox, even though the id reads
        // like a radio button.
        view = Utils.findRequiredView( source , R.id.rb_choose , "field 'cbFilter' and method 'onViewClicked'" );
        target.cbFilter = Utils.castView( view , R.id.rb_choose , "field 'cbFilter'" , CheckBox.class );
        viewRbChoose = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        target.etPriceLowest = Utils.findRequiredViewAsType( source , R.id.et_price_lowest , "field 'etPriceLowest'" , EditText.class );
        target.etPriceHighest = Utils.findRequiredViewAsType( source , R.id.et_price_highest , "field 'etPriceHighest'" , EditText.class );
        target.ivAllBrand = Utils.findRequiredViewAsType( source , R.id.iv_all_brand , "field 'ivAllBrand'" , ImageView.class );
        target.gvBrand = Utils.findRequiredViewAsType( source , R.id.gv_brand , "field 'gvBrand'" , NGridView.class );
        target.ivAllCategory = Utils.findRequiredViewAsType( source , R.id.iv_all_category , "field 'ivAllCategory'" , ImageView.class );
        target.gvCategory = Utils.findRequiredViewAsType( source , R.id.gv_category , "field 'gvCategory'" , NGridView.class );
        target.tvActivityName = Utils.findRequiredViewAsType( source , R.id.activity_name , "field 'tvActivityName'" , TextView.class );
        target.tvActivityTime = Utils.findRequiredViewAsType( source , R.id.activity_time , "field 'tvActivityTime'" , TextView.class );
        target.activityBar = Utils.findRequiredViewAsType( source , R.id.activity_bar , "field 'activityBar'" , LinearLayout.class );
        // rb_sort, rb_sale, iv_back_shop, btn_reset and btn_confirm are click targets only: no
        // activity field is set, but each view is still kept so unbind can clear its listener.
        view = Utils.findRequiredView( source , R.id.rb_sort , "method 'onViewClicked'" );
        viewRbSort = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        view = Utils.findRequiredView( source , R.id.rb_sale , "method 'onViewClicked'" );
        viewRbSale = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        view = Utils.findRequiredView( source , R.id.iv_back_shop , "method 'onViewClicked'" );
        viewIvBackShop = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        view = Utils.findRequiredView( source , R.id.btn_reset , "method 'onViewClicked'" );
        viewBtnReset = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        view = Utils.findRequiredView( source , R.id.btn_confirm , "method 'onViewClicked'" );
        viewBtnConfirm = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchResultActivity target = this.target;
        // A second call fails here because the first call has already nulled target.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // Clearing the fields stops the activity from holding its view tree after unbind.
        target.drawerLayout = null;
        target.searchBar = null;
        target.mViewStatusBar = null;
        target.mTvSearch = null;
        target.mRbPrice = null;
        target.mRvMain = null;
        target.mRefreshLayout = null;
        target.llFilter = null;
        target.llMain = null;
        target.cbFilter = null;
        target.etPriceLowest = null;
        target.etPriceHighest = null;
        target.ivAllBrand = null;
        target.gvBrand = null;
        target.ivAllCategory = null;
        target.gvCategory = null;
        target.tvActivityName = null;
        target.tvActivityTime = null;
        target.activityBar = null;

        // Each listener holds the activity through its anonymous class, so removing it cuts the
        // view's link back to the activity.
        viewTvSearch.setOnClickListener( null );
        viewTvSearch = null;
        viewRbPrice.setOnClickListener( null );
        viewRbPrice = null;
        viewRbChoose.setOnClickListener( null );
        viewRbChoose = null;
        viewRbSort.setOnClickListener( null );
        viewRbSort = null;
        viewRbSale.setOnClickListener( null );
        viewRbSale = null;
        viewIvBackShop.setOnClickListener( null );
        viewIvBackShop = null;
        viewBtnReset.setOnClickListener( null );
        viewBtnReset = null;
        viewBtnConfirm.setOnClickListener( null );
        viewBtnConfirm = null;
    }
}
