/*
 * Holds app configuration values and, unlike the sibling beans, does not extend BaseBean.
 * subTabValue is the only var, so it alone can be reassigned after construction, and
 * benefitPageAvailable is the only nullable field.
 */
package com.evsazo.game.api.beans.splash

import java.util.HashMap

data class AppConfigBean(
    val advertIdMap: HashMap<String, String>,//广告ID
    val hotCommentNum: Int,//热门评论条数
    val isEnableAdvert: Boolean,//广告开关
    val xgqNotifyUrl: String,
    val tabValue: String,//首页tab样式
    var subTabValue: String,//首页tab样式
    val disRecommendVersion: String,//内测推荐触发的版本号。后台配置
    val benefitPageAvailable: Boolean?,//福利页面是否可用
    val benefitPageRedirectUrl: String,//福利页面跳转地址
    val mobileGameDownloadable: Boolean,//手游是否可以下载
)
