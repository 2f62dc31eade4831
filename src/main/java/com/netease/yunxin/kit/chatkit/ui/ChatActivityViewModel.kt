/*
 * Groups three event holders that observers of this view model share: picked image URIs paired
 * with a flag, target user info, and a packet exchange view Boolean.
 */
package com.netease.yunxin.kit.chatkit.ui

import android.net.Uri
import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.resp.TargetUserInfo
import event.MutableEvent

class ChatActivityViewModel : BaseViewModel() {
  val pickedImgLiveData: MutableEvent<Pair<Boolean,List<Uri>>> = MutableEvent()
    var targetUserInfoLiveData: MutableEvent<TargetUserInfo> = MutableEvent()
    var packetExchangeViewLiveData: MutableEvent<Boolean> =  MutableEvent()
}
