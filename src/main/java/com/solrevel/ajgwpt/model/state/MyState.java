/*
 * Gathers the app's shared constants: storage and intent keys, integer codes for requests, screen
 * jumps and refreshes, login and payment type strings, and third-party app settings. One static
 * lookup turns a server error code string into a Chinese message for display. Several integer
 * codes reuse the same values across groups, so each value only has meaning within the place that
 * reads it.
 */
package com.solrevel.ajgwpt.model.state;

public class MyState {

    /**
     * 保存到购物车
     */
    public static final String saveToBasket_Key = "saveToBasket";

    /**
     * 接口返回状态------------------------------------------------------------start
     */
    public static final int requestOne = 1;
    /**
     * The request codes run 1 to 10 and share their values with the jump codes below and with the
     * camera and album request codes.
     */
    public static final int requestTwo = 2;
    public static final int requestThree = 3;
    public static final int requestFour = 4;
    public static final int requestFive = 5;
    public static final int requestSix = 6;
    public static final int requestSeven = 7;
    public static final int requestEight = 8;
    public static final int requestNine = 9;
    public static final int requestTen = 10;
    /**
     * The point status codes are 171 for adding points, 172 for deducting points and 0 for all
     * entries.
     */
    public static final int Status_PointAdd = 171;
    public static final int Status_PointCut = 172;
    public static final int Status_PointAll = 0;

    /**
     * 轮播图------------
     */
    public static String Banner_key = "banner_key";

    /**
     * 登录过没------------
     */
    public static String isFirstLogin = "firstLogin";

    /**
     * 用户信息------------
     */
    public static String UserInfo_Key = "userInfo";
    /**
     * 登录方式------------
     */
    public static String Login_Way_Key = "login_way";
    public static final int login_type = 1;//登录
    public static final int identity_type = 2;//忘记密码
    public static final int register_type = 3;//注册

    /**
     * 运维电话------------
     */
    public static String OnLine_phone = "online_phone";

    /**
     * 客服电话------------
     */
    public static String Service_phone = "service_phone";

    /**
     * 接口返回状态------------------------------------------------------------end
     */

    /**
     * 跳转首页状态------------------------------------------------------------start
     */
    public static final int homeLink = 1;
    /**
     * The jump codes run without gaps from 1 to 45 and then switch to the 1000 range.
     */
    public static final int newInfo = 2;//新鲜资讯
    public static final int homeActivity = 3;//每日活动
    public static final int installWorker = 4;//邀请工人安装
    public static final int collectGoods = 5;//收藏的商品
    public static final int collectWorker = 6;//收藏的工人
    public static final int version = 7;//版本更新
    public static final int category = 8;//分类
    public static final int hotWord = 9;//热词
    public static final int aboutUs = 10;//关于我们
    public static final int goodsDetails = 11;//商品详情
    public static final int workerCollected = 12;//工人收藏成功
    public static final int categoryList = 13;//分类下商品列表
    public static final int newGoodsRecommend = 14;
    public static final int changeUserInfo = 15;//修改个人信息资料
    public static final int upLoadAvatar = 16;//上传头像
    public static final int goodsCollected = 17;//商品收藏
    public static final int shopGoodsList = 18;//工人服务商店铺中的商品
    public static final int login = 19;//登录
    public static final int feedback = 20;//意见反馈
    public static final int newMessage = 21;//新消息
    public static final int messageList = 22;//消息列表
    public static final int shopCarList = 23;//购物车商品列表
    public static final int shopCarSelectList = 24;//购物车选中商品列表
    public static final int getAddressList = 25;//获取地址列表
    public static final int addAddress = 26;//添加地址
    public static final int changeAddress = 27;//修改收货地址
    public static final int createOrder = 28;//创建订单
    public static final int getOrderList = 29;//获取订单列表
    public static final int alipay = 30;//阿里支付
    public static final int wxPay = 31;//微信支付
    public static final int identityByPhone = 32;//通过手机号绑定微信
    public static final int resetPassword = 33;//重设置密码
    public static final int registerCode = 34;//验证码注册
    public static final int register = 35;//注册
    public static final int homeActivityContent = 36;//活动内容
    public static final int shopCarDelete = 37;//删除购物车
    public static final int shopCarEdit = 38;//编辑购物车
    public static final int finish = 39;//退出
    public static final int modelCategory = 40;//分类
    public static final int comment = 41;//评价现有的订单
    public static final int deleteOrder = 42;//删除订单
    public static final int getComment = 43;//获取评价信息
    public static final int finishMainActivity = 44;//关闭主界面
    public static final int affirmOrder = 45;//确认收货
    /**
     * add_order_success and goodsInfo share the value 1001, so a receiver can tell them apart only
     * by the context in which the code arrives.
     */
    public static final int add_order_success = 1001;//下单成功跳转到首页或跳转到订单列表
    public static final int goodsInfo = 1001;
    /**
     * goods_category shares the value 1002 with refreshShopCar.
     */
    public static final int goods_category = 1002;//跳转到分类界面
    /**
     * 跳转首页状态------------------------------------------------------------end
     */

