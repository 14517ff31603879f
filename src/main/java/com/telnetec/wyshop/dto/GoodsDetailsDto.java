/*
 * Holds everything one product detail view needs in three parts: activity data, product data, and
 * a list of group order members. Each part is replaced as a whole through its setter. The nested
 * static classes ActivityInfoDto, DetailInfoDto and EvaluateDto are plain mutable holders. Each
 * getter returns the stored reference and each setter overwrites it, with no validation, copying
 * or derived values. Reviews hang under the product part, so reading one goes getGoodsDetailInfo()
 * then getEvaluateVos(). No call order is required, but every reference field stays null until
 * set, so readers must null-check each step of such a chain.
 */
package com.telnetec.wyshop.dto;

import com.telnetec.wyshop.ui.activity.dto.OrderMemberResult;
import com.telnetec.wyshop.ui.home.dto.ProductsDto;
import com.telnetec.wyshop.ui.home.dto.RecommendProducts;
import com.telnetec.wyshop.ui.home.dto.SpecItemDto;

import java.util.List;

public class GoodsDetailsDto {
    /**
     * Null until setActivityInfo is called, so code that reads activity fields must check this
     * reference before calling any of its getters.
     */
    private ActivityInfoDto activityInfo; //活动信息
    private DetailInfoDto goodsDetailInfo; //商品详情
    /**
     * The setter keeps the caller's list as is and the getter hands back that same list, so edits
     * made through either side are shared; null until set.
     */
    private List<OrderMemberResult> groupList;

