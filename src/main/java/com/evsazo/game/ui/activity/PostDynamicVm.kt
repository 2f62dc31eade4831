/*
 * Holds the topic id, starting at 0, and the topic name, initially unset, as LiveData.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import com.evsazo.game.base.BaseViewModel

class PostDynamicVm : BaseViewModel() {
    var topicIdData = MutableLiveData<Int>().apply {
        value = 0
    }
    var topicNameData = MutableLiveData<String>()
}
