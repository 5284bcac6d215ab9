/*
 * Holds one product's detail data read from JSON. Scalar fields are kept as strings, and the
 * nested evaluation, image and model data map onto the inner classes Evaluation, GoodsImage and
 * GoodsModel. Prices, freight, counts and yes/no flags are all text, so callers parse numbers and
 * compare flags against strings such as "1".
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {

    /**
     * goodsname : 【钟薛高】成都巴适牛油火锅
     * price : 268.00
     * oprice : 238.00
     * intro : 成都巴适必须来重庆耍一哈
     * photo : /upload/goodsphoto/55.jpg
     * publishtime : 1507175431
     * number : 1903886
     * detailsphoto :
     * vr :
     * is_pay_on_delivery : 1
     * is_no_reason_to_return : 1
     * is_platform_to_recommend : 1
     * deliver_goods : iPhoneX国行64G 金 已付验货费
     * freight : 10
     * evaluation : {"count":17,"totality_evaluation":3,"content":{"content":"123456","purl":"/logo/wb.jpg","publishtime":"1508920353","gname":"【钟薛高】成都巴适牛油火锅","photo":"/upload/goodsphoto/55.jpg"}}
     * goods_img : [{"imgurl":"/upload/goodsboxphoto/4404201704199774409.jpg","goodsid":55},{"imgurl":"/upload/goodsboxphoto/4404201704199757263.jpg","goodsid":55}]
     * goods_model : [{"model":"1","goodsid":55},{"model":"2","goodsid":55},{"model":"3","goodsid":55}]
     * is_collection : 2
     * shoppingcart_number : 3
     */

    private String goodsname;               //商品名
    /**
     * Both prices are decimal strings, 268.00 and 238.00 in the sample. Parse them, for example
     * with BigDecimal, before comparing or summing.
     */
    private String price;                   //商品左价格
    private String oprice;                  //商品右价格
    private String intro;                   //商品简介
    /**
     * The sample value is a path starting with /upload, not a full URL, so it needs a base address
     * before loading.
     */
    private String photo;                   //商品缩略图
    /**
     * This is a string even though the sample value is all digits, so parse it before any numeric
     * use.
     */
    private String publishtime;             //商品发布时间
    private String number;                  //商品编号
    /**
     * It is an empty string in the sample, so check for empty as well as null before using it.
     */
    private String detailsphoto;            //商品详情
    private String vr;                      //商品360度全景链接 直接在webview中打开
    /**
     * The flags here are strings. A missing key leaves the field null, which matches neither "1"
     * nor "0".
     */
    private String is_pay_on_delivery;      //是否货到付款 1是 0否
    private String is_no_reason_to_return;  //是否7天无理由退换 1是 0否
    private String is_platform_to_recommend;//是否平台推荐 1是 0 否
    private String deliver_goods;           //发货时间
    /**
     * A plain string, "10" in the sample; parse it before adding it to a price.
     */
    private String freight;                 //配送按键前面的配送运费
    private Evaluation evaluation;          //商品布局一般少于三行 详细评论进入另一个Activity
    /**
     * Each entry repeats the product's id as goodsid, 55 for every item in the sample. This class
     * itself has no id field.
     */
    private List<GoodsImage> goods_img;     //商品轮播图商品id
    /**
     * Null when the key is absent, so callers must check before iterating. The same holds for
     * goods_img.
     */
    private List<GoodsModel> goods_model; //点position进入可进入详情页-该表所须列值：id
    private String is_collection;           //是否收藏  1是 2否
    /**
     * A string count, "3" in the sample; parse it before incrementing or comparing.
     */
    private String shoppingcart_number;     //购物车商品数量

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOprice() {
        return oprice;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDetailsphoto() {
        return detailsphoto;
    }

    public void setDetailsphoto(String detailsphoto) {
        this.detailsphoto = detailsphoto;
    }

    public String getVr() {
        return vr;
    }

    public void setVr(String vr) {
        this.vr = vr;
    }

    public String getIs_pay_on_delivery() {
        return is_pay_on_delivery;
    }

    public void setIs_pay_on_delivery(String is_pay_on_delivery) {
        this.is_pay_on_delivery = is_pay_on_delivery;
    }

    public String getIs_no_reason_to_return() {
        return is_no_reason_to_return;
    }

    public void setIs_no_reason_to_return(String is_no_reason_to_return) {
        this.is_no_reason_to_return = is_no_reason_to_return;
    }

    public String getIs_platform_to_recommend() {
        return is_platform_to_recommend;
    }

    public void setIs_platform_to_recommend(String is_platform_to_recommend) {
        this.is_platform_to_recommend = is_platform_to_recommend;
    }

    public String getDeliver_goods() {
        return deliver_goods;
    }

    public void setDeliver_goods(String deliver_goods) {
        this.deliver_goods = deliver_goods;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public List<GoodsImage> getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(List<GoodsImage> goods_img) {
        this.goods_img = goods_img;
    }

    public List<GoodsModel> getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(List<GoodsModel> goods_model) {
        this.goods_model = goods_model;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getShoppingcart_number() {
        return shoppingcart_number;
    }

    public void setShoppingcart_number(String shoppingcart_number) {
        this.shoppingcart_number = shoppingcart_number;
    }

    /**
     * A non-static inner class. Its counts are ints, so missing keys read as 0 rather than null.
     */
    public class Evaluation implements Serializable {

        /**
         * count : 17
         * totality_evaluation : 3
         * content : {"content":"123456","purl":"/logo/wb.jpg","publishtime":"1508920353","gname":"【钟薛高】成都巴适牛油火锅","photo":"/upload/goodsphoto/55.jpg"}
         */

        private int count;
        private int totality_evaluation;
        /**
         * Holds the single nested review object shown in the sample, not a list of reviews.
         */
        private EvaluationContent content;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotality_evaluation() {
            return totality_evaluation;
        }

        public void setTotality_evaluation(int totality_evaluation) {
            this.totality_evaluation = totality_evaluation;
        }

        public EvaluationContent getContent() {
            return content;
        }

        public void setContent(EvaluationContent content) {
            this.content = content;
        }

    }

    /**
     * One carousel image. Its imgurl is a relative path beginning with /upload in the sample, so
     * it needs a base address before loading.
     */
    public class GoodsImage implements Serializable {

        /**
         * imgurl : /upload/goodsboxphoto/4404201704199774409.jpg
         * goodsid : 55
         */

        private String imgurl;
        private int goodsid;

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

    }

    /**
     * One selectable model option. Its model is a string label such as "1", "2" or "3" in the
     * sample, paired with the owning goodsid.
     */
    public class GoodsModel implements Serializable {

        /**
         * model : 1
         * goodsid : 55
         */

        private String model;
        private int goodsid;

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }

}
