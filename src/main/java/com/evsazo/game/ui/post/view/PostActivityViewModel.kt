/*
 * Holds the post screen's state as MutableEvent holders, grouped around picked and cached images,
 * upload and edit flags, photo and video URIs, the chosen community and community list, topics, a
 * follow result and a video-pick request. Views and other code read and write these fields. No
 * method here sets them.
 */
package com.evsazo.game.ui.post.view

import android.net.Uri
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.resp.TopicListBean
import com.evsazo.game.ui.post.PhotoSourceType
import event.MutableEvent

/**
 * Each field is a var, so reassigning it swaps the whole holder; anything attached to the old
 * holder would not see values set on the new one.
 */
class PostActivityViewModel : BaseViewModel() {
    var selectedImages: MutableEvent<List<Image>> = MutableEvent()
    var cachedImages: MutableEvent<List<Image>> = MutableEvent()
    var isUploading: MutableEvent<Boolean> = MutableEvent()
    /**
     * Pairs a PhotoSourceType with the Image it applies to, so both travel as one value.
     */
    var photoSource: MutableEvent<Pair<PhotoSourceType, Image>> = MutableEvent()
    var photoUri: MutableEvent<Uri> = MutableEvent()
    var videoUri: MutableEvent<Uri> = MutableEvent()
    var pickedImage: MutableEvent<Image> = MutableEvent()
    var isEditing: MutableEvent<Boolean> = MutableEvent()
    var community: MutableEvent<CommunitySquareBeanItem.Community> = MutableEvent()
    /**
     * Carries a Boolean and an Int together as a single event payload.
     */
    var followResult: MutableEvent<Pair<Boolean, Int>> = MutableEvent()
    var communityList: MutableEvent<ArrayList<CommunitySquareBeanItem.Community>> = MutableEvent()
    var topicList: MutableEvent<List<AddTopicBean>> = MutableEvent()
    var topicListResult: MutableEvent<TopicListBean> = MutableEvent()
    var videoPickRequest: MutableEvent<Boolean> = MutableEvent()
}
