/*
 * Loads video data from MainApi and publishes each outcome to an observable event. Every method
 * launches a coroutine in viewModelScope, runs one API call on the IO dispatcher inside a one-shot
 * flow, wraps the result with ResourceHelper.fromResult and posts it to its own event. A thrown
 * exception is posted as ResourceHelper.error instead. The calls share no state beyond these
 * events, and nothing orders the results of overlapping calls.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.viewModelScope
import app.net.MainApi
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.pop.http.body.resp.VideoDoResp
import event.MutableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch

class VideoDetailsViewModel : BaseViewModel() {
    val videoData = MutableEvent<Resource<VideoDetailsBean>>()
    val videoListData = MutableEvent<Resource<List<VideoDetailsBean>>>()
    val homeVideoList = MutableEvent<Resource<List<VideoDetailsBean>>>()
    /**
     * Pairs the browse-record result with the id it was sent for, so even a failure carries its
     * id.
     */
    private val watchVideo = MutableEvent<Pair<Resource<VideoDoResp>, Long>>()
    val videoDetailsData = MutableEvent<Resource<VideoDetailsBean>>()

    fun getHomeVideoList(page: Int) {
        viewModelScope.launch {
            flow { emit(ResourceHelper.fromResult(MainApi.getInstance().getRecommendedVideos(page))) }
                .flowOn(Dispatchers.IO)
                .catch { homeVideoList.post(ResourceHelper.error(it)) }
                .collect { homeVideoList.post(it) }
        }
    }

    /**
     * Calls getVideoMetrics and posts to videoDetailsData, while getVideo calls getVideoDetail and
     * posts to videoData.
     */
    fun getVideoDetails(id: Long) {
        viewModelScope.launch {
            flow { emit(ResourceHelper.fromResult(MainApi.getInstance().getVideoMetrics(id))) }
                .flowOn(Dispatchers.IO)
                .catch { videoDetailsData.post(ResourceHelper.error(it)) }
                .collect { videoDetailsData.post(it) }
        }
    }

    fun getVideo(id: Long) {
        viewModelScope.launch {
            flow { emit(ResourceHelper.fromResult(MainApi.getInstance().getVideoDetail(id))) }
                .flowOn(Dispatchers.IO)
                .catch { videoData.post(ResourceHelper.error(it)) }
                .collect { videoData.post(it) }
        }
    }

    /**
     * A null id is passed through unchanged to the API.
     */
    fun getVideoList(id: Long?, page: Int) {
        viewModelScope.launch {
            flow { emit(ResourceHelper.fromResult(MainApi.getInstance().getVideoList(id, page))) }
                .flowOn(Dispatchers.IO)
                .catch { videoListData.post(ResourceHelper.error(it)) }
                .collect { videoListData.post(it) }
        }
    }

    fun addBrowseRecord(id: Long) {
        viewModelScope.launch {
            flow { emit(Pair(ResourceHelper.fromResult(MainApi.getInstance().recordVideoBrowse(id)), id)) }
                .flowOn(Dispatchers.IO)
                .catch { watchVideo.post(Pair(ResourceHelper.error(it), id)) }
                .collect { watchVideo.post(it) }
        }
    }

}
