/*
 * Response body holding one video id, zero until it is set.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class VideoDoResp {
    var videoId: Long = 0
}
