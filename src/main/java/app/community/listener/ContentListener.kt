/*
 * A single callback reporting which collected content item was tapped.
 */
package app.community.listener

import com.evsazo.game.api.beans.my.CommunityMyCollectBean

interface ContentListener {

    /**
     * 点击item
     */
    fun onContentClick(contents: CommunityMyCollectBean.Content)
}
