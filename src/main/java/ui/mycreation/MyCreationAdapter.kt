/*
 * Binds a list of MyCreationDetailsBean items to one of two card layouts, picked by each item's
 * type. Type 1 is a media card with title, tags, cover, duration, counts, and like and collect
 * buttons. Type 0 is a game review card with a rating and three exclusive reactions. Each convert
 * call fills the recycled view from the bean and reassigns every click listener, so each listener
 * captures the current bean and holder. Actions go to the optional CreationCommunityGameListener.
 * Share, like, collect and reaction taps act only on a published bean (auditStatus 1 and
 * enableStatus 1), and all but share also need a logged-in user.
 */
package ui.mycreation

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatHappyCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.formatUnLikeCount
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.listener.view.CreationCommunityGameListener
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.utils.AppUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.util2.ClickThrottle
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import util.DensityUtils
import utils.ListUtils
import app.util2.ToastUtils2
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.CutTransform

/**
 * showMore decides whether type 1 cards may show the more button. mListener may be null; taps then
 * still change the views, and type 0 taps still change the bean, but nothing is forwarded.
 */
class MyCreationAdapter(
    private val showMore: Boolean,
    private val mListener: CreationCommunityGameListener<MyCreationDetailsBean>?
) : BaseMultiItemQuickAdapter<MyCreationDetailsBean, BaseViewHolder>() {

    /**
     * Only item types 1 and 0 are registered, each with its own layout. BaseMultiItemQuickAdapter
     * inflates the layout that matches the item type the bean reports.
     */
    init {
        addItemType(1, R.layout.adapter_comic_list_item_layout)
        addItemType(0, R.layout.adapter_creation_game_list_item_layout)
    }

    /**
     * Runs on every bind, including rebinding a recycled view for another item. Any view state
     * that differs by item must therefore be set on every path here, or it keeps the value from
     * the earlier item.
     */
    override fun convert(holder: BaseViewHolder, data: MyCreationDetailsBean) {
        when (holder.itemViewType) {
            1 -> {
                val view = holder.itemView ?: return
                // Writes the holder's absolute position onto the bean, so code that later gets
                // only the bean can read where it was bound.
                data.position = holder.absoluteAdapterPosition
                view.setOnClickListener {
                    mListener?.clickToDetail(data)
                }
                //图文内容
                if (data.type == 0) {
                    // For type 0, the content is shown with its topic entries through
                    // setTextInTopic, and null content becomes an empty string.
                    view.findViewById<EllipsizeTextView>(R.id.news_title).setTextInTopic(
                        (data.content) ?: "",
                        data.topicInfos
                    )
                } else {
                    // Any other type shows the title, then setTextIncludeEmoji runs on the text
                    // just set, so the title must be assigned first.
                    view.findViewById<EllipsizeTextView>(R.id.news_title).text =
                        data.title
                    view.findViewById<EllipsizeTextView>(R.id.news_title)
                        .setTextIncludeEmoji()
                }
                val tvTags = view.findViewById<TextView>(R.id.tv_tags)
                // Up to two community names are joined by three spaces. With no communities, the
                // text is cleared, so a recycled view shows no earlier tags.
                tvTags.text = ""
                if (!data.communities.isNullOrEmpty()) {
                    tvTags.text = data.communities!![0].name
                    if (data.communities!!.size > 1) {
                        tvTags.append("   ")
                        tvTags.append(data.communities!![1].name)
                    }
                }
                val btnMore = view.findViewById<ImageView>(R.id.ivMore)
                // The more button shows only when the adapter was built with showMore and the item
                // is not ContentType.NEWS. With showMore false it is hidden on every card.
                btnMore.visibility =
                    if (showMore && data.type != ContentType.NEWS.type) View.VISIBLE else View.GONE
                // With null or empty files, a bundled placeholder is loaded through Glide with
                // CutTransform and corners rounded to 8 dp, and the duration label is hidden.
                if (data.files.isNullOrEmpty()) {
                    Glide.with(view.context).load(R.mipmap.default_rectangle_icon)
                        .apply(
                            RequestOptions().transforms(
                                CutTransform(),
                                RoundedCorners(
                                    DisplayUtils.dpToPx(view.context, 8f).toInt()
                                )
                            )
                        )
                        .into(view.findViewById<ImageView>(R.id.iv_image))
                    view.findViewById<TextView>(R.id.tv_total_time).visibility = View.GONE
                } else {
                    // The first file is kept on the bean as data.file. For type 3 the image comes
                    // from the cover's thumbnail, which is null when there is no cover. Other
                    // types use the first file's thumbnail. Two default images are passed to the
                    // loader along with the 8 dp radius.
                    data.files!![0].let {
                        data.file = it
                        ImageLoader.getInstance().loadWithTransform(
                            if (data.type == 3) {
                                data.cover?.thumbnailPath
                            } else {
                                data.files!![0].thumbnailPath
                            },
                            R.mipmap.default_icon,
                            R.mipmap.default_cover_icon,
                            view.findViewById(R.id.iv_image),
                            DisplayUtils.dpToPx(view.context, 8f).toInt()
                        )
                        // The duration label is visible only for type 3, but its text is set for
                        // every item from the first file's duration. getOrNull turns a missing
                        // entry into null before formatMinutesSeconds gets it.
                        view.findViewById<TextView>(R.id.tv_total_time).visibility =
                            if (data.type == 3) View.VISIBLE else View.GONE
                        view.findViewById<TextView>(R.id.tv_total_time).text =
                            TimeUtils.formatMinutesSeconds(
                                data.files?.let { files -> ListUtils.getOrNull(files, 0) }?.duration
                            )
                    }
                }
                // A null createTime sets null text, which leaves the label empty instead of
                // showing an earlier item's time.
                view.findViewById<TextView>(R.id.tv_time).text =
                    data.createTime?.let { TimeUtils.formatRelativeTime(it) }
                // The three counts come straight from the bean; the format helpers decide how each
                // number is written.
                view.findViewById<TextView>(R.id.tv_comment).formatCommentCount(data.replyNum)
                view.findViewById<TextView>(R.id.tv_zan).formatLikeCount(data.likeNum)
                view.findViewById<TextView>(R.id.tv_collect)
                    .formatCollectCount(data.collectNum)

                // The status badge appears only on the current user's own items, found by
                // comparing createBy as an Int with the current uid. On an own item: audit 1 with
                // enable 1 hides it, audit 1 with any other enable value shows the edit label,
                // audit 0 or 2 shows the audit label, and audit 3 shows the disabled label. Any
                // other audit value makes the badge visible without setting an image, so it keeps
                // the image from its last binding.
                if (data.createBy?.toInt() != AppUtils.getCurrentUid()) {
                    view.findViewById<View>(R.id.iv_status).visibility =
                        View.GONE
                } else {
                    if (data.auditStatus == 1) {
                        if (data.enableStatus == 1) {
                            view.findViewById<View>(R.id.iv_status).visibility =
                                View.GONE
                        } else {
                            view.findViewById<View>(R.id.iv_status).visibility =
                                View.VISIBLE
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_label_edit_my_creation)
                        }
                    } else {
                        view.findViewById<View>(R.id.iv_status).visibility =
                            View.VISIBLE
                        if (data.auditStatus == 0) {
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_lable_audits_status)
                        } else if (data.auditStatus == 2) {
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_lable_audits_status)
                        } else if (data.auditStatus == 3) {
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_lable_audits_status_disable)
                        }
                    }
                }

                // Share is forwarded with the holder's current adapter position, and only for a
                // published bean. Otherwise a toast is shown and nothing is forwarded.
                view.findViewById<View>(R.id.mBtnShare).setOnClickListener {
                    if (data.auditStatus == 1 && data.enableStatus == 1) {
                        mListener?.shareClick(data, holder.adapterPosition)
                    } else {
                        ToastUtils2.showDefaultToast("内容未发布 无法操作")
                    }
                }
                // Taps that ClickThrottle reports as repeated are dropped. A logged-out user is
                // sent to LoginActivity, and an unpublished bean gets a toast.
                view.findViewById<View>(R.id.mBtnLike).setOnClickListener {
                    if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                    if (AppUtils.isLoggedIn(view.context)) {
                        if (data.auditStatus == 1 && data.enableStatus == 1) {
                            // For a published bean, the heart and count change at once. If liked
                            // with likeNum 10, the animation resets to frame 0 and the label shows
                            // 9. If not liked, the animation plays and the label shows 11.
                            if (data.likeFlag == 1) {
                                view.findViewById<LottieAnimationView>(R.id.mIvLike)
                                    .setProgress(0f)
                                view.findViewById<TextView>(R.id.tv_zan)
                                    .formatLikeCount(data.likeNum - 1)
                            } else {
                                view.findViewById<LottieAnimationView>(R.id.mIvLike)
                                    .playAnimation()
                                view.findViewById<TextView>(R.id.tv_zan)
                                    .formatLikeCount(data.likeNum + 1)
                            }
                            // likeFlag and likeNum on the bean are not changed here, so zanClick
                            // receives the values from before the tap. A later rebind shows the
                            // bean's values again unless they are changed elsewhere.
                            mListener?.zanClick(data, holder.adapterPosition)
                        } else {
                            ToastUtils2.showDefaultToast("内容未发布 无法操作")
                        }
                    } else {
                        view.context.startActivity(
                            Intent(
                                view.context,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
                // Same flow as the like button, using collectFlag and collectNum. For example,
                // collectNum 4 shows 3 when already collected and 5 when not.
                view.findViewById<View>(R.id.mBtnCollect).setOnClickListener {
                    if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                    if (AppUtils.isLoggedIn(view.context)) {
                        if (data.auditStatus == 1 && data.enableStatus == 1) {
                            if (data.collectFlag == 1) {
                                view.findViewById<LottieAnimationView>(R.id.mIvCollect)
                                    .setProgress(0f)
                                view.findViewById<TextView>(R.id.tv_collect)
                                    .formatCollectCount(data.collectNum - 1)
                            } else {
                                view.findViewById<LottieAnimationView>(R.id.mIvCollect)
                                    .playAnimation()
                                view.findViewById<TextView>(R.id.tv_collect)
                                    .formatCollectCount(data.collectNum + 1)
                            }
                            // As with likes, the bean's collect fields stay as they were, and
                            // collectClick sees the values from before the tap.
                            mListener?.collectClick(data, holder.adapterPosition)
                        } else {
                            ToastUtils2.showDefaultToast("内容未发布 无法操作")
                        }
                    } else {
                        view.context.startActivity(
                            Intent(
                                view.context,
                                LoginActivity::class.java
                            )
                        )
                    }
                }

                // Sets the animations to their last frame (1.0) for set flags and to frame 0
                // otherwise, without playing them. This makes a rebind show the saved state, and
                // it also resets a view still holding another item's frame.
                view.findViewById<LottieAnimationView>(R.id.mIvLike)
                    .setProgress(if (data.likeFlag == 1) 1.0f else 0f)
                view.findViewById<LottieAnimationView>(R.id.mIvCollect)
                    .setProgress(if (data.collectFlag == 1) 1.0f else 0f)
            }

            0 -> {
                val view = holder.itemView ?: return
                // The whole card opens the detail. The avatar below uses the first community's
                // thumbnail, which is null when there are no communities, with corners rounded to
                // 4 dp.
                view.setOnClickListener {
                    mListener?.clickToDetail(data)
                }
                //游戏内容
                ImageLoader.getInstance().loadWithRadius(
                    data.communities?.let { ListUtils.getOrNull(it, 0) }?.thumbnailPath,
                    view.findViewById<ImageView>(cn.smssdk.gui.R.id.iv_avatar),
                    DensityUtils.dpToPx(4)//表示要设置的圆角
                )
                view.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).text = data.gameName
                view.findViewById<TextView>(R.id.tv_time).text =
                    data.createTime?.let { TimeUtils.formatRelativeTime(it) }
                // Content is set first, then setTextIncludeEmoji runs on that text, the same order
                // as the type 1 title.
                view.findViewById<TextView>(R.id.tv_content).text = data.content
                view.findViewById<TextView>(R.id.tv_content)
                    .setTextIncludeEmoji()
                // reviewScore goes straight into the RatingBar, so the layout's star count and
                // step size decide how it is drawn.
                view.findViewById<RatingBar>(R.id.ratingBar).rating =
                    data.reviewScore//评分
                // Same badge rules as the type 1 card, including the audit value that leaves the
                // earlier image in place.
                if (data.createBy?.toInt() != AppUtils.getCurrentUid()) {
                    view.findViewById<View>(R.id.iv_status).visibility =
                        View.GONE
                } else {
                    if (data.auditStatus == 1) {
                        if (data.enableStatus == 1) {
                            view.findViewById<View>(R.id.iv_status).visibility =
                                View.GONE
                        } else {
                            view.findViewById<View>(R.id.iv_status).visibility =
                                View.VISIBLE
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_label_edit_my_creation)
                        }
                    } else {
                        view.findViewById<View>(R.id.iv_status).visibility =
                            View.VISIBLE
                        if (data.auditStatus == 0) {
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_lable_audits_status)
                        } else if (data.auditStatus == 2) {
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_lable_audits_status)
                        } else if (data.auditStatus == 3) {
                            view.findViewById<ImageView>(R.id.iv_status)
                                .setImageResource(R.mipmap.icon_lable_audits_status_disable)
                        }
                    }
                }
                // The like, dislike and happy counts are shown from the bean as they stand at bind
                // time. The tap handlers below keep these labels equal to the bean's fields.
                view.findViewById<TextView>(R.id.tv_zan_bottom)
                    .formatLikeCount(data.likeNum)
                view.findViewById<TextView>(R.id.tv_cai_bottom)
                    .formatUnLikeCount(data.unlikeNum)
                view.findViewById<TextView>(R.id.tv_happy_bottom)
                    .formatHappyCount(data.happyNum)

                // Share follows the same published check as on the type 1 card.
                view.findViewById<View>(R.id.mBtnShare)
                    .setOnClickListener {
                        if (data.auditStatus == 1 && data.enableStatus == 1) {
                            mListener?.shareClick(data, holder.adapterPosition)
                        } else {
                            ToastUtils2.showDefaultToast("内容未发布 无法操作")
                        }
                    }
                // Like, dislike and happy exclude each other: a tap toggles one and clears
                // whichever of the other two is set. The listener is called first, so like() sees
                // the flags and counts from before the tap; then the bean is changed in place. For
                // example, likeFlag 0, likeNum 5, unlikeFlag 1, unlikeNum 3 ends as likeFlag 1,
                // likeNum 6, unlikeFlag 0, unlikeNum 2.
                view.findViewById<View>(R.id.mBtnLike)
                    .setOnClickListener {
                        if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                        if (AppUtils.isLoggedIn(view.context)) {
                            if (data.auditStatus == 1 && data.enableStatus == 1) {
                                mListener?.like(data)
                                if (data.likeFlag == 1) {
                                    // cancelAnimation stops a play started by an earlier tap, so
                                    // it cannot run on past the reset to frame 0.
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .setProgress(0f)
                                    // The label is formatted from the count before the decrement
                                    // just below, so the label and the bean end on the same
                                    // number.
                                    view.findViewById<TextView>(R.id.tv_zan_bottom)
                                        .formatLikeCount(data.likeNum - 1)
                                    data.likeFlag = 0
                                    data.likeNum -= 1
                                } else {
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .playAnimation()
                                    view.findViewById<TextView>(R.id.tv_zan_bottom)
                                        .formatLikeCount(data.likeNum + 1)
                                    data.likeFlag = 1
                                    data.likeNum += 1
                                }
                                // Clearing a set dislike here keeps at most one of the three
                                // reactions set on the bean after the tap.
                                if (data.unlikeFlag == 1) {
                                    view.findViewById<TextView>(R.id.tv_cai_bottom)
                                        .formatUnLikeCount(data.unlikeNum - 1)
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .setProgress(0f)
                                    data.unlikeFlag = 0
                                    data.unlikeNum -= 1
                                }
                                // A set happy reaction is cleared the same way, with its count,
                                // label and animation brought back together.
                                if (data.happyFlag == 1) {
                                    view.findViewById<TextView>(R.id.tv_happy_bottom)
                                        .formatHappyCount(data.happyNum - 1)
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .setProgress(0f)
                                    data.happyFlag = 0
                                    data.happyNum -= 1
                                }
                            } else {
                                ToastUtils2.showDefaultToast("内容未发布 无法操作")
                            }
                        } else {
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    LoginActivity::class.java
                                )
                            )
                        }
                    }
                // Mirrors the like handler with dislike as the toggled reaction; a set like or
                // happy is cleared afterwards.
                view.findViewById<View>(R.id.mBtnUnLike)
                    .setOnClickListener {
                        if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                        if (AppUtils.isLoggedIn(view.context)) {
                            if (data.auditStatus == 1 && data.enableStatus == 1) {
                                // unLike gets the bean before any of its fields change.
                                mListener?.unLike(data)
                                if (data.unlikeFlag == 1) {
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .setProgress(0f)
                                    view.findViewById<TextView>(R.id.tv_cai_bottom)
                                        .formatUnLikeCount(data.unlikeNum - 1)
                                    data.unlikeFlag = 0
                                    data.unlikeNum -= 1
                                } else {
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .playAnimation()
                                    view.findViewById<TextView>(R.id.tv_cai_bottom)
                                        .formatUnLikeCount(data.unlikeNum + 1)
                                    data.unlikeFlag = 1
                                    data.unlikeNum += 1
                                }
                                // Here the like label is formatted from likeNum before the
                                // decrement, the same order that keeps label and bean equal in the
                                // like handler.
                                if (data.likeFlag == 1) {
                                    view.findViewById<TextView>(R.id.tv_zan_bottom)
                                        .formatLikeCount(data.likeNum - 1)
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .setProgress(0f)
                                    data.likeFlag = 0
                                    data.likeNum -= 1
                                }
                                if (data.happyFlag == 1) {
                                    view.findViewById<TextView>(R.id.tv_happy_bottom)
                                        .formatHappyCount(data.happyNum - 1)
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .setProgress(0f)
                                    data.happyFlag = 0
                                    data.happyNum -= 1
                                }
                            } else {
                                ToastUtils2.showDefaultToast("内容未发布 无法操作")
                            }
                        } else {
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    LoginActivity::class.java
                                )
                            )
                        }
                    }
                // Mirrors the like handler with happy as the toggled reaction; a set like or
                // dislike is cleared afterwards.
                view.findViewById<View>(R.id.mBtnHappy)
                    .setOnClickListener {
                        if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                        if (AppUtils.isLoggedIn(view.context)) {
                            if (data.auditStatus == 1 && data.enableStatus == 1) {
                                // happy gets the bean before any of its fields change.
                                mListener?.happy(data)
                                if (data.happyFlag == 1) {
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .setProgress(0f)
                                    view.findViewById<TextView>(R.id.tv_happy_bottom)
                                        .formatHappyCount(data.happyNum - 1)
                                    data.happyFlag = 0
                                    data.happyNum -= 1
                                } else {
                                    view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                                        .playAnimation()
                                    view.findViewById<TextView>(R.id.tv_happy_bottom)
                                        .formatHappyCount(data.happyNum + 1)
                                    data.happyFlag = 1
                                    data.happyNum += 1
                                }
                                if (data.likeFlag == 1) {
                                    view.findViewById<TextView>(R.id.tv_zan_bottom)
                                        .formatLikeCount(data.likeNum - 1)
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                                        .setProgress(0f)
                                    data.likeFlag = 0
                                    data.likeNum -= 1
                                }
                                if (data.unlikeFlag == 1) {
                                    view.findViewById<TextView>(R.id.tv_cai_bottom)
                                        .formatUnLikeCount(data.unlikeNum - 1)
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .cancelAnimation()
                                    view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                                        .setProgress(0f)
                                    data.unlikeFlag = 0
                                    data.unlikeNum -= 1
                                }
                            } else {
                                ToastUtils2.showDefaultToast("内容未发布 无法操作")
                            }
                        } else {
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    LoginActivity::class.java
                                )
                            )
                        }
                    }

                // Brings all three reaction animations to the bean's flags without playing them:
                // end frame when set, frame 0 when not. Because the tap handlers change the bean,
                // a rebind after a tap shows the same state the tap left.
                view.findViewById<LottieAnimationView>(R.id.mIvLikeBottom)
                    .setProgress(if (data.likeFlag == 1) 1.0f else 0f)
                view.findViewById<LottieAnimationView>(R.id.mIvUnLike)
                    .setProgress(if (data.unlikeFlag == 1) 1.0f else 0f)
                view.findViewById<LottieAnimationView>(R.id.mIvHappy)
                    .setProgress(if (data.happyFlag == 1) 1.0f else 0f)
            }
        }
    }

}
