package com.evsazo.game.ui.shop

/**
 * Only the two Hong Kong payment channels are listed.
 */
enum class PayType {

    WECHAT_PAY_HK,//微信支付(香港)
    ALIPAY_HK //支付宝(香港)
}
