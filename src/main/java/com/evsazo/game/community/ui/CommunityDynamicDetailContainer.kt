/*
 * Renders the detail block of one community post: author header, follow state, topic-styled text,
 * an image grid and a row of linked communities. The image adapter is built once and attached in
 * init with a 3dp transparent grid spacing. bindData then sets a non-scrolling GridLayoutManager
 * whose column count comes from the image count, and ImageFileAdapter shapes each cell from that
 * same count. Tapping an image previews every file's filePath starting at the tapped index.
 * Tapping a community starts CommunityActivity with that community's id.
 */
package com.evsazo.game.community.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FollowListBinding
import app.util.ScreenUtils
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.decoration.GridItemDecoration
import com.evsazo.game.busibase.view.ext.setDimensionRatio
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.utils.AppUtils
import util.DensityUtils

class CommunityDynamicDetailContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child as soon as
     * the container is constructed.
     */
    val binding=FollowListBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * The lazy value is forced in init, so each container has one image adapter that every
     * bindData call reuses.
     */
    private val imageAdapterLazy = lazy { ImageAdapterProvider.ImageFileAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            ImageAdapterProvider.previewImages(context, adapter, view, position)
        }
    } }

    init {
        binding.secondaryRecyclerView.adapter = imageAdapterLazy.value
        //自定义分割线
        val itemDecoration: RecyclerView.ItemDecoration =
            GridItemDecoration.Builder(context)
                .setHorizontalSpan(        ScreenUtils.dp(3f)
                )    //水平分割线的大小
                .setVerticalSpan(ScreenUtils.dp(3f))
                .setColorResource(R.color.color_transparent) //设置颜色
                .setShowLastLine(false) //是否显示最后一行的水平分隔线
                .build()
        // Added only once here; adding it in bindData would stack another spacing on every bind.
        binding.secondaryRecyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * The id is read from communityAdapter's own list at the tapped position, so the list and the
     * position must come from the same adapter.
     */
    private fun onCommunityItemClick(communityAdapter: CommunityListAdapter,adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openCommunity(communityAdapter.data[position].id)
    }
    /**
     * Each row shows the community name and its thumbnail with a 10dp corner radius.
     */
    class CommunityListAdapter : BaseQuickAdapter<Community, BaseViewHolder>(R.layout.item_community) {
        override fun convert(holder: BaseViewHolder, item: Community) {
            holder.setText(R.id.tv_name, item.name)
            ImageLoader.getInstance().loadWithRadius(item.thumbnailPath,holder.getView(R.id.img_photo), DensityUtils.dp(10))
        }

    }
    /**
     * Can be called again on the same container: the image adapter and the decoration are reused,
     * while the layout manager and the community adapter are replaced.
     */
    fun bindData(data: CommunityArticleBottomBean) {
        binding.followState.onStateChanged(data.followFlag)
        ImageLoader.getInstance().loadImage(data.avatarStr,binding.avatar)
        binding.nameText.text = data.nickName
        binding.subtitleText.text = data.createTime
        binding.contentText.text = data.content
        //设置带话题的内容
        binding.contentText.setTextInTopic(data.content?:"",  data.topicInfos)
        if (data.files.isNotEmpty()){
            val size = data.files.size
            // For example, 1 image gives 1 column, 2 or 4 images give 2 columns, and 3, 5 or 9
            // images give 3 columns.
            val spanCount = when (size) {
                4, 2 -> {
                    2
                }
                1->1
                else -> {
                    3
                }
            }
            // Scrolling is turned off in both directions, so the grid never scrolls by itself.
            binding.secondaryRecyclerView.layoutManager=object : GridLayoutManager(context,spanCount) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // toList hands the adapter its own copy, so later changes to data.files do not reach
            // the grid.
            imageAdapterLazy.value.setList(data.files.toList())
        }
        if (data.communities.isNotEmpty()){
            // Sets 8dp of padding on one side of the community row.
            DensityUtils.setPadding(binding.recyclerView,0,0,DensityUtils.dp(8),0)
            // Each bind makes a new adapter, and its click listener reads the rows from it.
            val communityAdapter= CommunityListAdapter()
            binding.recyclerView.adapter=communityAdapter
            communityAdapter.addData(data.communities)
            communityAdapter.setOnItemClickListener {adapter, view, position ->
                onCommunityItemClick(communityAdapter,adapter,view,position)
            }
        }
    }

    object ImageAdapterProvider {
        class ImageFileAdapter : BaseQuickAdapter<CommunityArticleBottomBean.File, BaseViewHolder>(R.layout.list_image_layout) {
            override fun convert(holder: BaseViewHolder, item: CommunityArticleBottomBean.File) {
                val imageView=holder.getView<ImageView>(R.id.image)
                // The shape is chosen from the adapter's total item count, not from this item, so
                // it matches the span count chosen in bindData.
                val size = data.size
                when (size) {
                    1 -> {
                        // The zero check avoids dividing by a zero width; without sizes the cell
                        // keeps the height from its layout.
                        if (item.width !=0 && item.height !=0) {
                            // The height follows the image's aspect ratio across the screen width
                            // less 18dp on each side. For example, a 1000×500 image on a 1080px
                            // screen where 36dp is 108px gives 500/1000 × 972 = 486px.
                            imageView.layoutParams.height = (item.height.toFloat() / item.width * (ScreenUtils.screenWidth() - DensityUtils.dp(18) * 2)).toInt()
                        }
                    }
                    4, 2 -> imageView.setDimensionRatio("3:2")
                    else -> imageView.setDimensionRatio("1:1")
                }
                imageView.corner(R.drawable.shape_gray_stroke_corner,item.thumbnailPath,8)
            }
        }
        /**
         * Paths are collected in adapter order, one per file, so position indexes the same image
         * in the preview list.
         */
        fun previewImages(context:Context,  adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val items=ArrayList<String>()
            (adapter.data as ArrayList<CommunityArticleBottomBean.File>).forEach {
                items.add(it.filePath)
            }
            AppUtils.previewImages(context, items, position)
        }
    }
    fun openCommunity(id:Int){
        context.startActivity(Intent(context, CommunityActivity::class.java).putExtra("Community_id",id.toString()).putExtra("position",1))
    }
}
