/*
 * Holds process-wide draft state for a post: page, selected images, inserted communities and newly
 * added images. update stores the caller's own lists. reset empties those lists in place before
 * dropping them, so a caller still holding one sees it cleared.
 */
package post.draft

import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.ui.post.PostArticleFinishFragment

object PostDraftCache {
    var page: Int = 1
    var postList: ArrayList<PostArticleFinishFragment.SelectedImage>? = null
    var communityList: ArrayList<CommunitySquareBeanItem.Community>? = null //当前已插入社区
    var images = arrayListOf<Image>() //新插入的图片

    fun reset(){
        page = 1
        postList?.clear()
        postList = null
        communityList?.clear()
        communityList = null
        images.clear()
    }

    fun update(
        page: Int,
        list: ArrayList<PostArticleFinishFragment.SelectedImage>,
        communityList: ArrayList<CommunitySquareBeanItem.Community>
    ){
        this.page = page
        this.postList = list
        this.communityList = communityList
    }

    fun addImages(imageList: ArrayList<Image>){
        // Appends rather than replaces, so images accumulate across calls until reset.
        images.addAll(imageList)
    }
}
