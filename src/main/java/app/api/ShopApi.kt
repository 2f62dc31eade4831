/*
 * Lists the shop's HTTP endpoints for Retrofit: product details and prices, order generation,
 * cancellation and status, payment, the cart, product search, cancel reasons and the delivery
 * address book. Two families of paths sit side by side. JSON endpoints under api/ take a prebuilt
 * RequestBody or query parameters, and form-encoded wapapp endpoints send a token and other form
 * fields. Some operations exist under both a plain and a v2 path, and for product info and order
 * generation the response beans differ, so a caller must decode with the bean that matches the
 * path it calls. The interface holds no state, and nothing here fixes the order of the order,
 * payment and status calls.
 */
package app.api

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.shop.GameProductBean
import com.evsazo.game.api.beans.shop.GenerateOrderBean
import com.evsazo.game.api.beans.shop.OrderPayBean
import com.evsazo.game.api.beans.shop.ShareGoodsBean
import com.evsazo.game.api.beans.shop.SearchShopBean
import com.evsazo.game.api.beans.shop.ShopCancelOrderType
import com.evsazo.game.api.beans.shop.ShopGameBuyBean
import com.evsazo.game.api.beans.shop.ShopGameCarBean
import com.evsazo.game.api.beans.shop.ShopGameDetailBean
import com.evsazo.game.api.beans.shop.ShopGameOrderListBean
import com.evsazo.game.api.beans.shop.ShopNumPriceBean
import com.evsazo.game.api.beans.shop.ShopOrderUnPayDetailBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.Call
import okhttp3.RequestBody
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.AddrBean
import com.evsazo.game.api.beans.personalCenter.UserAddrBean

interface ShopApi {
    /** 根据订单号获取订单状态 */
    @GET("api/3dm-app-mall/app/order/status")
    fun getOrderStatus(
        @Query("orderNo") orderNo: String?
    ): Observable<NewBaseBean<Map<String, String>>>

    /** 获取商店分享商品列表 */
    @GET("api/3dm-activities/store/{storeId}/share")
    fun shareGoods(
        @Path("storeId") shareGoodsId: String
    ): Observable<NewBaseBean<List<ShareGoodsBean>>>

    /** 加载支付信息 */
    @POST("api/3dm-pay/pay/order")
    fun payOrder(@Body json: RequestBody): Observable<NewBaseBean<OrderPayBean>>

    /** 根据商品获取详情信息 */
    @GET("api/3dm-app-mall/app/product/info")
    fun getProductInfo(
        @Query("productId") productId: Long
    ): Observable<NewBaseBean<ShopGameBuyBean>>

    /** 返回获取商品详情2 */
    @GET("api/3dm-app-mall/v2/product/info")
    fun getProductInfoV2(
        @Query("productId") productId: Long
    ): Observable<NewBaseBean<GameProductBean>>

    /** 取消订单*/
    @POST("api/3dm-app-mall/mall/order/cancel")
    fun cancelOrder(@Body json: RequestBody): Observable<NewBaseBean<Boolean>>

    /** 生成订单信息*/
    @POST("api/3dm-app-mall/mall/order/generateOrder")
    fun generateOrderLegacy(@Body json: RequestBody): Observable<NewBaseBean<Map<String, String>>>

    /** 获取订单详情信息 未支付订单 */
    @GET("api/3dm-app-mall/v2/order/detail")
    fun getOrderDetail(@Query("orderDetailNo") orderDetailNo: String): Observable<NewBaseBean<ShopOrderUnPayDetailBean>>

    /**获取商品价格信息*/
    @POST("api/3dm-app-mall/mall/price/purchase")
    fun purchasePrice(@Body json: RequestBody): Observable<NewBaseBean<ShopNumPriceBean>>

    /**获取商品价格信息*/
    @POST("api/3dm-app-mall/v2/mall/price/purchase")
    fun getSpecInfo(@Body json: RequestBody): Observable<NewBaseBean<ShopNumPriceBean>>

    /** 生成订单信息*/
    @POST("api/3dm-app-mall/v2/mall/order/generate")
    fun generateOrder(@Body json: RequestBody): Observable<NewBaseBean<GenerateOrderBean>>

    /** 查询支付状态，地址由支付页给出 */
    @GET
    fun checkPayState(@Url payUrl: String): Observable<NewBaseBean<Map<String, String>>>

    /** 收货地址列表 */
    @FormUrlEncoded
    @POST("wapapp/useraddrlist")
    fun getAddrList(@Field("token") token: String?, @Field("page") page: Int): Call<UserAddrBean>

    /** 新增收货地址，带 id 时为修改 */
    @FormUrlEncoded
    @POST("wapapp/useraddrsave")
    fun saveAddr(
        @Field("token") token: String?,
        @Field("id") id: Int?,
        @Field("concat") concat: String,
        @Field("mobile") mobile: String,
        @Field("region_province") province: Int,
        @Field("region_city") city: Int?,
        @Field("region_area") area: Int?,
        @Field("full_address") fullAddress: String,
        @Field("is_default") isDefault: Int
    ): Call<BaseBean>

    /** 删除收货地址 */
    @FormUrlEncoded
    @POST("wapapp/useraddrdel")
    fun deleteAddr(@Field("token") token: String?, @Field("id") id: Int): Call<BaseBean>

    /** 设为默认地址 */
    @FormUrlEncoded
    @POST("wapapp/useraddrdefault")
    fun setDefaultAddr(@Field("token") token: String?, @Field("id") id: Int): Call<BaseBean>

    /** 省市区列表 */
    @FormUrlEncoded
    @POST("wapapp/getregion")
    fun getRegion(@Field("token") token: String?): Call<AddrBean>

    /** 取消订单原因 */
    @GET("wapapp/getcanceltype")
    fun getCancelTypes(): Observable<NewBaseBean<ShopCancelOrderType>>

    /** 确认订单（订单商品、总价与可用优惠券） */
    @FormUrlEncoded
    @POST("wapapp/orderconfirm")
    fun confirmOrder(
        @Field("token") token: String?, @Field("order_sn") orderSn: String, @Field("coupon_id") couponId: String?
    ): Observable<NewBaseBean<ShopGameOrderListBean>>

    /** 商城游戏详情 */
    @FormUrlEncoded
    @POST("wapapp/shopgamedetail")
    fun getShopGameDetail(@Field("aid") aid: String): Observable<NewBaseBean<ShopGameDetailBean>>

    /** 购物车 */
    @FormUrlEncoded
    @POST("wapapp/carlist")
    fun getCarList(@Field("token") token: String?): Observable<NewBaseBean<ShopGameCarBean>>

    /** 商品搜索（签名） */
    @FormUrlEncoded
    @POST("wapapp/searchshop")
    fun searchShop(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String,
        @Field("sign") sign: String, @Field("keyword") keyword: String, @Field("page") page: Int
    ): Observable<NewBaseBean<SearchShopBean>>
}
