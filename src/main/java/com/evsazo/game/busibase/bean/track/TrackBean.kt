/*
 * Adds event type, item, page id and extra info to the base tracking fields.
 */
package com.evsazo.game.busibase.bean.track

class TrackBean : BaseTrackBean() {


    var event_type: String? = ""

    var item: String? = ""

    var page_id: String? = ""

    /**
     * 额外data信息
     */
    var ext_info: String? = null

}
