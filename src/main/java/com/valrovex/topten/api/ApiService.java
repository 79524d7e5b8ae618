/*
 * Declares the app's backend HTTP calls as a Retrofit interface. Each method stands for one
 * request: the annotation gives its verb and path, the parameter annotations give its form fields,
 * query parameters or multipart parts, and the return type says how the body is parsed. Every
 * method returns an rx Observable, so calling it only prepares the request, which goes out when
 * the Observable is subscribed. Most bodies are parsed into BaseRespose around a typed payload;
 * three methods parse the body straight into their own bean. Several endpoints are declared two or
 * three times with the same request and different response types, so callers choose how the body
 * is typed.
 */
package com.valrovex.topten.api;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AdvertisingPageBean;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.bean.BankcardPageBean;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.bean.CartListBean;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CircleViewBean;
import com.valrovex.topten.bean.CommunityBean;
import com.valrovex.topten.bean.CommunityRecommend;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.bean.CouponPage;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.bean.DiscountPageUserBean;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.bean.DistributionRecordPageBean;
import com.valrovex.topten.bean.ExpressBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.GoodsBrowseBean;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsFixedClassifyBean;
import com.valrovex.topten.bean.GoodsGoodsCommentBean;
import com.valrovex.topten.bean.GoodsMainBean;
import com.valrovex.topten.bean.GoodsPageCollectListBean;
import com.valrovex.topten.bean.GoodsPageSearchBean;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;
import com.valrovex.topten.bean.HotGetBean;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.IntegralRecordPageBean;
import com.valrovex.topten.bean.KuaidiQueryBean;
import com.valrovex.topten.bean.MainGoodsType;
import com.valrovex.topten.bean.MouldBean;
import com.valrovex.topten.bean.NewUserNotice;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.bean.OrderCoupon;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.OrderOrderSnapshotBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RecevieCoupon;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;
import com.valrovex.topten.bean.RegionListBean;
import com.valrovex.topten.bean.ReportBean;
import com.valrovex.topten.bean.ShopCoupon;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.bean.ShopGoodsBean;
import com.valrovex.topten.bean.ShopPageCollectBean;
import com.valrovex.topten.bean.ShopRecommendShopBean;
import com.valrovex.topten.bean.ShopSearchShopBean;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.bean.StartImgBean;
import com.valrovex.topten.bean.TransferLogBean;
import com.valrovex.topten.bean.TransferPage;
import com.valrovex.topten.bean.TransferVip;
import com.valrovex.topten.bean.VersionGetapkBean;
import com.valrovex.topten.bean.ViewinvoiceBean;
import com.valrovex.topten.bean.Vip;
import com.valrovex.topten.bean.WXAccessTokenEntity;
import com.valrovex.topten.bean.WXUserInfo;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.home.bean.PlatformBean;
import com.valrovex.topten.ui.home.bean.QRCodeFreeTimesBean;
import com.valrovex.topten.ui.home.bean.StoreInfoBean;
import com.valrovex.topten.ui.main.bean.NoticeData;
import com.valrovex.topten.ui.me.bean.AddressInfo;
import com.valrovex.topten.ui.me.bean.ExpressCompany;
import com.valrovex.topten.ui.me.bean.FeeInfo;
import com.valrovex.topten.ui.me.bean.PagedList;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    /**
     * The only field is sessionId, so a null session sends a form body with no pairs at all rather
     * than the text "null".
     */
    @FormUrlEncoded
    @POST("api/logistics/list")
    Observable<BaseRespose<List<ExpressCompany>>> getLogisticsList(@Field("sessionId") String sessionId);

    /**
     * getNewNotice and getUnreadNewNotice send identical fields and differ only in path and
     * payload type. type is an int, so it is always present: a value of 2 goes out as type=2.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/getNewNotice")
    Observable<BaseRespose<NewUserNotice>> getNewNotice(@Field("sessionId") String sessionId
            , @Field("type") int type);

    @FormUrlEncoded
    @POST("v2/api/notice/getUnreadNewNotice")
    Observable<BaseRespose<NoticeData>> getUnreadNewNotice(@Field("sessionId") String sessionId
            , @Field("type") int type);

    /**
     * A POST with no parameters: Retrofit sends an empty request body. The raw BaseRespose has no
     * type argument, so any payload reaches callers untyped.
     */
    @POST("api/user/getNeedRealName")
    Observable<BaseRespose> getNeedRealName();

    /**
     * "." resolves to the base URL's own path, so this GET hits the base URL with test as its only
     * query parameter; test=1 gives a query string of ?test=1.
     */
    @GET(".")
    Observable<BaseRespose<MouldBean>> getMould(@Query("test") int test);

    /**
     * Carries no sessionId; the account is named only by the userId field. Both ints are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/user/updateUserSetup")
    Observable<BaseRespose> updateUserSetup(@Field("userId") int userId, @Field("step") int step);


    /**
     * All filters are Strings, so a caller can leave one out by passing null. An empty string is
     * sent as "sales=", which is not the same as leaving it out.
     */
    @FormUrlEncoded
    @POST("api/shop/ShopActivityGoods")
    Observable<BaseRespose<ShopGoodsBean>> getShopActivityGoods(@Field("shopid") int shopid
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("sales") String sales
            , @Field("price") String price
            , @Field("time") String time
            , @Field("title") String title
            , @Field("shopActivityid") String shopActivityid);

    @FormUrlEncoded
    @POST("api/shop/goods")
    Observable<BaseRespose<ShopGoodsBean>> getShopGoods(@Field("shopid") int shopid
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("sales") String sales
            , @Field("price") String price
            , @Field("time") String time
            , @Field("title") String title
            , @Field("one_label_id") String one_label_id
            , @Field("two_label_id") String two_label_id);

    /**
     * Twelve consecutive String filters, each omitted when null. Because they are positional, the
     * argument order at each call site must match this declaration exactly.
     */
    @FormUrlEncoded
    @POST("api/goods/pageSearch")
    Observable<BaseRespose<GoodsPageSearchBean>> searchGoods(@Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("search") String search
            , @Field("sales") String sales
            , @Field("price") String price
            , @Field("time") String time
            , @Field("one_label_id") String one_label_id
            , @Field("two_label_id") String two_label_id
            , @Field("three_label_id") String three_label_id
            , @Field("brandid") String brandid
            , @Field("province") String province
            , @Field("city") String city
            , @Field("specialZoneType") String specialZoneType
            , @Field("isarea") String isarea);

    /**
     * Shares the api/shop/view path with getShopView, but this one is a GET with query parameters
     * and an int shopid, and it parses into ShopDiscount rather than ShopViewBean.
     */
    @GET("api/shop/view")
    Observable<BaseRespose<ShopDiscount>> getShopDiscountView(
            @Query("shopid") int id, @Query("sessionId") String sessionId);

    /**
     * The payload is a list of cart entries under the BaseRespose wrapper.
     */
    @FormUrlEncoded
    @POST("api/cart/list")
    Observable<BaseRespose<List<CartListBean>>> getCartList(@Field("sessionId") String sessionId
    );

    @FormUrlEncoded
    @POST("api/address/delete")
    Observable<BaseRespose> deleteAddress(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * Paging ints are sent as decimal text: pageNumber 1 and pageSize 20 give
     * pageNumber=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("api/goods/pageCollect")
    Observable<BaseRespose<GoodsPageCollectListBean>> getPageCollectGoods(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/discount/pageUser")
    Observable<BaseRespose<DiscountPageUserBean>> getDiscountPageUser(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("state") int state);

    /**
     * Same path and payload type as getBalancePageByState; this variant also sends the int type
     * field, which the other leaves out entirely.
     */
    @FormUrlEncoded
    @POST("api/balance/page")
    Observable<BaseRespose<IntegralRecordPageBean>> getBalancePage(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("state") int state
            , @Field("type") int type);

    /**
     * Unlike the balance calls, state is a String here, so passing null drops the key from the
     * form. The response reuses IntegralRecordPageBean.
     */
    @FormUrlEncoded
    @POST("api/integral/record/page")
    Observable<BaseRespose<IntegralRecordPageBean>> getIntegralRecordPage(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("state") String state);

    /**
     * The parameter named orderProductId is sent under the key orderProductIdList as one String,
     * so any list formatting is done by the caller. refundOrderProduct posts to the same path with
     * a different set of fields.
     */
    @FormUrlEncoded
    @POST("api/order/refund")
    Observable<BaseRespose> refundOrder(@Field("sessionId") String sessionId
            , @Field("refund_id") int refund_id
            , @Field("orderId") int orderId
            , @Field("orderProductIdList") String orderProductId
            , @Field("type") int type
            , @Field("refund_types") int refund_types
            , @Field("urljson") String urljson
            , @Field("otherReason") String otherReason
            , @Field("remark") String remark);

    /**
     * urljson carries whatever text the caller passes as one form value; Retrofit percent-encodes
     * it like any other field.
     */
    @FormUrlEncoded
    @POST("api/order/comment")
    Observable<BaseRespose> commentOrder(@Field("sessionId") String sessionId
            , @Field("orderProductId") int orderProductId
            , @Field("type") int type
            , @Field("urljson") String urljsonString
            , @Field("content") String content);

    /**
     * Same path as refundOrder, but it sends a single int orderProductId and no refund_id,
     * refund_types or otherReason keys.
     */
    @FormUrlEncoded
    @POST("api/order/refund")
    Observable<BaseRespose> refundOrderProduct(@Field("sessionId") String sessionId
            , @Field("orderId") int orderId
            , @Field("orderProductId") int orderProductId
            , @Field("remark") String remark
            , @Field("urljson") String urljson
            , @Field("type") int type);

    @FormUrlEncoded
    @POST("api/user/systemLevel")
    Observable<BaseRespose<WxOrderPayBean>> setSystemLevel(@Field("sessionId") String sessionId
            , @Field("level") int level
            , @Field("paytype") int paytype
            , @FieldMap Map<String, String> prices);

    /**
     * json is sent verbatim as one form value alongside the int goodsId.
     */
    @FormUrlEncoded
    @POST("api/cart/add")
    Observable<BaseRespose> addCart(@Field("sessionId") String sessionId
            , @Field("goodsId") int goodsId
            , @Field("json") String json);

    /**
     * Unlike setSystemLevel's map, prices here is a single String field. verifyType and payType
     * are ints and always sent.
     */
    @FormUrlEncoded
    @POST("api/antifake/verifyPay")
    Observable<BaseRespose<WxOrderPayBean>> verifyPay(@Field("sessionId") String sessionId,
                                                      @Field("verifyType") int verifyType, @Field("qrCodeUrl") String qrCodeUrl, @Field("payType") int payType, @Field("prices") String prices);

    /**
     * imgList is one String field; user_id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("api/refund/issue")
    Observable<BaseRespose> issueRefund(@Field("sessionId") String sessionId
            , @Field("refund_id") int refund_id
            , @Field("content") String content
            , @Field("imgList") String imgList
            , @Field("user_id") int user_id);

    /**
     * Province and city go out by name, not by id, together with the shop id and a json string.
     */
    @FormUrlEncoded
    @POST("api/freight/getfreight")
    Observable<BaseRespose<FreightGetfreightBean>> getFreight(@Field("sessionId") String sessionId
            , @Field("shopid") int shopid
            , @Field("provinceName") String provinceName
            , @Field("cityName") String cityName
            , @Field("json") String json);

    /**
     * The same fields as saveAddress plus the int id of the address to change. defaulted is an
     * int, so it is sent on every update.
     */
    @FormUrlEncoded
    @POST("api/address/update")
    Observable<BaseRespose> updateAddress(@Field("sessionId") String sessionId
            , @Field("id") int id
            , @Field("province") String province
            , @Field("city") String city
            , @Field("region") String region
            , @Field("detailedAddress") String detailedAddress
            , @Field("name") String name
            , @Field("mobile") String mobile
            , @Field("defaulted") int defaulted);

    /**
     * The leading slash makes the path absolute: Retrofit keeps only the base URL's scheme and
     * host. The body is parsed straight into WXUserInfo with no BaseRespose wrapper, so this only
     * works on a Retrofit instance whose base URL points at the host serving that path.
     */
    @GET("/sns/userinfo")
    Observable<WXUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * Sends the receiving username and the int id under the v2 path.
     */
    @FormUrlEncoded
    @POST("v2/api/discount/user/give")
    Observable<BaseRespose> giveDiscount(@Field("sessionId") String sessionId
            , @Field("username") String username
            , @Field("id") int id);

    @FormUrlEncoded
    @POST("api/shop/searchShop")
    Observable<BaseRespose<ShopSearchShopBean>> searchShop(@Field("sessionId") String sessionId
            , @Field("title") String title
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * type is a String here, while getNoticePage sends an int type to v2/api/notice/page. reading
     * and the paging fields are ints.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/pageNew")
    Observable<BaseRespose<NoticePageBean>> getNoticePageNew(@Field("sessionId") String sessionId
            , @Field("type") String type
            , @Field("reading") int reading
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("v2/api/complaint/add")
    Observable<BaseRespose> addComplaint(@Field("sessionId") String sessionId
            , @Field("name") String name
            , @Field("complaintType") int complaintType
            , @Field("title") String shopName
            , @Field("content") String content
            , @Field("image") String imageUrl);

    /**
     * Sixteen fields, of which only orderId is an int, so each String left null drops out of the
     * form. reOrder2 and reOrder3 send the same request and differ only in the payload type
     * (String and raw).
     */
    @FormUrlEncoded
    @POST("api/order/reOrder")
    Observable<BaseRespose<WxOrderPayBean>> reOrder(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("orderId") int orderId
            , @Field("byUserId") String byuserId
            , @Field("shareCode") String shareCode
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("code") String code
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discountid") String discountid
            , @Field("json") String json
            , @Field("type") String type
            , @Field("cartids") String cartids
            , @Field("discount") String discount);

    /**
     * sessionId comes last here, unlike most methods, and the arguments are positional, so the
     * order at call sites matters.
     */
    @FormUrlEncoded
    @POST("api/user/changePhone")
    Observable<BaseRespose> changePhone(@Field("mobile") String mobile
            , @Field("code") String code
            , @Field("sessionId") String sessionId);

    /**
     * The double is turned into text with Double.toString: 12.5 gives "12.5", 10000000.0 gives
     * "1.0E7", and 0.1+0.2 gives "0.30000000000000004".
     */
    @FormUrlEncoded
    @POST("api/user/systemTransfer")
    Observable<BaseRespose> transferSystem(@Field("sessionId") String sessionId
            , @Field("title") String title
            , @Field("remark") String remark
            , @Field("transferPrice") double transferPrice);

    /**
     * sessionId is the third argument, not the first. addressId is an int, so it can't be omitted;
     * 0 goes out as addressId=0.
     */
    @FormUrlEncoded
    @POST("api/order/getOrderDetail")
    Observable<BaseRespose<OrderCoupon>> getOrderDetail(@Field("discount") String discount
            , @Field("json") String json
            , @Field("sessionId") String sessionId
            , @Field("addressId") int addressId
            , @Field("type") String type);

    /**
     * An absolute path with four query parameters. The body is parsed directly into
     * WXAccessTokenEntity with no BaseRespose wrapper.
     */
    @GET("/sns/oauth2/access_token")
    Observable<WXAccessTokenEntity> getWxAccessToken(@Query("appid") String appid
            , @Query("secret") String secret
            , @Query("code") String code
            , @Query("grant_type") String grant_type);

    /**
     * type is an int here, while microLetterLogin sends type as a String. On success the payload
     * is the same InformationBean that login and register return.
     */
    @FormUrlEncoded
    @POST("api/user/thirdPartyLoginBindings")
    Observable<BaseRespose<InformationBean>> bindThirdPartyLogin(@Field("mobile") String mobile
            , @Field("code") String code
            , @Field("head") String head
            , @Field("nick") String nick
            , @Field("type") int type
            , @Field("accessToken") String accessToken
            , @Field("unionid") String unionid
            , @Field("name") String name
            , @Field("idcard") String idcard);

    /**
     * Each String left null is omitted from the form, so only the non-null profile fields reach
     * the server.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<BaseRespose> updateUser(@Field("sessionId") String sessionId
            , @Field("head") String head
            , @Field("nick") String nick
            , @Field("sex") String sex
            , @Field("birthday") String birthday);

    /**
     * The payload is typed Object, so callers must inspect its runtime type themselves.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/addWithdrawalInfo")
    Observable<BaseRespose<Object>> addWithdrawalInfo(@Field("sessionId") String sessionId,
                                                      @Field("type") String type, @Field("openid") String openid,
                                                      @Field("wx_name") String wx_name, @Field("zfuName") String zfuName, @Field("zfbNumber") String zfbNumber, @Field("mobile") String mobile);

    /**
     * The parameter spelled provice is sent under the key province. This is the same field set as
     * updateAddress, minus the id.
     */
    @FormUrlEncoded
    @POST("api/address/save")
    Observable<BaseRespose> saveAddress(@Field("sessionId") String sessionId
            , @Field("province") String provice
            , @Field("city") String city
            , @Field("region") String region
            , @Field("detailedAddress") String detailedAddress
            , @Field("name") String name
            , @Field("mobile") String mobile
            , @Field("defaulted") int defaulted);

    /**
     * Eight String fields follow sessionId; each one left null is omitted.
     */
    @FormUrlEncoded
    @POST("api/user/invoice")
    Observable<BaseRespose> updateInvoice(@Field("sessionId") String sessionId
            , @Field("name") String name
            , @Field("duty_paragraph") String duty_paragraph
            , @Field("unit_address") String unit_address
            , @Field("phone") String phone
            , @Field("bank_deposit") String bank_deposit
            , @Field("bank_account") String bank_account
            , @Field("mailbox") String mailbox
            , @Field("state") String state);

    /**
     * The key is orderid in lowercase, while reOrder uses orderId; form keys are sent exactly as
     * written. groupPay2 and groupPay3 send the same request.
     */
    @FormUrlEncoded
    @POST("api/order/groupPay")
    Observable<BaseRespose<WxOrderPayBean>> groupPay(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("type") String type
            , @Field("orderid") String orderid
            , @Field("json") String json
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discount") String discount);

    /**
     * This overload adds the int isHelp before the map; Java picks between the two register
     * methods by their parameter lists. The imgUrls entries are appended as extra form pairs and
     * must not be null.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BaseRespose<InformationBean>> register(@Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("mobile") String mobile,
                                                      @Field("password") String password, @Field("repeatPassword") String repeatPassword, @Field("code") String code,
                                                      @Field("invitationCode") String invitationCode, @Field("nick") String nick, @Field("is_app") String is_app, @Field("name") String name,
                                                      @Field("idcard") String idcard, @Field("isHelp") int isHelp, @FieldMap Map<String, String> imgUrls);

    /**
     * All fourteen fields are Strings, amounts included, so the caller controls their exact text
     * and any field left null is dropped.
     */
    @FormUrlEncoded
    @POST("api/antifake/addCoreValidationOrder")
    Observable<BaseRespose<Object>> addCoreValidationOrder(@Field("sessionId") String sessionId
            , @Field("goodsOrderId") String goodsOrderId, @Field("recType") String recType, @Field("recId") String recId, @Field("mailId") String mailId, @Field("expressFee") String expressFee, @Field("price") String price,
                                                           @Field("totalPrice") String totalPrice, @Field("anSn") String anSn, @Field("manufacturerName") String manufacturerName, @Field("anPaperCode") String anPaperCode,
                                                           @Field("anPaperPic") String anPaperPic, @Field("payType") String payType, @Field("code") String code);

    /**
     * The same fields as reOrder without orderId. payOrder2 and payOrder3 send the identical
     * request with String and raw payloads.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<BaseRespose<WxOrderPayBean>> payOrder(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("byUserId") String byuserId
            , @Field("shareCode") String shareCode
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("code") String code
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discountid") String discountid
            , @Field("json") String json
            , @Field("type") String type
            , @Field("cartids") String cartids
            , @Field("discount") String discount);

    /**
     * Same as the other register overload but without isHelp, so that key is not sent at all.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BaseRespose<InformationBean>> register(@Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("mobile") String mobile,
                                                      @Field("password") String password, @Field("repeatPassword") String repeatPassword, @Field("code") String code,
                                                      @Field("invitationCode") String invitationCode, @Field("nick") String nick, @Field("is_app") String is_app, @Field("name") String name,
                                                      @Field("idcard") String idcard, @FieldMap Map<String, String> imgUrls);

    /**
     * Each map entry becomes one multipart part named by its key. Each part's Content-Type comes
     * from its RequestBody's media type.
     */
    @Multipart
    @POST("v2/api/commons/upload")
    Observable<BaseRespose<String>> uploadFile(@PartMap Map<String, okhttp3.RequestBody> params);

    /**
     * The part name embeds quote characters so the generated header reads name="head";
     * filename="head.jpg", giving the picture a filename. The params map parts are added beside
     * it.
     */
    @Multipart
    @POST("api/user/updateHead")
    Observable<BaseRespose> updateHead(@Part("head\"; filename=\"head.jpg") RequestBody picture, @PartMap Map<String, RequestBody> params);

    /**
     * Retrofit expands an array into one pair per element, so {3,5} sends arr[]=3&arr[]=5 with the
     * brackets percent-encoded. An empty array sends an empty form. The path "." is the base URL
     * itself.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<BaseRespose> postIntArray(@Field("arr[]") int[] arr);

    @GET("api/app/basic/get")
    Observable<BaseRespose<AppBasicGetBean>> getAppBasic();

    @FormUrlEncoded
    @POST("api/adv/adv/list")
    Observable<BaseRespose<List<AdvAdvListBean>>> getAdvAdvList(@Field("type") int type);

    /**
     * Same GET path as getShareCouponsByUse, but with the shop id sent under the key id and a
     * ShopCoupon payload instead of a list.
     */
    @GET("v2/api/discount/share/list")
    Observable<BaseRespose<ShopCoupon>> getShareCouponList(@Query("id") int shopId
            , @Query("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/user/viewinvoice")
    Observable<BaseRespose<ViewinvoiceBean>> getViewInvoice(
            @Field("sessionId") String sessionId);

    /**
     * shopid is an int, so a shop must always be named.
     */
    @FormUrlEncoded
    @POST("api/discount/available")
    Observable<BaseRespose<List<DiscountAvailableBean>>> getAvailableDiscount(@Field("sessionId") String sessionId,
                                                                              @Field("shopid") int shopid);

    /**
     * api/order/payment is declared three times with identical fields: this one types the payload
     * as WxOrderPayBean, getOrderPaymentString as String, and requestOrderPayment leaves it raw.
     */
    @FormUrlEncoded
    @POST("api/order/payment")
    Observable<BaseRespose<WxOrderPayBean>> getOrderPayment(@Field("sessionId") String sessionId
            , @Field("orderId") int orderId
            , @Field("payType") int payType);

    /**
     * Same path as getBalancePage, but it leaves the type key out of the form.
     */
    @FormUrlEncoded
    @POST("api/balance/page")
    Observable<BaseRespose<IntegralRecordPageBean>> getBalancePageByState(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("state") int state);

    /**
     * The int counterpart of getNoticePageNew, on the older v2/api/notice/page path.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/page")
    Observable<BaseRespose<NoticePageBean>> getNoticePage(@Field("sessionId") String sessionId
            , @Field("type") int type
            , @Field("reading") int reading
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * The zone id is a String; sales and price are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/goods/specialZone")
    Observable<BaseRespose<GoodsSpecialZoneBean>> getSpecialZoneGoods(@Field("specialZoneId") String specialZoneId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("sales") String sales
            , @Field("price") String price);

    /**
     * The same request as setSystemLevel, with the payload typed as a String.
     */
    @FormUrlEncoded
    @POST("api/user/systemLevel")
    Observable<BaseRespose<String>> setSystemLevelResult(@Field("sessionId") String sessionId
            , @Field("level") int level
            , @Field("paytype") int paytype
            , @FieldMap Map<String, String> prices);

    /**
     * commentid and userid are Strings and drop out when null; circleid is an int and is always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/circle/comment")
    Observable<BaseRespose> commentCircle(@Field("commentid") String commentid
            , @Field("circleid") int circleid
            , @Field("sessionId") String sessionId
            , @Field("userid") String userid
            , @Field("comment") String comment);

    /**
     * The raw BaseRespose carries the outcome; the goods id is passed as a String.
     */
    @FormUrlEncoded
    @POST("api/goods/isCollect")
    Observable<BaseRespose> isCollectGoods(@Field("sessionId") String sessionId
            , @Field("id") String id);

    /**
     * A GET whose parameters go into the URL query. Only pageNumber is sent for paging; there is
     * no page-size parameter. keyWords is omitted when null.
     */
    @GET("api/user/transferList")
    Observable<BaseRespose<TransferPage>> getTransferList(@Query("sessionId") String sessionId
            , @Query("keyWords") String keyWords
            , @Query("pageNumber") int pageNumber);

    /**
     * The same request as reOrder; only the payload type (String) differs.
     */
    @FormUrlEncoded
    @POST("api/order/reOrder")
    Observable<BaseRespose<String>> reOrder2(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("orderId") int orderId
            , @Field("byUserId") String byuserId
            , @Field("shareCode") String shareCode
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("code") String code
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discountid") String discountid
            , @Field("json") String json
            , @Field("type") String type
            , @Field("cartids") String cartids
            , @Field("discount") String discount);

    /**
     * price is a String, so the caller fixes its decimal text, unlike transferSystem's double.
     * topUp2 sends the same request with a WxOrderPayBean payload.
     */
    @FormUrlEncoded
    @POST("api/pay/topUp")
    Observable<BaseRespose<String>> topUp(@Field("sessionId") String sessionId
            , @Field("price") String price
            , @Field("type") String type);

    /**
     * Carries no sessionId; the account is named by mobile and verified by code.
     */
    @FormUrlEncoded
    @POST("api/user/updateForgetPassword")
    Observable<BaseRespose> updateForgetPassword(@Field("password") String password
            , @Field("repeatPassword") String repeatPassword
            , @Field("mobile") String mobile
            , @Field("code") String code);

    /**
     * type is sent as a String here, and unionid is omitted when null.
     */
    @FormUrlEncoded
    @POST("api/user/microLetterLogin")
    Observable<BaseRespose<InformationBean>> microLetterLogin(@Field("head") String head
            , @Field("nick") String nick
            , @Field("code") String code
            , @Field("type") String type
            , @Field("unionid") String unionid);

    /**
     * The same request as groupPay, typed String.
     */
    @FormUrlEncoded
    @POST("api/order/groupPay")
    Observable<BaseRespose<String>> groupPay2(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("type") String type
            , @Field("orderid") String orderid
            , @Field("json") String json
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discount") String discount);

    /**
     * The same request as payOrder, typed String.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<BaseRespose<String>> payOrder2(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("byUserId") String byuserId
            , @Field("shareCode") String shareCode
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("code") String code
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discountid") String discountid
            , @Field("json") String json
            , @Field("type") String type
            , @Field("cartids") String cartids
            , @Field("discount") String discount);

    /**
     * Uses the same quoted-name trick as updateHead, so the part is named image with filename
     * image.jpg.
     */
    @Multipart
    @POST("api/order/image")
    Observable<BaseRespose<String>> uploadOrderImage(@Part("image\"; filename=\"image.jpg") RequestBody picture
            , @PartMap Map<String, RequestBody> params);

    @GET("api/app/start/list")
    Observable<BaseRespose<List<StartImgBean>>> getStartImgList();

    /**
     * type is an int and always sent; the payload is one BannerBean, not a list.
     */
    @FormUrlEncoded
    @POST("api/banner/page")
    Observable<BaseRespose<BannerBean>> getBannerPage(@Field("type") int type);


    /**
     * Carries no sessionId; only the int id and the type String are sent.
     */
    @FormUrlEncoded
    @POST("api/user/cancelUserInfo")
    Observable<BaseRespose> cancelUserInfo(@Field("id") int id, @Field("type") String type);

    /**
     * One of four code requests (forget, binding, register, third-party binding) that each post
     * only a mobile field to their own path.
     */
    @FormUrlEncoded
    @POST("api/user/getForgetCode")
    Observable<BaseRespose> getForgetCode(@Field("mobile") String mobile);

    /**
     * Both the session and the int goods id are sent on every call.
     */
    @FormUrlEncoded
    @POST("api/goods/detail")
    Observable<BaseRespose<GoodsCommodityBean>> getGoodsDetail(@Field("sessionId") String sessionId, @Field("id") int id);

    /**
     * The same request as getOrderPayment with the payload typed as a String.
     */
    @FormUrlEncoded
    @POST("api/order/payment")
    Observable<BaseRespose<String>> getOrderPaymentString(@Field("sessionId") String sessionId
            , @Field("orderId") int orderId
            , @Field("payType") int payType);

    /**
     * pageSize comes before pageNumber, the reverse of most paging calls here. Both are ints, so
     * swapping them still compiles: (sid, 10, 1, state) asks for page 1 of size 10.
     */
    @FormUrlEncoded
    @POST("api/order/pageUser")
    Observable<BaseRespose<OrderPageUserBean>> getOrderPageUser(@Field("sessionId") String sessionId
            , @Field("pageSize") int pageSize
            , @Field("pageNumber") int pageNumber
            , @Field("state") int state);

    /**
     * Paging comes before the goods id and the int type filter here.
     */
    @FormUrlEncoded
    @POST("api/goods/goodsComment")
    Observable<BaseRespose<GoodsGoodsCommentBean>> getGoodsComment(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("id") int id
            , @Field("type") int type);

    /**
     * logisticsId is an int, while expressId and phone are Strings and are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/refund/delivery")
    Observable<BaseRespose> deliverRefund(@Field("sessionId") String sessionId
            , @Field("id") int id
            , @Field("logisticsId") int logisticsId
            , @Field("expressId") String expressId
            , @Field("phone") String phone);

    /**
     * The same request as setSystemLevel with a raw payload.
     */
    @FormUrlEncoded
    @POST("api/user/systemLevel")
    Observable<BaseRespose> setSystemLevel2(@Field("sessionId") String sessionId
            , @Field("level") int level
            , @Field("paytype") int paytype
            , @FieldMap Map<String, String> prices);

    /**
     * imageUrl goes out under the key image, and the int id is always sent.
     */
    @FormUrlEncoded
    @POST("v2/api/appeal/add")
    Observable<BaseRespose> addAppeal(@Field("sessionId") String sessionId
            , @Field("id") int id
            , @Field("title") String title
            , @Field("content") String content
            , @Field("image") String imageUrl);

    /**
     * orderProductId is a String here, though commentOrder takes it as an int.
     */
    @FormUrlEncoded
    @POST("api/order/orderSnapshot")
    Observable<BaseRespose<OrderOrderSnapshotBean>> getOrderSnapshot(@Field("sessionId") String sessionId
            , @Field("orderProductId") String orderProductId);

    /**
     * The same request as reOrder with a raw payload.
     */
    @FormUrlEncoded
    @POST("api/order/reOrder")
    Observable<BaseRespose> reOrder3(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("orderId") int orderId
            , @Field("byUserId") String byuserId
            , @Field("shareCode") String shareCode
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("code") String code
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discountid") String discountid
            , @Field("json") String json
            , @Field("type") String type
            , @Field("cartids") String cartids
            , @Field("discount") String discount);

    /**
     * The same request as topUp, typed WxOrderPayBean.
     */
    @FormUrlEncoded
    @POST("api/pay/topUp")
    Observable<BaseRespose<WxOrderPayBean>> topUp2(@Field("sessionId") String sessionId
            , @Field("price") String price
            , @Field("type") String type);

    /**
     * sessionId is the last argument; idcard, name and mobile come first.
     */
    @FormUrlEncoded
    @POST("api/user/realName")
    Observable<BaseRespose<RealNameBean>> realName(@Field("idcard") String idcard
            , @Field("name") String name
            , @Field("mobile") String mobile
            , @Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/bankcard/add")
    Observable<BaseRespose> addBankcard(@Field("sessionId") String sessionId
            , @Field("bankName") String bankName
            , @Field("bankAddress") String bankAddress
            , @Field("name") String name
            , @Field("icType") String icType);

    /**
     * The same request as groupPay with a raw payload.
     */
    @FormUrlEncoded
    @POST("api/order/groupPay")
    Observable<BaseRespose> groupPay3(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("type") String type
            , @Field("orderid") String orderid
            , @Field("json") String json
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discount") String discount);

    /**
     * The same request as payOrder with a raw payload.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<BaseRespose> payOrder3(@Field("sessionId") String sessionId
            , @Field("id") String id
            , @Field("byUserId") String byuserId
            , @Field("shareCode") String shareCode
            , @Field("addressid") String addressid
            , @Field("remark") String remark
            , @Field("paytype") String paytype
            , @Field("code") String code
            , @Field("integralType") String integralType
            , @Field("invoice") String invoice
            , @Field("discountid") String discountid
            , @Field("json") String json
            , @Field("type") String type
            , @Field("cartids") String cartids
            , @Field("discount") String discount);

    /**
     * Same path and part name (image) as uploadOrderImage; only the filename video.mp4 differs.
     * The media type comes from the RequestBody the caller builds.
     */
    @Multipart
    @POST("api/order/image")
    Observable<BaseRespose<String>> uploadOrderVideo(@Part("image\"; filename=\"video.mp4") RequestBody picture
            , @PartMap Map<String, RequestBody> params);


    @GET("api/app/guidance/list")
    Observable<BaseRespose<List<AdvertisingPageBean>>> getGuidanceList();

    @FormUrlEncoded
    @POST("api/user/getBindingPhoneCode")
    Observable<BaseRespose> getBindingPhoneCode(@Field("mobile") String mobile);

    /**
     * Posts the session and the int order id.
     */
    @FormUrlEncoded
    @POST("api/order/receiving")
    Observable<BaseRespose> receiveOrder(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * The raw-payload variant of api/order/payment.
     */
    @FormUrlEncoded
    @POST("api/order/payment")
    Observable<BaseRespose> requestOrderPayment(@Field("sessionId") String sessionId
            , @Field("orderId") int orderId
            , @Field("payType") int payType);

    /**
     * The int id selects which entry's comments are paged.
     */
    @FormUrlEncoded
    @POST("api/circle/commentPage")
    Observable<BaseRespose<CircleCommentPageBean>> getCommentPage(@Field("sessionId") String sessionId
            , @Field("id") int id
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * ids is a single String, so several cart ids have to be joined into it by the caller.
     */
    @FormUrlEncoded
    @POST("api/cart/delete")
    Observable<BaseRespose> deleteCart(@Field("sessionId") String sessionId
            , @Field("ids") String ids);

    /**
     * The three fields are sent as a form body; is_app is omitted when null.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseRespose<InformationBean>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("is_app") String is_app);

    /**
     * Every field is a String, and the result arrives as a String payload that the caller parses.
     */
    @FormUrlEncoded
    @POST("api/order/refundPirce")
    Observable<BaseRespose<String>> getRefundPrice(@Field("sessionId") String sessionId
            , @Field("orderProductId") String orderProductId
            , @Field("type") String type
            , @Field("orderId") String orderId);

    /**
     * A multipart upload using the quoted part name, so the part gets filename image.jpg.
     */
    @Multipart
    @POST("api/order/refundImage")
    Observable<BaseRespose<String>> uploadRefundImage(@Part("image\"; filename=\"image.jpg") RequestBody picture
            , @PartMap Map<String, RequestBody> params);

    @GET("api/hot/get")
    Observable<BaseRespose<List<HotGetBean>>> getHotList();

    @FormUrlEncoded
    @POST("api/user/getRegisterCode")
    Observable<BaseRespose> getRegisterCode(@Field("mobile") String mobile);

    /**
     * Sends the int refund id with the session.
     */
    @FormUrlEncoded
    @POST("api/order/cancelRefund")
    Observable<BaseRespose> cancelRefund(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * Like getOrderPageUser, pageSize comes first. It reuses OrderPageUserBean for the payload and
     * sends no state.
     */
    @FormUrlEncoded
    @POST("api/order/pageUserRefund")
    Observable<BaseRespose<OrderPageUserBean>> getRefundPageUser(@Field("sessionId") String sessionId
            , @Field("pageSize") int pageSize
            , @Field("pageNumber") int pageNumber);

    /**
     * labelid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("api/circle/page")
    Observable<BaseRespose<CommunityBean>> getCirclePage(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("labelid") int labelid);

    /**
     * saveWithdrawal sends only the price. saveAllWithdrawal posts to a different path and also
     * sends type.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/save")
    Observable<BaseRespose> saveWithdrawal(@Field("sessionId") String sessionId
            , @Field("price") String price);

    @FormUrlEncoded
    @POST("api/withdrawal/saveAll")
    Observable<BaseRespose> saveAllWithdrawal(@Field("sessionId") String sessionId
            , @Field("price") String price
            , @Field("type") String type);

    /**
     * The payload is untyped Object; pageType, id and otherParam are each omitted when null.
     */
    @FormUrlEncoded
    @POST("api/share/getPassword")
    Observable<BaseRespose<Object>> getSharePassword(@Field("sessionId") String sessionId, @Field("pageType") String pageType
            , @Field("id") String id, @Field("otherParam") String otherParam);

    /**
     * A multipart picture with filename image.jpg plus extra parts from the map; the payload is an
     * untyped Object.
     */
    @Multipart
    @POST("api/antifake/verifyPaper")
    Observable<BaseRespose<Object>> verifyPaper(@Part("image\"; filename=\"image.jpg") RequestBody picture
            , @PartMap Map<String, RequestBody> params);

    @GET("api/goods/main")
    Observable<BaseRespose<GoodsMainBean>> getGoodsMain();

    /**
     * The session alone selects whose information comes back.
     */
    @FormUrlEncoded
    @POST("api/user/information")
    Observable<BaseRespose<InformationBean>> getUserInformation(@Field("sessionId") String sessionId);

    /**
     * The int refund_id names the refund whose details are returned.
     */
    @FormUrlEncoded
    @POST("api/refund/refundDetail")
    Observable<BaseRespose<RefundDetailBean>> getRefundDetail(@Field("sessionId") String sessionId
            , @Field("refund_id") int refund_id);

    @FormUrlEncoded
    @POST("api/user/goodsBrowse")
    Observable<BaseRespose<GoodsBrowseBean>> getGoodsBrowse(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * A GET: all four values become query parameters, and the ints are always present.
     */
    @GET("v2/api/discount/user/one")
    Observable<BaseRespose<CouponPage>> getUserDiscount(@Query("sessionId") String sessionId
            , @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("state") int state);

    /**
     * The password goes out as a form field; the result is an untyped Object.
     */
    @FormUrlEncoded
    @POST("api/share/decodePassword")
    Observable<BaseRespose<Object>> decodeSharePassword(@Field("sessionId") String sessionId, @Field("password") String password);

    /**
     * The Java parameter id is sent under the key shareUrl.
     */
    @FormUrlEncoded
    @POST("api/share/shareVerify")
    Observable<BaseRespose<StoreInfoBean>> verifyShare(@Field("sessionId") String sessionId, @Field("shareType") String shareType, @Field("shareUrl") String id);

    /**
     * type, wxId and zfbId are each omitted when null.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/delete")
    Observable<BaseRespose<Object>> deleteWithdrawal(@Field("sessionId") String sessionId, @Field("type") String type,
                                                     @Field("wxId") String wxId, @Field("zfbId") String zfbId);

    @GET("api/shop/recommendShop")
    Observable<BaseRespose<List<ShopRecommendShopBean>>> getRecommendShop();


    /**
     * A GET, so the accessToken travels in the query string of the URL.
     */
    @GET("api/user/appqqLogin")
    Observable<BaseRespose<InformationBean>> loginAppQq(@Query("accessToken") String accessToken);


    /**
     * The path starts with system/ rather than api/, but it is still relative to the base URL.
     */
    @FormUrlEncoded
    @POST("system/kuaidi/query")
    Observable<BaseRespose<KuaidiQueryBean>> queryKuaidi(@Field("sessionId") String sessionId, @Field("id") int id);

    @FormUrlEncoded
    @POST("api/address/page")
    Observable<BaseRespose<AddressPageBean>> getAddressPage(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * Same path as getShareCouponList, but with paging and use_type, and the payload is a
     * List<Coupon>.
     */
    @GET("v2/api/discount/share/list")
    Observable<BaseRespose<List<Coupon>>> getShareCouponsByUse(@Query("sessionId") String sessionId
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
            , @Query("use_type") int useType);

    /**
     * A POST with form fields and a String shopid, parsed into ShopViewBean; getShopDiscountView
     * uses a GET on the same path.
     */
    @FormUrlEncoded
    @POST("api/shop/view")
    Observable<BaseRespose<ShopViewBean>> getShopView(@Field("sessionId") String sessionId, @Field("shopid") String id);

    /**
     * A GET with three query parameters, each omitted when null. The raw payload carries the
     * outcome.
     */
    @GET("api/user/deviceTokens")
    Observable<BaseRespose> uploadDeviceTokens(@Query("sessionId") String sessionId, @Query("deviceTokens") String deviceTokens, @Query("clientType") String clientType);

    /**
     * Every argument is a String, so any of them can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("api/antifake/setLogisticsNumber")
    Observable<BaseRespose<Object>> setLogisticsNumber(@Field("sessionId") String sessionId,
                                                       @Field("id") String id, @Field("expressNumber") String expressNumber, @Field("logisticsId") String logisticsId);

    /**
     * Reuses GoodsClasifyBean for the circle categories.
     */
    @GET("api/circle/classify")
    Observable<BaseRespose<List<GoodsClasifyBean>>> getCircleClassify();

    /**
     * Like the other code requests, it posts only the mobile field.
     */
    @FormUrlEncoded
    @POST("api/user/getThirdPartyLoginBindingsCode")
    Observable<BaseRespose> getThirdPartyLoginBindingsCode(@Field("mobile") String mobile);

    /**
     * The same fields as deleteOrder, but posted to api/order/deleteUserOrder.
     */
    @FormUrlEncoded
    @POST("api/order/deleteUserOrder")
    Observable<BaseRespose> deleteUserOrder(@Field("sessionId") String sessionId
            , @Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("api/shop/pageCollect")
    Observable<BaseRespose<ShopPageCollectBean>> getShopPageCollect(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * Takes the same parameters as getShareCouponsByUse but uses the listLife path.
     */
    @GET("v2/api/discount/share/listLife")
    Observable<BaseRespose<List<Coupon>>> getLifeShareCoupons(@Query("sessionId") String sessionId
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
            , @Query("use_type") int useType);

    /**
     * noticeIdList is one String that holds whatever id list the caller formats.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/delete")
    Observable<BaseRespose> deleteNotice(@Field("sessionId") String sessionId
            , @Field("noticeIdList") String noticeIdList);

    /**
     * Paging values are Strings here, so a null page number or size is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/antifake/listOrder")
    Observable<BaseRespose<PagedList>> getAntifakeOrders(@Field("sessionId") String sessionId,
                                                         @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    /**
     * The body is parsed straight into VersionGetapkBean with no BaseRespose wrapper.
     */
    @FormUrlEncoded
    @POST("api/app/version/one")
    Observable<VersionGetapkBean> getAppVersion(@Field("version") String version, @Field("type") String type);

    @GET("api/goods/fixedClassify")
    Observable<BaseRespose<List<GoodsFixedClassifyBean>>> getFixedClassify();

    @FormUrlEncoded
    @POST("api/user/exit")
    Observable<BaseRespose> exit(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/order/delete")
    Observable<BaseRespose> deleteOrder(@Field("sessionId") String sessionId
            , @Field("orderId") int orderId);

    /**
     * Both the cart id and number are ints and always sent.
     */
    @FormUrlEncoded
    @POST("api/cart/updateAdd")
    Observable<BaseRespose> updateCartAdd(@Field("sessionId") String sessionId
            , @Field("cartId") int cartId
            , @Field("number") int number);

    /**
     * Each label id is omitted when null, so a caller can send none, one or both.
     */
    @FormUrlEncoded
    @POST("api/goods/clasify")
    Observable<BaseRespose<List<GoodsClasifyBean>>> getGoodsClassify(@Field("one_label_id") String one_label_id
            , @Field("two_label_id") String two_label_id);

    /**
     * shopId and cityId are Strings; the result is a typed FeeInfo.
     */
    @FormUrlEncoded
    @POST("api/antifake/verifyFee")
    Observable<BaseRespose<FeeInfo>> verifyFee(@Field("sessionId") String sessionId, @Field("shopId") String shopId, @Field("cityId") String cityId);

    @GET("v2/api/complaintType")
    Observable<BaseRespose<ReportBean>> getComplaintType();

    /**
     * The key is phone, not the mobile key used by the code requests.
     */
    @FormUrlEncoded
    @POST("api/user/getByPhone")
    Observable<BaseRespose<RegGetByPhoneBean>> getByPhone(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/address/updateDefaulted")
    Observable<BaseRespose> updateDefaulted(@Field("sessionId") String sessionId
            , @Field("id") int id);

    @FormUrlEncoded
    @POST("api/distribution/record/page")
    Observable<BaseRespose<DistributionRecordPageBean>> getDistributionRecordPage(@Field("sessionId") String sessionId
            , @Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize);

    /**
     * A POST with a session that returns PlatformBean, unlike the parameterless GET getAppBasic.
     */
    @FormUrlEncoded
    @POST("api/app/basic/setting")
    Observable<BaseRespose<PlatformBean>> getAppBasicSetting(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/circle/view")
    Observable<BaseRespose<CircleViewBean>> getCircleView(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * api/user/transferOrder is declared three times with the same fields: this one types the
     * payload as WxOrderPayBean, transferOrderResult as String, and transferOrderRequest leaves it
     * raw.
     */
    @FormUrlEncoded
    @POST("api/user/transferOrder")
    Observable<BaseRespose<WxOrderPayBean>> transferOrder(@Field("sessionId") String sessionId
            , @Field("transferId") int transferId
            , @Field("paytype") int paytype);

    @FormUrlEncoded
    @POST("api/user/invitationCode")
    Observable<BaseRespose> setInvitationCode(@Field("sessionId") String sessionId
            , @Field("superInvitationCode") String superInvitationCode);

    /**
     * The count arrives as a String payload, so the caller converts it to a number.
     */
    @FormUrlEncoded
    @POST("api/cart/getNumber")
    Observable<BaseRespose<String>> getCartNumber(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/circle/praise")
    Observable<BaseRespose> praiseCircle(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * The same request as transferOrder, typed String.
     */
    @FormUrlEncoded
    @POST("api/user/transferOrder")
    Observable<BaseRespose<String>> transferOrderResult(@Field("sessionId") String sessionId
            , @Field("transferId") int transferId
            , @Field("paytype") int paytype);

    @FormUrlEncoded
    @POST("api/user/shareTitle")
    Observable<BaseRespose> setShareTitle(@Field("sessionId") String sessionId
            , @Field("shareTitle") String shareTitle);

    /**
     * The payload is the nested AddressPageBean.ListBean, a single address rather than a page of
     * them.
     */
    @FormUrlEncoded
    @POST("api/address/get")
    Observable<BaseRespose<AddressPageBean.ListBean>> getAddress(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/circle/playback")
    Observable<BaseRespose> playbackCircle(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * The same request as transferOrder with a raw payload.
     */
    @FormUrlEncoded
    @POST("api/user/transferOrder")
    Observable<BaseRespose> transferOrderRequest(@Field("sessionId") String sessionId
            , @Field("transferId") int transferId
            , @Field("paytype") int paytype);

    @FormUrlEncoded
    @POST("api/antifake/verifyQRCode")
    Observable<BaseRespose<IdentifyBean>> verifyQRCode(@Field("sessionId") String sessionId,
                                                       @Field("qrCodeUrl") String qrCodeUrl);

    @FormUrlEncoded
    @POST("api/bankcard/page")
    Observable<BaseRespose<List<BankcardPageBean>>> getBankcardPage(@Field("sessionId") String sessionId);

    /**
     * The payload is the nested CircleCommentPageBean.ListBean for the given int id.
     */
    @FormUrlEncoded
    @POST("api/circle/subordinate")
    Observable<BaseRespose<CircleCommentPageBean.ListBean>> getSubordinate(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * Both the int id and the number are always sent.
     */
    @FormUrlEncoded
    @POST("v2/api/discount/share/exchange")
    Observable<BaseRespose> exchangeShare(@Field("sessionId") String sessionId
            , @Field("id") int id
            , @Field("number") int number);

    @FormUrlEncoded
    @POST("api/antifake/getQRCodeFreeTimes")
    Observable<BaseRespose<QRCodeFreeTimesBean>> getQRCodeFreeTimes(@Field("sessionId") String sessionId, @Field("qrCodeUrl") String qrCodeUrl);

    /**
     * The session alone selects the WithdrawalInfo that is returned.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/page")
    Observable<BaseRespose<WithdrawalInfo>> getWithdrawalPage(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/circle/commentPraise")
    Observable<BaseRespose> praiseComment(@Field("sessionId") String sessionId
            , @Field("id") int id);

    @FormUrlEncoded
    @POST("api/antifake/receiving")
    Observable<BaseRespose<Object>> receiveAntifake(@Field("sessionId") String sessionId, @Field("id") String id);

    /**
     * A GET whose payload is a list of the nested CirclePageBean.ListBean type.
     */
    @GET("api/circle/pick")
    Observable<BaseRespose<List<CirclePageBean.ListBean>>> getCirclePick(@Query("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/bankcard/defaultState")
    Observable<BaseRespose> setBankcardDefault(@Field("sessionId") String sessionId
            , @Field("bankCardId") int bankCardId);

    /**
     * noticeId is a String and is dropped when null; the payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/setReadNotice")
    Observable<BaseRespose<Object>> setReadNotice(@Field("sessionId") String sessionId, @Field("noticeId") String noticeId);

    @GET("api/circle/circleIndex")
    Observable<BaseRespose<CommunityRecommend>> getCircleIndex(@Query("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/bankcard/delete")
    Observable<BaseRespose> deleteBankcard(@Field("sessionId") String sessionId
            , @Field("bankCardId") int bankCardId);

    @FormUrlEncoded
    @POST("api/antifake/address")
    Observable<BaseRespose<AddressInfo>> getAntifakeAddress(@Field("sessionId") String sessionId, @Field("shopId") String shopId);

    /**
     * pid is omitted when null, so the request then carries an empty form body.
     */
    @FormUrlEncoded
    @POST("api/region/list")
    Observable<BaseRespose<List<RegionListBean>>> getRegionList(@Field("pid") String pid);

    /**
     * parent is a String that is omitted when null; shopid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("api/shop/classification")
    Observable<BaseRespose<List<GoodsClasifyBean>>> getShopClassification(@Field("parent") String parent
            , @Field("shopid") int shopid);

    @FormUrlEncoded
    @POST("api/address/delall")
    Observable<BaseRespose> deleteAllAddress(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("api/shop/isCollectCancel")
    Observable<BaseRespose> cancelShopCollect(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * Carries no sessionId; only the String id is sent.
     */
    @FormUrlEncoded
    @POST("api/goods/member")
    Observable<BaseRespose<List<OrderDetailsBean>>> getGoodsMember(@Field("id") String id);

    /**
     * addDiscount POSTs the values as form fields, while addDiscountGet sends the same two values
     * as query parameters on the same path.
     */
    @FormUrlEncoded
    @POST("api/discount/add")
    Observable<BaseRespose> addDiscount(@Field("sessionId") String sessionId
            , @Field("id") int id);

    /**
     * The only path under v1/; type is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/api/columns/list")
    Observable<BaseRespose<List<MainGoodsType>>> getColumnsList(@Field("type") String type);

    @GET("api/discount/add")
    Observable<BaseRespose> addDiscountGet(@Query("sessionId") String sessionId
            , @Query("id") int id);

    @GET("api/user/system")
    Observable<BaseRespose<Vip>> getSystemVip(@Query("sessionId") String sessionId);

    /**
     * A GET; type is an int and always sent.
     */
    @GET("v2/api/notice/one")
    Observable<BaseRespose<RecevieCoupon>> getNoticeOne(@Query("sessionId") String sessionId
            , @Query("type") int type);

    @GET("api/user/transferLog")
    Observable<BaseRespose<TransferLogBean>> getTransferLog(@Query("sessionId") String sessionId);

    /**
     * The int transferId names the transfer to delete.
     */
    @FormUrlEncoded
    @POST("api/user/transferDelete")
    Observable<BaseRespose> deleteTransfer(@Field("sessionId") String sessionId
            , @Field("transferId") int transferId);

    @GET("api/refund/deliveryList")
    Observable<BaseRespose<List<ExpressBean>>> getDeliveryList(@Query("sessionId") String sessionId);

    /**
     * A GET; the int transferId is always sent as a query parameter.
     */
    @GET("api/user/transferDetail")
    Observable<BaseRespose<TransferVip>> getTransferDetail(@Query("sessionId") String sessionId
            , @Query("transferId") int transferId);

    /**
     * The payload is a boxed Integer, so unboxing it into an int at the caller throws
     * NullPointerException when the payload is null.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/count")
    Observable<BaseRespose<Integer>> getNoticeCount(@Field("sessionId") String sessionId);

    /**
     * A GET; the int refund_id is always sent as a query parameter.
     */
    @GET("api/refund/issueList")
    Observable<BaseRespose<List<DisputeBean>>> getIssueList(@Query("sessionId") String sessionId
            , @Query("refund_id") int refund_id);

    /**
     * Posts only the session to the bulkOk path and returns a raw payload.
     */
    @FormUrlEncoded
    @POST("v2/api/notice/bulkOk")
    Observable<BaseRespose> markAllNoticeRead(@Field("sessionId") String sessionId);

    /**
     * A GET with the session and an int id; the payload is a single Coupon.
     */
    @GET("v2/api/discount/share/view")
    Observable<BaseRespose<Coupon>> getShareView(
            @Query("sessionId") String sessionId,
            @Query("id") int id);

}
