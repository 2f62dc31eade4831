package com.evsazo.game.ui.viewmodel

import app.api.BadgeApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.my.BadgeByTypeDetailBean
import com.evsazo.game.api.beans.my.ReceiveBadgeBean
import com.evsazo.game.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** A user's badges, the levels of one badge type, and wearing or taking off a badge. */
class BadgeViewModel : BaseViewModel() {

    private val api: BadgeApi by lazy { ServiceFactory.create(BadgeApi::class.java) }

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** The user's earned badges, newest first, and the one worn. */
    fun getUserBadges(userId: Int?): Observable<NewBaseBean<ReceiveBadgeBean>> = api.getBadgeList(userId).onMain()

    /** Every level of one badge type, with its tasks. */
    fun fetchBadgesByType(userId: Int, badgeType: Int): Observable<NewBaseBean<List<BadgeByTypeDetailBean>>> =
        api.getBadgeListByType(userId, badgeType).onMain()

    /** Wears the badge. */
    fun wearBadge(badgeId: Int): Observable<NewBaseBean<List<BadgeByTypeDetailBean>>> = api.displayBadge(badgeId).onMain()

    /** Takes the badge off. */
    fun takeOffBadge(badgeId: Int): Observable<NewBaseBean<List<BadgeByTypeDetailBean>>> = api.removeBadge(badgeId).onMain()
}
