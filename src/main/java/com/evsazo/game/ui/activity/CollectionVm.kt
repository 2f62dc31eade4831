/*
 * View model holding only a LiveData page number, which starts with no value.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import com.evsazo.game.base.BaseViewModel

/**
 * 用户收藏。
 */
class CollectionVm : BaseViewModel() {

    var pageLiveData = MutableLiveData<Int>()
}
