/*
 * Detail record for one of the user's own creations, extending VideoDetailsBean (built with 1)
 * with badge, reaction count, review score and game fields that start at zero or empty strings.
 */
package com.evsazo.game.api.beans.my

import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean

class MyCreationDetailsBean : VideoDetailsBean(1) {
    companion object {
        const val REVIEW = 0    //测评
        const val OTHER = 1     //其他
    }


    var badgeId = 0             //勋章ID
    var happyFlag = 0
    var happyNum = 0
    var hasQuality = 0          //是否是优质帖
    var reviewScore = 0f
    var unlikeFlag = 0
    var unlikeNum = 0

    var gameName: String? = ""
    var gameId: String? = ""
    var shareUrl = ""
    var publishTime = ""
    var badgeName: String? = ""
    var badgeIcon: String? = ""
    var badgeMinIcon: String? = ""
}
