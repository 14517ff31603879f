/*
 * Supplies the single header block of a vlayout home list: a banner carousel, a flipper of notice
 * headlines, a coupon image and six shortcut entries. onCreateViewHolder inflates item_home_top,
 * and the ViewHolder binds its widgets through ButterKnife. onBindViewHolder then fills them from
 * the IndexDto given at construction. Clicks go to two shared listeners. One switches on the
 * clicked view's id to open native screens or pages under Http.hostH5. The other reads a banner
 * position back from the same IndexDto and dispatches on its advType. Binding iterates bannerAdv
 * and noticeAdv directly, so both must be non-null.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.category.CategoryActivity;
import com.telnetec.wyshop.ui.category.HotGoodsActivity;
import com.telnetec.wyshop.ui.coupon.CouponListActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.home.dto.IndexDto;

import java.util.List;

public class HomeTopAdapter extends DelegateAdapter.Adapter<HomeTopAdapter.ViewHolder> {

    /**
     * Typed as MainActivity so the handlers can call its startActivity overload that takes a
     * class, and so binding can reach its WindowManager.
     */
    private MainActivity mContext;
    /**
     * Only the reference is stored. Banner clicks index into mDto.bannerAdv, so a position is
     * meaningful only while that list matches what was last bound.
     */
    private IndexDto mDto;

    public HomeTopAdapter(MainActivity context, IndexDto dto) {
        mContext = context;
        mDto = dto;
    }

    /**
     * 返回LayoutHelper
     *
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because this adapter contributes exactly one item.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public HomeTopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the root's layout params while leaving
        // the attaching to RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_top, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTopAdapter.ViewHolder holder, int position) {
        // 停止定时器
        holder.mBannerView.stopTimer();
        List<IndexDto.BannerAdvBean> mBanner = mDto.bannerAdv;

        // Only the image URLs go to the banner. The titles, links and types stay in mBanner and
        // are read back by position when a banner is clicked. An empty list gives a zero-length
        // array.
        String[] url = new String[mBanner.size()];
        for (int i = 0; i < mBanner.size(); i++) {
            url[i] = mBanner.get(i).imageUrl;
        }
        holder.mBannerView.start(mContext, url, null, 4000,
                holder.mLlBvPotion, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        holder.mBannerView.setOnItemClickListener(mOnClickBannerItemListener);
        ViewGroup.LayoutParams bvLayoutParams = holder.mBannerView.getLayoutParams();
        // The height is 55% of the display width, so a 1080-pixel-wide screen gives (int)(1080 *
        // 0.55) = 594 pixels. This keeps the banner's proportions the same across devices.
        bvLayoutParams.height = (int) (mContext.getWindowManager().getDefaultDisplay().getWidth() * 0.55);
        holder.mBannerView.setLayoutParams(bvLayoutParams);

        //  设置头部公告
        holder.mVfHeadline.removeAllViews();
        // The removeAllViews above drops headlines from an earlier bind, so a rebind does not pile
        // up duplicates. Each notice becomes one TextView page of the flipper.
        for (IndexDto.NoticeAdvBean news : mDto.noticeAdv) {
            holder.mVfHeadline.addView(getContentView(news));
        }
        // One listener serves the flipper, the coupon image and the six shortcuts, and tells them
        // apart only by view id.
        holder.mVfHeadline.setOnClickListener(mOnClickHeadlineListener);

        // 加载优惠券广告
        GlideUtil.loadPicture(R.drawable.home_advertising,
                holder.mIvCoupon);
        holder.mIvCoupon.setOnClickListener(mOnClickHeadlineListener);


        holder.llJp.setOnClickListener(mOnClickHeadlineListener);
        holder.llShop.setOnClickListener(mOnClickHeadlineListener);
        holder.llManager.setOnClickListener(mOnClickHeadlineListener);
        holder.llTj.setOnClickListener(mOnClickHeadlineListener);
        holder.llBx.setOnClickListener(mOnClickHeadlineListener);
        holder.llNews.setOnClickListener(mOnClickHeadlineListener);
    }

    @Override
    public int getItemCount() {
        // Always 1, because the whole header is a single row in the delegate list.
        return 1;
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_view)
        BannerView mBannerView;
        @BindView(R.id.ll_bv_potion)
        LinearLayout mLlBvPotion;
        @BindView(R.id.vf_headline)
        ViewFlipper mVfHeadline;
        @BindView(R.id.iv_coupon)
        ImageView mIvCoupon;
        @BindView(R.id.ll_jp)
        LinearLayout llJp;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.ll_manager)
        LinearLayout llManager;
        @BindView(R.id.ll_tj)
        LinearLayout llTj;
        @BindView(R.id.ll_bx)
        LinearLayout llBx;
        @BindView(R.id.ll_news)
        LinearLayout llNews;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every annotated field before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }


    // 头部公告轮播
    private View getContentView(IndexDto.NoticeAdvBean news) {
        // The view is inflated without a parent, so the cast holds only if the layout's root is
        // itself a TextView.
        TextView nContentTV = (TextView) View.inflate(mContext, R.layout.widget_home_headline, null);
        nContentTV.setText(news.advTitle);
        return nContentTV;
    }


    // 点击头部公告或者优惠券
    private View.OnClickListener mOnClickHeadlineListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids that match no case do nothing. The four web entries pass a localized title and
            // Http.hostH5 followed by a fixed page path, so ll_bx opens hostH5 +
            // "/insurance.html".
            switch (v.getId()) {
                case R.id.iv_coupon:
                    mContext.startActivity(null, CouponListActivity.class);
                    break;
                case R.id.ll_bx:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.bx), Http.hostH5+"/insurance.html", "", false);
                    break;
                case R.id.ll_jp:
                    mContext.startActivity(null, HotGoodsActivity.class);
                    break;
                case R.id.ll_manager:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.jk_manager), Http.hostH5+"/health-management.html", "", false);
                    break;
                case R.id.ll_news:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.news), Http.hostH5+"/news.html", "", false);
                    break;
                case R.id.ll_shop:
                    mContext.startActivity(null, CategoryActivity.class);
                    break;
                case R.id.ll_tj:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.tj), Http.hostH5+"/health-examination.html", "", false);
                    break;
            }
        }
    };

    // 点击轮播图
    private BannerView.OnItemClickListener mOnClickBannerItemListener = new BannerView.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The position matches bannerAdv because the URL array was built from this same list
            // in the same order.
            IndexDto.BannerAdvBean mBean = mDto.bannerAdv.get(position);
            LogUtil.e("点击轮播图");
            // For type 1, advUrl goes in the third argument of WebViewActivity.startActivity.
            // Types 2 and 3 leave the third argument empty and pass advUrl as the fourth. Type 4
            // passes advUrl where ItemSeckAdapter passes a goodsId. Any other type does nothing.
            if (mBean.advType == 1) {
                WebViewActivity.startActivity(mContext, mBean.advTitle, mBean.advUrl, "", false);
            } else if (mBean.advType == 2) {
                WebViewActivity.startActivity(mContext, mBean.advTitle, "", mBean.advUrl, false);
            } else if (mBean.advType == 3) {
                WebViewActivity.startActivity(mContext, mBean.advTitle, "", mBean.advUrl, false);
            } else if (mBean.advType == 4) {
                GoodsDetailsActivity.open(mContext, mBean.advUrl, null, null);
            }
        }
    };

}