    /**
     * 商品详情==  1= 从商品进入，2=购物车进入，3=注册进入
     */
    public static final int refreshMine = 1003;
    /**
     * In the 1000 range, pay_success is 1000, refreshMine is 1003, refreshOrder is 1004 and
     * village is 1005. Only 1001 and 1002 appear twice.
     */
    public static final int pay_success = 1000;
    /**
     * The entry sources for the goods detail screen are 100 for goods, 200 for the basket and 300
     * for registration.
     */
    public static final int fromGoods = 100;
    public static final int fromBuyCar = 200;
    public static final int fromRegister = 300;
    public static final int refreshShopCar = 1002;
    public static final int village = 1005;
    /**
     * 商品详情《==
     */
    /**
     * 刷新订单
     */
    public static final int refreshOrder = 1004;

    /**
     * These request codes take 1, 2 and 3, the same values as requestOne through requestThree.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_ALBUM_LIST = 3;

    /**
     * TYPE_TEXT and TYPE_PHONE mark whether a field takes text or a phone number. NICKNAME and
     * MOBILEPHONE hold user-visible prompt text that asks for a nickname or a phone number.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PHONE = 2;

    public static final String NICKNAME = "填写昵称";
    public static final String MOBILEPHONE = "填写电话号码";
    public static final String FROM_SETUP = "setup";
    public static final String FROM_ADD = "add";
    public static final String FROM_EDIT = "edit";
    public static final String FROM_ORDER = "order";

    public static final String BUY_CAR="buy_car";
    public static final String SELECT_BANKCARD="select";
    /*
    最新的商品商品
     */
    public static final String NEW_PRODUCT="1";
    /*
    在售商品
     */
    public static final String ONSALE_PRODUCT="34";


    /********************第三方登录类型*************************************************************/
    public static final String Login_Third="thrid";
    /**
     * login_wx holds the same "wx" text as ORDER_PAY_WX, so one string serves both the login type
     * and the payment type.
     */
    public static final String login_wx = "wx";
    public static final String login_qq = "qq";
    public static final String login_xl = "xl";
    public static final String LOGIN_OUT = "login_out";
    /*********************************************************************/

    //设置别名类型，开启
    public static final int JPush_Open = 100;

    /**
     * The alias switch values 100 and 200 equal fromGoods and fromBuyCar.
     */
    public static final int JPush_Close = 200;

    public static final String DELETE = "DELETE_BUY_CAR_GOODS";
    public static String  order_Search="order_SearchHistory";
    public static String goods_Search = "goods_SearchHistory";

    /**********************支付方式****************************(订单支付)*/
    public static final String ORDER_PAY_WX = "wx";
    public static final String ORDER_PAY_ALIPAY = "alipay";
    //跳转下单成功界面显示方式
    public static final String fromPay = "pay";




