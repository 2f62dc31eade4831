/*
 * Shared view model holding two LiveData pairs, one pairing an Int with a Boolean and one pairing
 * a Long with a Boolean. The getters return the mutable objects, so any holder can post values.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.MutableLiveData
import com.evsazo.game.base.BaseViewModel

class VideoDetailsShareVideModel : BaseViewModel() {

    private val likeStatus = MutableLiveData<Pair<Int, Boolean>>()

    private val shareStatus = MutableLiveData<Pair<Long, Boolean>>()

    fun getLikeStatus(): MutableLiveData<Pair<Int, Boolean>> {
        return this.likeStatus
    }

    fun getShareStatus(): MutableLiveData<Pair<Long, Boolean>> {
        return this.shareStatus
    }
}
