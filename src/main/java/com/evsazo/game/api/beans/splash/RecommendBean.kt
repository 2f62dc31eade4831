/*
 * Bundles news list entries and slides with a ZLConfigBean, the only reassignable field.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.config.ZLConfigBean

data class RecommendBean(
    val list: List<NewsBean.list>,
    val slides: List<NewsBean.Slide>,
    var zlBean: ZLConfigBean
)
