/*
 * Header for a community post that inflates an avatar item into itself and fills it from one
 * CommunityDynamicBean.Content: nickname, avatar with a default placeholder, a "posted in" line
 * built as HTML, and an optional badge icon. Tapping the badge opens a badge dialog on the top
 * FragmentActivity, and tapping the container opens UserCenterActivity for the post's creator.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.share.BadgeDialog2
import app.ui.binding.AvatarItemBinding
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.ui.activity.UserCenterActivity

class LayoutCommunityHeader constructor(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: AvatarItemBinding = AvatarItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bindDynamic(bean: CommunityDynamicBean.Content) {
        // Html.fromHtml turns the font tag into a coloured span, so a name such as "X" shows in
        // #333333 between the surrounding grey words.
        val postFrom = "在<font color='#333333'> " + bean.name + " </font>发布了"
        binding.timeView.text = Html.fromHtml(postFrom)
        binding.nameView.text = bean.nickName
        ImageLoader.getInstance().loadWithPlaceholder(bean.avatar,
            R.drawable.ic_default_avatar_2dp, R.drawable.ic_default_avatar_2dp, binding.avatarView)
        binding.badgeView.apply {
            ImageLoader.getInstance().load(bean.badgeMinIcon, binding.badgeView)
            // The badge is shown only when badgeMinIcon is non-null and non-empty, yet the image
            // load is requested in every case.
            var badgeVisibility = View.GONE
            if (bean.badgeMinIcon != null) {
                if (bean.badgeMinIcon!!.isNotEmpty()) {
                    badgeVisibility = View.VISIBLE
                }
            }
            this.visibility = badgeVisibility
            // The listener is set even when the badge is hidden; a GONE view gets no clicks.
            setOnClickListener {
                showBadgeDialog(bean)
            }
        }
        binding.container.setOnClickListener { v ->
            openUserCenter(v, bean)
        }
    }

    private fun showBadgeDialog(bean: CommunityDynamicBean.Content) {
        // When the top activity is not a FragmentActivity the tap does nothing.
        if (ActivityTracker.getTopActivity() is FragmentActivity) {
            BadgeDialog2(bean.badgeId,
                bean.createBy).show((ActivityTracker.getTopActivity() as FragmentActivity).supportFragmentManager,
                "badge")
        }
    }

    private fun openUserCenter(view: View, bean: CommunityDynamicBean.Content) {
        // Starts the activity from this view's context, passing the creator id converted with
        // toInt under the "user_id" extra.
        context.startActivity(Intent(context, UserCenterActivity::class.java).putExtra("user_id",
            bean.createBy?.toInt()))
    }

}
