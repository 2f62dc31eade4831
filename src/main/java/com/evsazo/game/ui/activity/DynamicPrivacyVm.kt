package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import com.evsazo.game.api.beans.personalCenter.PrivacyBean
import com.evsazo.game.base.BaseViewModel

/**
 * privacyLiveData feeds DynamicPrivacyActivity's observer; errorLiveData the message of a failed load.
 */
class DynamicPrivacyVm : BaseViewModel() {
    val privacyLiveData = MutableLiveData<PrivacyBean>()
    val errorLiveData = MutableLiveData<String?>()


}
