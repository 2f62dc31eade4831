/*
 * Immutable aggregate holding one each of AppMainpush, AppSetTag and AppZhuanlan.
 */
package com.evsazo.game.api.beans.config

data class ZLConfigBean(
        val app_mainpush: AppMainpush,
        val app_set_tag: AppSetTag,
        val app_zhuanlan: AppZhuanlan
)
