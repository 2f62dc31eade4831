package com.evsazo.game.ui.fragment.video

import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean

/**
 * In-memory holder for the current video details list.
 */
object VideoDetailsCache {
    val items = ArrayList<VideoDetailsBean>()

    /**
     * Shared for the whole process; clear() leaves these entries in place.
     */
    val progressCache = HashMap<String, Long>()

    fun replaceAll(list: List<VideoDetailsBean>) {
        // Previous entries are dropped before the new list's elements are added.
        items.clear()
        items.addAll(list)
    }

    fun clear() = items.clear()
}
