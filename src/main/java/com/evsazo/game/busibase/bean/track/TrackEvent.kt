/*
 * Lists tracked UI actions, each pairing an event code string with a readable description.
 */
package com.evsazo.game.busibase.bean.track

/**
 * event is a var, so reassigning it changes the code for every use of that constant. Codes need
 * not match constant names: COUPON_USE sends coupon_check.
 */
enum class TrackEvent(var event: String, val description: String) {

    /**
     * 游戏详情页-立即购买按钮点击
     */
    GAME_DETAIL_BUY("gamedetail_buy", "游戏详情页购买按钮点击"),

    /**
     * 购买弹窗按钮点击
     */
    GAME_POPUP_PAY("gamepopup_pay", "立即支付按钮点击"),

    /**
     * 我的》订单入口点击
     */
    MY_MY_ORDER("my_myorder", "我的订单入口点击"),

    /**
     * 我的订单》查看兑换码
     */
    MY_ORDER_CDK_CHECK("myorder_cdkcheck", "查看兑换码"),

    /**
     * 优惠券弹窗曝光
     */
    COUPON_EXPOSURE("coupon_exposure", "优惠券弹窗曝光"),

    /**
     * 优惠券弹窗-去使用按钮点击
     */
    COUPON_USE("coupon_check", "优惠券弹窗-去使用按钮点击"),

    /**
     * 商品运营位卡片曝光
     */
    GOODS_EXPOSURE("goods_exposure", "商品运营位卡片曝光"),


    /**
     * 商品运营位卡片上的商品点击
     */
    GOODS_CLICK("goods_click", "商品运营位卡片上的商品点击"),


    /**
     * 查看更多点击
     */
    GOODSMORE_CLICK("goodsmore_click", "商品运营位卡片查看更多点击"),

    /**
     * 游戏点击
     */
    GAME_CLICK("game_click", "游戏点击"),

}
