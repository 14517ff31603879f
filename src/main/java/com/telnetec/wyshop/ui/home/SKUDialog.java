/*
 * Shows a bottom sheet where the shopper picks one value in each spec group. It then maps the full
 * combination to a product SKU and hands that SKU's ids and a quantity to a CallBack. A show*
 * method sets the mode, the button labels and the default prices, and opens the dialog; setData
 * supplies the spec groups, the products and the buy limit. Each chip click updates its group's
 * checkPos. checkProductSuccess then greys out values whose combination has zero stock, and once
 * every group has a choice, getSelectSkuData finds the product and fills in the price, stock,
 * image and selectSkuId. The action buttons read selectSkuId, activityGoodsId, activitySkuId and
 * the quantity.
 */
package com.telnetec.wyshop.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.home.dto.ProductsDto;
import com.telnetec.wyshop.ui.home.dto.SpecItemDto;
import com.telnetec.wyshop.widget.QuantityView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SKUDialog extends Dialog {


    @BindView(R.id.tv_pirce)
    TextView tvPirce;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.quantityView)
    QuantityView quantityView;
    @BindView(R.id.btn_blue)
    Button btnBlue;
    @BindView(R.id.btn_yellow)
    Button btnYellow;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    private Context context;

    /**
     * 显示商品规格
     */
    public static final int SHOW_GOODS_SKU=1;

    /**
     * 显示拼团规格
     */
    public static final int SHOW_GROUP_SKU=2;
    /**
     * 显示活动规格
     */
    public static final int SHOW_ACTIVITY_SKU=3;
    /**
     * 显示单买规格
     */
    public static final int SHOW_SIGLE_GROUP=4;

    /**
     * 显示猜你喜欢
     */
    public static final int SHOW_LIKE_BUY=5;


    /**
     * Source-only annotation, so lint checks that show-type arguments use one of the five
     * constants above.
     */
    @IntDef({SHOW_GOODS_SKU,SHOW_GROUP_SKU,SHOW_ACTIVITY_SKU,SHOW_SIGLE_GROUP,SHOW_LIKE_BUY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType{}

    /**
     * The groups checkProductSuccess works on; empty until the first chip click copies them from
     * the adapter.
     */
    private List<SpecItemDto> skuData = new ArrayList<>();
    private List<ProductsDto> productsDtos =new ArrayList<>();
    /**
     * Empty until getSelectSkuData matches a product; onClick treats empty as no choice and shows
     * a toast.
     */
    private String selectSkuId ="";
    /**
     * Copied from the matched product and passed to every callback; clearSelectData and an
     * incomplete choice leave both as they were.
     */
    private String activityGoodsId ="";
    private String activitySkuId ="";
    private String defaultPrice;
    private String defaultPriceOld;
    private String defaultImage;
    private String goodsId;
    /**
     * Chooses which product price getSelectSkuData shows: single, activity or goods price.
     */
    private @ShowType
    int showType;

    //拼团一键开团
    private boolean isOnlyPay=false;


    /**
     * True after showBuy, showGroup and showSingleGroup, so the blue button pays instead of adding
     * to the cart.
     */
    private Boolean isBuyNow=false;
    /**
     * Upper bound for the quantity together with the matched product's stock.
     */
    private Integer maxBuy = Integer.MAX_VALUE;
    private CallBack callBack;

    /**
     * One row per spec group; each row's checkPos is -1 for no choice or the index of the chosen
     * value.
     */
    private final QuickAdapter<SpecItemDto> adapter;
    private final LayoutInflater inflater;

    /**
     * onClick calls addCart or payNow with the matched SKU id, both activity ids and the quantity;
     * selectSkuData receives the tvSku text, or a prompt while the choice is incomplete.
     */
    public interface CallBack{

        /**
         *添加购物车
         * @param productId
         */
        void addCart(String productId, String activityGoodsId, String activitySkuId, Long qty);

        /**
         * 确认选择
         * @param productId
         */
        void comfirm(String productId, String activityGoodsId, String activitySkuId, Long qty);

        /**
         * 立即购买
         * @param productId
         */
        void payNow(String productId, String activityGoodsId, String activitySkuId, Long qty, boolean onlyPay);

        void selectSkuData(String sku);

    }

    public SKUDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        this.context=context;
        inflater= LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.dialog_sku, null));
        // Must follow setContentView, because the generated binding searches the window's decor
        // view; every @BindView field is null before this call.
        ButterKnife.bind(this);
        Window window=getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp =window.getAttributes();
        // Full display width, with the height the layout asks for.
        window.setLayout(displayMetrics.widthPixels,lp.height);
        // A transparent window background, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Renders a group's values as checkable chips in a FlexboxLayout, with the chip at the
        // group's checkPos checked.
        adapter = new QuickAdapter<SpecItemDto>(context, R.layout.item_sku) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SpecItemDto item) {
                final FlexboxLayout flexLayout = helper.getView(R.id.fl_sku);
                helper.setText(R.id.tv_sku_title,item.getPropName());

                // The ListView recycles rows, so chips left from another group must be removed
                // before this group's chips are added.
                flexLayout.removeAllViews();
                for (int i=0;i<item.getValues().size();i++){
                    final SpecItemDto.ValuesBean valuesBean=item.getValues().get(i);
                    View view=inflater.inflate(R.layout.item_sku_child,null);
                    final CheckBox cbSKU=view.findViewById(R.id.cb_sku);
                    cbSKU.setText(valuesBean.getValue());
                    cbSKU.setChecked(item.getCheckPos()==i);
                    // The index stored here is read back as pos in the click handler.
                    cbSKU.setTag(i);
                    cbSKU.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A CheckBox toggles itself before this listener runs, so a disabled
                            // value is unchecked again and the selection is left untouched.
                            if (!valuesBean.isEnabled()){
                                cbSKU.setChecked(false);
                                return;
                            }
                            // Any change of selection resets the quantity to 1; getSelectSkuData
                            // later caps it by the new SKU's stock.
                            quantityView.setNum(1);
                            int pos= (int) v.getTag();
                            // Clicking the value that is already chosen deselects it and
                            // re-enables every value in every group; checkProductSuccess then
                            // greys out whatever the remaining choices rule out.
                            if (item.getCheckPos()==pos){
                                item.setCheckPos(-1);
                                for (SpecItemDto dto:adapter.getData()){
                                    for (SpecItemDto.ValuesBean bean:dto.getValues()){
                                        bean.setEnabled(true);
                                    }
                                }
                            }else {
                                item.setCheckPos((int) v.getTag());
                            }
                            skuData = adapter.getData();
                            checkProductSuccess();
                        }
                    });
                    // Enabled values show the main color when checked and grey otherwise; disabled
                    // values are forced unchecked and drawn lighter.
                    if (valuesBean.isEnabled()){
                        if (cbSKU.isChecked()){
                            cbSKU.setTextColor(context.getResources().getColor(R.color.main_color));
                        }else {
                            cbSKU.setTextColor(context.getResources().getColor(R.color.color_66));
                        }
                    }else {
                        cbSKU.setChecked(false);
                        cbSKU.setTextColor(context.getResources().getColor(R.color.text_color_c8));
                    }
                    flexLayout.addView(view);
                }
            }
        };

        listView.setAdapter(adapter);
    }

    /**
     * Both action buttons refuse to act until a full combination has matched a product. The dialog
     * is dismissed only when a callback is set.
     */
    @OnClick({R.id.iv_close, R.id.btn_blue, R.id.btn_yellow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_blue:
                if (StringUtil.isEmpty(selectSkuId)){
                    Toast.makeText(context,"请选择规格",Toast.LENGTH_SHORT).show();
                    return;
                }
                // After showAddCart or showCart, isBuyNow is false and the blue button adds to the
                // cart; isOnlyPay is true only after showGroup.
                if (isBuyNow){
                    //点击立即购买
                    if (callBack!=null){
                        callBack.payNow(selectSkuId,activityGoodsId,activitySkuId, quantityView.getNum(),isOnlyPay);
                        dismiss();
                    }
                }else{
                    //点击添加购物车
                    if (callBack!=null){
                        callBack.addCart(selectSkuId,activityGoodsId,activitySkuId, quantityView.getNum());
                        dismiss();
                    }
                }
                break;
            // The yellow button is visible only after showAddCart, and it always pays with onlyPay
            // false.
            case R.id.btn_yellow:
                if (StringUtil.isEmpty(selectSkuId)){
                    Toast.makeText(context,"请选择规格",Toast.LENGTH_SHORT).show();
                }else{
                    if (callBack!=null){
                        callBack.payNow(selectSkuId,activityGoodsId,activitySkuId, quantityView.getNum(),false);
                        dismiss();
                    }
                }

                break;
        }
    }


    /**
     * 添加购物车入口
     *
     * @param price
     * @param priceOld
     */
    public void showAddCart(String price, String priceOld, @ShowType int showType) {
        // Two-button mode: blue adds to the cart and yellow buys. This method neither calls
        // clearSelectData nor resets isOnlyPay, so an earlier selection and selectSkuId stay in
        // place while the price labels return to the defaults.
        this.showType=showType;
        defaultPrice=price;
        defaultPriceOld=priceOld;
        btnYellow.setVisibility(View.VISIBLE);
        btnBlue.setText(R.string.add_shop_cart);
        btnBlue.setBackgroundResource(R.drawable.shape_radio_leftbg);
        btnYellow.setBackgroundResource(R.drawable.shape_radio_rightbg);
        btnYellow.setText(R.string.buy);
        tvPirce.setText(String.format("¥ %s", price));
        if (!StringUtil.isEmpty(priceOld)){
            tvPriceOld.setVisibility(View.VISIBLE);
            tvPriceOld.setText(String.format("¥ %s", priceOld));
        }else{
            tvPriceOld.setVisibility(View.INVISIBLE);
        }
        show();
        // Set after show(); it is read only in onClick, which runs after this method returns.
        isBuyNow=false;
    }

    /**
     * 购物车入口
     *
     * @param price
     * @param priceOld
     */
    public void showCart(String price, String priceOld, @ShowType int showType) {
        // Single OK button; with isBuyNow false, onClick sends it to addCart. defaultPrice is
        // assigned before clearSelectData because that method prints it.
        this.showType=showType;
        defaultPrice=price;
        defaultPriceOld=priceOld;
        isOnlyPay=false;
        btnYellow.setVisibility(View.GONE);
        btnYellow.setText(R.string.showdetails);
        btnBlue.setBackgroundResource(R.drawable.shape_radio_mainbg);
        btnBlue.setText(R.string.ok);
        clearSelectData();
        tvPirce.setText(String.format("¥ %s", price));
        if (!StringUtil.isEmpty(priceOld)){
            tvPriceOld.setVisibility(View.VISIBLE);
            tvPriceOld.setText(String.format("¥ %s", priceOld));
        }else{
            tvPriceOld.setVisibility(View.INVISIBLE);
        }
        show();
        isBuyNow=false;
    }

    /**
     * 立即购买入口
     *
     * @param price
     * @param priceOld
     */
    public void showBuy(String price, String priceOld, @ShowType int showType) {
        // Same layout as showCart, but isBuyNow is true, so OK calls payNow with onlyPay false.
        this.showType=showType;
        defaultPrice=price;
        defaultPriceOld=priceOld;
        isOnlyPay=false;
        btnYellow.setVisibility(View.GONE);
        btnYellow.setText(R.string.showdetails);
        btnBlue.setBackgroundResource(R.drawable.shape_radio_mainbg);
        btnBlue.setText(R.string.ok);
        clearSelectData();
        show();
        tvPirce.setText(String.format("¥ %s", price));
        if (!StringUtil.isEmpty(priceOld)){
            tvPriceOld.setVisibility(View.VISIBLE);
            tvPriceOld.setText(String.format("¥ %s", priceOld));
        }else{
            tvPriceOld.setVisibility(View.INVISIBLE);
        }
        isBuyNow=true;
    }

    /**
     * 拼团入口
     * @param price
     * @param priceOld
     */
    public void showGroup(String price,String priceOld){
        // Group mode: prices come from activityPrice, and OK calls payNow with onlyPay true. The
        // isOnlyPay flag also makes dismiss() clear the selection.
        showType=SHOW_GROUP_SKU;
        defaultPrice=price;
        defaultPriceOld=priceOld;
        isOnlyPay=true;
        btnYellow.setVisibility(View.GONE);
        btnYellow.setText(R.string.showdetails);
        btnBlue.setBackgroundResource(R.drawable.shape_radio_mainbg);
        btnBlue.setText(R.string.ok);
        clearSelectData();
        show();
        tvPirce.setText(String.format("¥ %s", price));
        if (!StringUtil.isEmpty(priceOld)){
            tvPriceOld.setVisibility(View.VISIBLE);
            tvPriceOld.setText(String.format("¥ %s", priceOld));
        }else{
            tvPriceOld.setVisibility(View.INVISIBLE);
        }
        isBuyNow=true;
    }

    /**
     * 单买入口
     */
    public void showSingleGroup(String price,String priceOld){
        // Like showGroup, but prices come from singlePrice and onlyPay is false, so dismiss()
        // keeps the selection.
        showType=SHOW_SIGLE_GROUP;
        defaultPrice=price;
        defaultPriceOld=priceOld;
        isOnlyPay=false;
        btnYellow.setVisibility(View.GONE);
        btnBlue.setBackgroundResource(R.drawable.shape_radio_mainbg);
        btnYellow.setText(R.string.showdetails);
        btnBlue.setText(R.string.ok);
        clearSelectData();
        show();
        tvPirce.setText(String.format("¥ %s", price));
        if (!StringUtil.isEmpty(priceOld)){
            tvPriceOld.setVisibility(View.VISIBLE);
            tvPriceOld.setText(String.format("¥ %s", priceOld));
        }else{
            tvPriceOld.setVisibility(View.INVISIBLE);
        }
        isBuyNow=true;
    }


    /**
     * Replaces the groups and products. Any checkPos and enabled flags inside specItems are used
     * as given, and a null product list becomes empty, so matching finds nothing. maxBuy must not
     * be null once a SKU matches, because getSelectSkuData compares it with the stock.
     */
    public void setData(String defaultImage,List<SpecItemDto> specItems, List<ProductsDto> pList,Integer maxBuy) {
        adapter.clear();
        adapter.addAll(specItems);
        productsDtos= pList==null?new ArrayList<ProductsDto>():pList;
        this.defaultImage=defaultImage;
        GlideUtil.loadPicture(defaultImage,ivPicture);
        this.maxBuy = maxBuy;
    }

    @Override
    public void dismiss() {
        // Only group mode forgets the selection on close; every other mode keeps it for the next
        // show.
        if (isOnlyPay) {
            isOnlyPay=false;
            clearSelectData();
        }
        super.dismiss();
    }

    /**
     * Deselects every group and restores the default prices, leaving selectSkuId empty so the
     * buttons refuse to act. Enabled flags, tvSku and tvStock keep their last values.
     */
    public void clearSelectData(){
        for (SpecItemDto dto:adapter.getData()){
            dto.setCheckPos(-1);
        }
        adapter.notifyDataSetChanged();
        tvPirce.setText(String.format("¥ %s", defaultPrice));
        tvPriceOld.setText(String.format("¥ %s", defaultPriceOld));
        selectSkuId="";
    }

    /**
     * 匹配商品规格
     */
    private void checkProductSuccess(){
        // Runs after each chip click. It builds one chosen id per group, then tests every value of
        // each group against the choices made in the other groups, and finally either resolves the
        // SKU or resets the labels.
        List<String> checkedValuesSql=new ArrayList<>();
        //设置选中的ID
        for (int i = 0; i < skuData.size(); i++) {
            SpecItemDto specItem=skuData.get(i);
            if (specItem.getCheckPos()!=-1){
                // The list keeps group order, and an unselected group adds an empty string; for
                // example, three groups with the second one unselected give "12", "", "41".
                checkedValuesSql.add(specItem.getValues().get(specItem.getCheckPos()).getValueId());
            }else{
                checkedValuesSql.add("");
            }
        }

        //根据库存刷新各规格值是否可选
        for (int i = 0; i < skuData.size(); i++) {
            List<SpecItemDto.ValuesBean> skuTreeChildBeanList=skuData.get(i).getValues();

            // front joins the chosen ids before group i and back joins those after it. For
            // example, with chosen ids "12", "32", "41", group i = 1 gets front "12" and back
            // "41". The group's own choice is left out.
            String front="";
            for (int j = 0; j <i ; j++) {
                if (StringUtil.isEmpty(front))
                    front=checkedValuesSql.get(j);
                else
                    front+=","+checkedValuesSql.get(j);
            }
            String back="";
            for (int j = i+1; j <checkedValuesSql.size() ; j++) {
                if (StringUtil.isEmpty(back))
                    back=checkedValuesSql.get(j);
                else
                    back+=","+checkedValuesSql.get(j);
            }

            // Each candidate value is slotted into position i. With the numbers above and
            // candidate "31", the key is "12,31,41"; with a single spec group it is just "31". It
            // is compared as an exact string with each product's spec id list.
            for (int j = 0; j <skuTreeChildBeanList.size() ; j++) {
                String value="";

                if (StringUtil.isEmpty(front)&&StringUtil.isEmpty(back)){
                    value=skuTreeChildBeanList.get(j).getValueId();
                }else if (StringUtil.isEmpty(front)){
                    value=skuTreeChildBeanList.get(j).getValueId()+","+back;
                }else if (StringUtil.isEmpty(back)){
                    value=front+","+skuTreeChildBeanList.get(j).getValueId();
                }else {
                    value=front+","+skuTreeChildBeanList.get(j).getValueId()+","+back;
                }

                // Only a product whose spec id list equals the key exactly changes the flag: zero
                // stock disables the value and any other stock enables it. A value with no
                // matching product keeps its earlier flag.
                for (ProductsDto productsDto:productsDtos){
                    if (productsDto.getSpecValueIDS().equals(value)){
                        if (productsDto.getStock()==0){
                            skuTreeChildBeanList.get(j).setEnabled(false);
                        }else{
                            skuTreeChildBeanList.get(j).setEnabled(true);
                        }
                    }
                }
            }
        }
        int selectCount=0;//未选中的规格数
        for (int i=0;i<skuData.size();i++){
            if (skuData.get(i).getCheckPos()==-1){
                selectCount++;
            }
        }

        // With every group chosen, the SKU is looked up; otherwise the labels return to the
        // defaults and the callback gets a prompt text.
        if (selectCount==0){ //获取SKU
            getSelectSkuData();
        }else{
            selectSkuId="";
            tvSku.setText("请选择规格");
            tvStock.setText("-");
            tvPirce.setText(String.format("¥ %s", defaultPrice));
            if (!StringUtil.isEmpty(defaultPriceOld)){
                tvPriceOld.setVisibility(View.VISIBLE);
                tvPriceOld.setText(String.format("¥ %s", defaultPriceOld));
            }else {
                tvPriceOld.setVisibility(View.INVISIBLE);
            }
            if (callBack!=null){
                callBack.selectSkuData("请选择："+"规格 类型");
            }
        }

        //全部未选时恢复所有规格值可选
        if (selectCount==skuData.size()){
            for (int i = 0; i < skuData.size(); i++) {
                List<SpecItemDto.ValuesBean> skuTreeChildBeanList=skuData.get(i).getValues();
                for (int j = 0; j <skuTreeChildBeanList.size() ; j++) {
                    skuTreeChildBeanList.get(j).setEnabled(true);
                }
            }
        }
        // Redraws every row so the new checked and enabled states show.
        adapter.notifyDataSetChanged();
    }

    /**
     * goodsId is only stored and returned; nothing else in this class reads it.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Called from checkProductSuccess once every group has a choice. It joins the chosen value ids
     * in ascending numeric order and looks for the product whose spec id list equals that string
     * exactly; for example, chosen "41", "12", "30" give "12,30,41". Each id must parse as a long,
     * or Long.valueOf throws NumberFormatException.
     */
    private void getSelectSkuData(){
        String skuText="";
        List<String> checkValuesSql=new ArrayList<>();
        for (int i=0;i<skuData.size();i++){
            SpecItemDto specItem=skuData.get(i);
            if (specItem.getCheckPos()!=-1){
                SpecItemDto.ValuesBean valuesBean=specItem.getValues().get(specItem.getCheckPos());
                if (checkValuesSql.size()!=0){
                    Boolean isAdd=false;
                    // Inserts the id before the first id that is numerically larger, and appends
                    // it when none is larger.
                    for (int j=0;j<checkValuesSql.size();j++){
                        if (Long.valueOf(valuesBean.getValueId())
                                < Long.valueOf(checkValuesSql.get(j))){
                            checkValuesSql.add(j,valuesBean.getValueId());
                            isAdd=true;
                            break;
                        }
                    }
                    if (!isAdd)
                        checkValuesSql.add(valuesBean.getValueId());
                    // skuText joins the display values in group order, separated by single spaces.
                    skuText+=" "+valuesBean.getValue();
                }else {
                    checkValuesSql.add(valuesBean.getValueId());
                    skuText=valuesBean.getValue();
                }
            }
        }

        StringBuffer checkValues= new StringBuffer();
        for (String value:checkValuesSql){
            if (checkValues.length()!=0) {
                checkValues.append(",");
            }
            checkValues.append(value);
        }

        // Cleared first, so a combination with no matching product leaves the buttons refusing to
        // act; the first matching product wins.
        selectSkuId="";
        for (ProductsDto productsDto:productsDtos){
            if (productsDto.getSpecValueIDS().equals(checkValues.toString())){
                // An empty image or the literal "undefined" falls back to the default image.
                if (!StringUtil.isEmpty(productsDto.getImage())&&!"undefined".equals(productsDto.getImage())){
                    GlideUtil.loadPicture(productsDto.getImage(),ivPicture);
                }else {
                    GlideUtil.loadPicture(defaultImage,ivPicture);
                }
                tvStock.setText(String.format(getContext().getResources().getString(R.string.stock_format),productsDto.getStock()+""));
                tvSku.setText(String.format("已选%s", skuText));
                // The current price follows showType, while the old price is always the market
                // price.
                if (showType==SHOW_SIGLE_GROUP){
                    tvPirce.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getSinglePrice())));
                    tvPriceOld.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getMarketPrice())));
                }else if (showType==SHOW_GROUP_SKU){
                    tvPirce.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getActivityPrice())));
                    tvPriceOld.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getMarketPrice())));
                }else if (showType==SHOW_ACTIVITY_SKU){
                    tvPirce.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getActivityPrice())));
                    tvPriceOld.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getMarketPrice())));

                }else {
                    tvPirce.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getGoodsPrice())));
                    tvPriceOld.setText(String.format("¥ %s", StringUtil.to2Decimal(productsDto.getMarketPrice())));
                }
                selectSkuId=productsDto.getSkuId();
                activityGoodsId=productsDto.getActivityGoodsId();
                activitySkuId=productsDto.getActivitySkuId();
                // The quantity cap is the smaller of stock and maxBuy; for example, stock 3 and
                // maxBuy 5 give 3.
                if (productsDto.getStock() < maxBuy)
                    quantityView.setMaxNum(productsDto.getStock());
                else
                    quantityView.setMaxNum(maxBuy);

                if (callBack!=null){
                    callBack.selectSkuData(tvSku.getText().toString());
                }
                break;
            }
        }
    }


    /**
     * Without a callback, the action buttons do nothing and the dialog stays open.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


}
