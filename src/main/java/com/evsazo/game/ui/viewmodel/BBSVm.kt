package com.evsazo.game.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evsazo.game.api.beans.bbs.BBSSubTypeListData
import com.evsazo.game.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** The topics of one forum sub-board, a page at a time; a page that fails to load posts null. */
class BBSVm : BaseViewModel() {

    val topicList = MutableLiveData<List<BBSSubTypeListData>?>()

    fun loadTopics(token: String?, plateId: Int, page: Int) {
        addDisposable(
            repository.getCommunityApi().getBbsTopicList(token, plateId, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ topicList.value = if (it.isSuccess) it.data.list else null }, { topicList.value = null })
        )
    }
}