    public ActivityInfoDto getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoDto activityInfo) {
        this.activityInfo = activityInfo;
    }

    public DetailInfoDto getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public void setGoodsDetailInfo(DetailInfoDto goodsDetailInfo) {
        this.goodsDetailInfo = goodsDetailInfo;
    }


    public List<OrderMemberResult> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<OrderMemberResult> groupList) {
        this.groupList = groupList;
    }

    /**
     * Static nested, so it can be built without a GoodsDetailsDto. Its int fields read 0 when
     * never set, which is also the first listed activityType code. Reading 0 therefore does not
     * show whether the type was ever assigned.
     */
    public static class ActivityInfoDto {
        private String activityId; //活动id
        private String activityBanner; //活动banner图
        private String activityName; //活动名称
        private int activityType; //活动类型,0-抽奖,1-砍价,2-拼团,3-预售
        /**
         * An unset status reads 0 because the field is a primitive int, and 0 lies outside the 1
         * to 3 values listed beside it.
         */
        private int activityStatus; //活动状态(1未开始-2进行中-3已结束)
        /**
         * Start and end times are kept as raw text; nothing in this class parses or compares them,
         * so any format handling or ordering check is up to the reader.
         */
        private String startTime; //活动开始时间
        private String endTime; //活动结束时间
        private int times; //次数，分享次数，砍价次数，无则传0
        /**
         * Declared as Object, so a value of any type may be stored here; test the runtime type,
         * for example with instanceof Number, before reading it as a count, and expect null when
         * unset.
         */
        private Object groupNum; //拼团人数
        private String bgColor;//活动背景颜色
        private String activityTitle;//活动标题
        /**
         * Boxed Integer, unlike the int fields above, so it is null when no value was set.
         * Unboxing it straight into an int or comparing it with == 1 would then throw
         * NullPointerException.
         */
        private Integer isRemind; //1 是 0 否  是否提醒

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityBanner() {
            return activityBanner;
        }

        public void setActivityBanner(String activityBanner) {
            this.activityBanner = activityBanner;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public Object getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(Object groupNum) {
            this.groupNum = groupNum;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public Integer getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(Integer isRemind) {
            this.isRemind = isRemind;
        }
    }

    /**
     * Product data for the detail view: prices, media, share text, reviews, spec and product
     * lists, store and stock figures. goodsTagStatus and bannerNum are primitive ints that read 0
     * when unset. Every boxed number except favGoods starts as null.
     */
    public static class DetailInfoDto {
        private String goodsId; //商品id

        private String goodsName; //商品名称
        private String goodsSellDesc; //卖点标题
        private String goodsImage; //商品主图
        private String goodsVedio; //视频地址
        /**
         * Prices are boxed Doubles, so each may be null, and arithmetic on a null one throws
         * NullPointerException when it unboxes. They are also binary floating point, so 0.1 + 0.2
         * yields 0.30000000000000004, not 0.3. The same holds for activityPrice, singlePrice and
         * freightAmount below.
         */
        private Double storePrice; //商品原价
        private Double marketPrice; //市场价
        /**
         * As an int this reads 0 when never set, which matches the 0 code in the note beside it
         * rather than the -1 no-tag code.
         */
        private int goodsTagStatus; //营销标签 -1 无标签 1新品  0热销
        private String goodsTagImage; //营销标签
        /**
         * Separate from ActivityInfoDto's activityId; nothing here keeps the two values in step,
         * so setting one leaves the other as it was.
         */
        private String activityId; //活动id
        /**
         * Stored on its own and not derived from goodsBanner, so it may differ from
         * goodsBanner.size(); code that loops over banners should go by the list itself.
         */
        private int bannerNum; //banner图数量
        private String shareUrl; //分享链接
        private String shareDescription; //分享描述
        private String mobileBody; //移动端详情
        /**
         * Each list field in this class is stored and returned by reference, so changes through
         * the setter's argument or the getter's result are shared, and each list is null until its
         * setter runs.
         */
        private List<String> goodsBanner;
        private List<EvaluateDto> evaluateVos;
        private List<SpecItemDto> specItemList;
        private List<ProductsDto> products;
        private List<RecommendProducts> recommendProducts;
        /**
         * The only field with an initializer, so it reads 0 rather than null before any setter
         * call; setFavGoods(null) can still make it null afterwards.
         */
        private Integer favGoods = 0; //是否收藏 0:默认未收藏, 1:已收藏
        private Integer refundType; //售后类型,0-不支持售后（默认）；1-支持售后
        private Integer saleNum;  //实际销量
        private Integer goodsType; //商品类型(0-普通商品 1-分销商品)
        /**
         * Boxed Long, so it is null when unset even though other ids in this class are Strings;
         * compare values with equals, not ==.
         */
        private Long storeId; //商品所属店铺Id
        private String storeName; //商家名称
        private Double activityPrice; //活动价格 普通商品未参加活动返回是普通商品价格
        private Double singlePrice; //获取习惯-单次价格
        private Double freightAmount; //运费
        private Integer countEvaluate; //评论人数
        private Integer activitySaleNum; //活动销量
        private Integer goodsShow; //商品状态 1-在售 0-下架
        /**
         * Kept as text rather than a number, so it is shown or parsed exactly as supplied.
         */
        private String praiseDegree; //好评度
        /**
         * Stock and maxNumBuy are both nullable and unrelated inside this class; nothing here
         * checks a wanted quantity against either of them.
         */
        private Integer stock; //库存
        private Integer maxNumBuy; //每人最大购买数量
        private Integer isJdGoods; //是否是京东商品 0-否 1-是

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSellDesc() {
            return goodsSellDesc;
        }

        public void setGoodsSellDesc(String goodsSellDesc) {
            this.goodsSellDesc = goodsSellDesc;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(Double storePrice) {
            this.storePrice = storePrice;
        }

        public Double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getGoodsTagStatus() {
            return goodsTagStatus;
        }

        public void setGoodsTagStatus(int goodsTagStatus) {
            this.goodsTagStatus = goodsTagStatus;
        }

        public String getGoodsTagImage() {
            return goodsTagImage;
        }

        public void setGoodsTagImage(String goodsTagImage) {
            this.goodsTagImage = goodsTagImage;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getBannerNum() {
            return bannerNum;
        }

        public void setBannerNum(int bannerNum) {
            this.bannerNum = bannerNum;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getMobileBody() {
            return mobileBody;
        }

        public void setMobileBody(String mobileBody) {
            this.mobileBody = mobileBody;
        }

        public List<String> getGoodsBanner() {
            return goodsBanner;
        }

        public void setGoodsBanner(List<String> goodsBanner) {
            this.goodsBanner = goodsBanner;
        }

        public List<EvaluateDto> getEvaluateVos() {
            return evaluateVos;
        }

        public void setEvaluateVos(List<EvaluateDto> evaluateVos) {
            this.evaluateVos = evaluateVos;
        }

        public List<SpecItemDto> getSpecItemList() {
            return specItemList;
        }

        public void setSpecItemList(List<SpecItemDto> specItemList) {
            this.specItemList = specItemList;
        }

        public List<ProductsDto> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsDto> products) {
            this.products = products;
        }

        public List<RecommendProducts> getRecommendProducts() {
            return recommendProducts;
        }

        public void setRecommendProducts(List<RecommendProducts> recommendProducts) {
            this.recommendProducts = recommendProducts;
        }

        public Integer getFavGoods() {
            return favGoods;
        }

        public void setFavGoods(Integer favGoods) {
            this.favGoods = favGoods;
        }

        public Integer getRefundType() {
            return refundType;
        }

        public void setRefundType(Integer refundType) {
            this.refundType = refundType;
        }

        public Integer getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(Integer saleNum) {
            this.saleNum = saleNum;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(Integer goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsVedio() {
            return goodsVedio;
        }

        public void setGoodsVedio(String goodsVedio) {
            this.goodsVedio = goodsVedio;
        }

        public Long getStoreId() {
            return storeId;
        }

        public void setStoreId(Long storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public Double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(Double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public Double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(Double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public Double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(Double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public Integer getCountEvaluate() {
            return countEvaluate;
        }

        public void setCountEvaluate(Integer countEvaluate) {
            this.countEvaluate = countEvaluate;
        }

        public Integer getActivitySaleNum() {
            return activitySaleNum;
        }

        public void setActivitySaleNum(Integer activitySaleNum) {
            this.activitySaleNum = activitySaleNum;
        }

        public Integer getGoodsShow() {
            return goodsShow;
        }

        public void setGoodsShow(Integer goodsShow) {
            this.goodsShow = goodsShow;
        }

        public String getPraiseDegree() {
            return praiseDegree;
        }

        public void setPraiseDegree(String praiseDegree) {
            this.praiseDegree = praiseDegree;
        }

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public Integer getMaxNumBuy() {
            return maxNumBuy;
        }

        public void setMaxNumBuy(Integer maxNumBuy) {
            this.maxNumBuy = maxNumBuy;
        }

        public Integer getIsJdGoods() {
            return isJdGoods;
        }

        public void setIsJdGoods(Integer isJdGoods) {
            this.isJdGoods = isJdGoods;
        }
    }

    /**
     * One review entry, held in DetailInfoDto's evaluateVos list. All fields are references, so
     * every one is null until set, including the boxed scores and isanonymous.
     */
    public static class EvaluateDto {
        private String id; // 主键id
        private String memberName;
        private String memberAvatar;
        private String content;
        private String createTime;
        /**
         * Boxed, so a null score must be skipped or defaulted before unboxing. Averaging scores of
         * 4, 5 and null, for example, would throw on the null one.
         */
        private Integer scores; // 评分
        private String reply; //评论回复内容
        private String specInfo; //规格信息
        /**
         * Holds the 0 or 1 code as a nullable Integer; check for null and compare with intValue()
         * or equals rather than treating it as a boolean.
         */
        private Integer isanonymous; //是否为匿名信息 0-false 匿名评论 ； 1-ture 非匿名评论
        private String gevalImage; //图片

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public void setMemberAvatar(String memberAvatar) {
            this.memberAvatar = memberAvatar;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getIsanonymous() {
            return isanonymous;
        }

        public void setIsanonymous(Integer isanonymous) {
            this.isanonymous = isanonymous;
        }

        public String getGevalImage() {
            return gevalImage;
        }

        public void setGevalImage(String gevalImage) {
            this.gevalImage = gevalImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getScores() {
            return scores;
        }

        public void setScores(Integer scores) {
            this.scores = scores;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
