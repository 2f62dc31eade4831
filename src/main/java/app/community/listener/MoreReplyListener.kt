/*
 * A single callback for a more-reply tap, passing possibly null data, the commentPid, the user
 * name and the position.
 */
package app.community.listener

import com.evsazo.game.api.beans.community.CommunityMoreReplyBean

interface MoreReplyListener {
    fun onMoreReplyClick(dataBean: CommunityMoreReplyBean?, commentPid: String, userName: String, position: Int)
}
