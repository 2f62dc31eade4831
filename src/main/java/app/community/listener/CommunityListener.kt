/*
 * Callbacks from a community item to its host: opening detail, plus zan and follow, which also
 * pass the item's list position.
 */
package app.community.listener

import com.evsazo.game.api.beans.community.CommunitySquareBeanItem

interface CommunityListener {
    fun onCommunityDetail(contents: CommunitySquareBeanItem.Community)

    fun onCommunityZan(contents: CommunitySquareBeanItem.Community, position: Int)

    fun onCommunityFollow(contents: CommunitySquareBeanItem.Community, position: Int)

}