    //微信的APPID
    public static final String wxAppId = "YOUR_WX_APP_ID";
    /*应用Key*/
    public static final String APP_KEY = "YOUR_APP_KEY";
    /*应用Secret*/
    public static final String secret = "YOUR_APP_SECRET";
    /*应用ID*/
    public static final String mAppId = "YOUR_APP_ID";
    /*修改密码或忘记密码*/
    public static final String FORGET_PASSWORD = "forget";
    public static final String CHANGE_PASSWORD = "change";
    public static final String LOGIN = "login";

/****
 * code解析
 * @param code
 */

    public static String getCodeMessage(String code) {
        // The result stays null when no case matches. For example, "1001" returns the wrong
        // username or password message, while "1005" has no case and returns null, so callers must
        // allow for a missing message.
        String reason = null;
        // A switch on a String throws NullPointerException when code is null, so the argument must
        // not be null.
        switch (code) {
            // "999" gives the general message asking the user to try again later.
            case "999":
                reason = "出现故障请稍候再试";
                break;
            // The 1000s cases cover account and activity limits: bad credentials, an already
            // registered account, no linked WeChat, a missing product or message, the daily draw
            // and points caps, an illegal invite code and a taken username.
            case "1001":
                reason = "用户名或密码错误";
                break;
            case "1002":
                reason = "该账号已被注册";
                break;
            case "1003":
                reason = "用户未绑定微信";
                break;
            case "1004":
                reason = "产品不存在";
                break;
            case "1006":
                reason = "消息不存在";
                break;
            case "1007":
                reason = "已超过今日抽奖的次数";
                break;
            case "1008":
                reason = "已超出每日获取积分的最大数";
                break;
            case "1009":
                reason = "用户邀请码非法";
                break;
            case "1011":
                reason = "该用户名已被使用";
                break;
            // Codes 2001 to 2005 report problems with goods: not on sale, not enough stock,
            // promotion ended, item missing, or already exchanged once.
            case "2001":
                reason = "商品未上架";
                break;
            case "2002":
                reason = "商品库存不足";
                break;
            case "2003":
                reason = "商品促销活动结束";
                break;
            case "2004":
                reason = "商品不存在";
                break;
            case "2005":
                reason = "商品已退换，不能再次进行退换";
                break;
            // The 4001 to 6001 cases cover ordering not being allowed, a payment password that is
            // not set or is wrong, and an illegal submission.
            case "4001":
                reason = "暂时不允许下单";
                break;
            case "5001":
                reason = "未设置支付密码";
                break;
            case "5002":
                reason = "支付密码错误";
                break;
            case "6001":
                reason = "提交非法";
                break;
            case "7001":
                reason = "未设置支付方式";
                break;
            // 7003 comes before 7002 in the source, but the order of string cases has no effect on
            // which one matches.
            case "7003":
                reason = "购物车异常";
                break;
            case "7002":
                reason = "购物车为空";
                break;
            // The 8001 to 30001 cases cover too few or invalid points, no goods selected, address
            // errors, delivery method errors and an invoice type that is not set.
            case "8001":
                reason = "用户积分不足";
                break;
            case "8002":
                reason = "用户积分非法";
                break;
            case "9001":
                reason = "未选择商品";
                break;
            case "10001":
                reason = "收货地址出错";
                break;
            case "10002":
                reason = "地址未设置";
                break;
            case "20001":
                reason = "请重新选择配送方式";
                break;
            case "20002":
                reason = "运输方式出错";
                break;
            case "30001":
                reason = "发票类型未设置";
                break;
            // Codes 40001 to 40004 are order errors: no such order, no WeChat prepayment, order
            // not reviewed, and an order that cannot be deleted.
            case "40001":
                reason = "订单不存在";
                break;
            case "40002":
                reason = "微信预支付不存在";
                break;
            case "40003":
                reason = "订单未审核";
                break;
            case "40004":
                reason = "该订单不能被删除";
                break;
            // Codes 50001 to 50003 are review errors: sensitive words in the text, an unfinished
            // order, or goods already reviewed.
            case "50001":
                reason = "评价中有敏感词，请重新填写";
                break;
            case "50002":
                reason = "订单未完成，暂不能评价";
                break;
            case "50003":
                reason = "该商品已评价";
                break;
        }
        return reason;
    }
}
