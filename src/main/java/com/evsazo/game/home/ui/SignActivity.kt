/*
 * Shows the daily sign-in screen. Once the view model's sign-in request succeeds, initData fills
 * the header texts, the week strip and a three-column badge grid from the returned data. Badges in
 * badgeShowList are shown one after another: the queue head is the badge whose dialog is open, and
 * onDismiss pops it and opens the next. Share callbacks capture captureView into shareBitmap on
 * first use and hand that bitmap to ImageSharer for each target. bind is lateinit, so initView
 * must run before initListener or any other binding access.
 */
package com.evsazo.game.home.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.DetailPanelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.listener.view.ShareListener
import com.evsazo.game.listener.view.SignInDialogListener
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.init.BaseActivity2
import java.util.ArrayDeque
import java.util.Date
import io.reactivex.rxjava3.functions.Consumer
import app.share.BadgeDialog
import app.share.ImageSharer
import app.share.SignShareDialog
import app.util2.ToastUtils2
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils

class SignActivity : BaseActivity2(), ShareListener, SignInDialogListener {
    private lateinit var bind:DetailPanelBinding
    /**
     * Filled once by captureBitmap and reused by every share and save action. It stays null while
     * captureView is null.
     */
    private  var shareBitmap: Bitmap? = null
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Read from the launching intent on first use. It only decides which analytics event key the
     * share icon sends.
     */
    private val isFromSignDialog by lazy {
        intent.getBooleanExtra("fromSignDialog", false)
    }


    private var captureView: ConstraintLayout? = null

    override fun initListener() {
        // Results are observed on the main thread because initData touches views. A response with
        // isSuccess false is dropped without any message, and errors go to SignEx.
        addDisposable(
            viewModel.getSignInInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            initData(it.data)
                        }
                    },
                    SignEx()
                )
        )
        bind.playImage.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        bind = DetailPanelBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }


    /**
     * The head of the queue is the badge whose dialog is open. It is removed only in
     * showNextBadgeDialog.
     */
    private val badgeQueue = ArrayDeque<AppSignInBean.Data.BadgeTypeInfo.MyBadge>()

    @SuppressLint("SetTextI18n")
    private fun initData(data: AppSignInBean.Data) {
        ImageLoader.getInstance().loadWithRadius(
            data.signBackgroundImg,
            bind.closeImage,
            DisplayUtils.dp2px(this, 12F).toInt()
        )
        bind.countText.text=data.gameName
        bind.authorText.text="- ${data.author}"
        bind.timeText.text=data.signContent
        bind.shareText.text=TimeUtils.getCurrentDay()
        bind.tagText.text=TimeUtils.getChineseDayOfWeek()
        bind.viewsText.text=TimeUtils.getCurrentYearMonth()
        bind.commentText.text="已连续签到${data.signedDayNum}天"
        bind.likeText.text="再签到${data.nextGetBadgeDayNum}天，可获得徽章"
        bind.titleText.text=data.badgeTypeInfo?.typeName
        val weekAdapter = SignWeekAdapter()
        weekAdapter.setList(data.signWeekList)
        bind.commentList.adapter  = weekAdapter
        val adapter = SignBadgeAdapter()
        adapter.setList(data.badgeTypeInfo?.myBadgeList)

        bind.listView.apply {
            // Three fixed columns, with scrolling turned off in both directions, so the grid never
            // scrolls on its own.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            this.adapter = adapter
            setHasFixedSize(true)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // A tapped grid badge opens its dialog with null instead of this activity, unlike the
            // queued badge dialogs, so closing it does not go through the queue.
            BadgeDialog(true, data.badgeTypeInfo?.typeName, item, null).show(
                supportFragmentManager,
                "BottomSignBadgeDialog"
            )
        }
        bind.iconImage.setOnClickListener {
            // The event key depends on whether the intent carried fromSignDialog set to true.
            MobclickAgent.onEvent(this@SignActivity, if (isFromSignDialog) {
                "sy_qdtcpage_fx"
            } else "sy_qdTab_fx")
            // The callback forwards whatever value the dialog passes it to
            // viewModel.postKeyValues.
            SignShareDialog(this,data,{
                viewModel.postKeyValues(it)
            }, null).show()

        }
        showBadgeDialogs(data)



    }
    /**
     * Example: with queue [A, B] and A on screen, the first call pops A and shows B. The next call
     * pops B, finds the queue empty and shows nothing. On an empty queue the call does nothing.
     */
    private fun showNextBadgeDialog() {
        if (badgeQueue.size > 0) {
            badgeQueue.pop() // 移除已展示的徽章
            if (badgeQueue.size > 0) {
                val nextBadge = badgeQueue.peekFirst()
                BadgeDialog(true,nextBadge.typeName, nextBadge,this).show(
                    supportFragmentManager,
                    "BottomSignBadgeDialog"
                )
            }
        }
    }

    // Queues the badges to show and opens the dialog for the first one
    private fun showBadgeDialogs(data: AppSignInBean.Data) {
        // Badges are appended to whatever badgeQueue already holds. The first dialog opens for the
        // head without removing it, so showNextBadgeDialog can pop it later.
        if (!data.badgeShowList.isNullOrEmpty()) {
            for (badge in data.badgeShowList) {
                badgeQueue.add(badge)
            }
            val firstBadge = badgeQueue.peekFirst()
            BadgeDialog(true, firstBadge.typeName, firstBadge, this).show(
                supportFragmentManager,
                "BottomSignBadgeDialog"
            )
        }
    }


    class SignWeekAdapter :
        BaseQuickAdapter<AppSignInBean.Data.SignWeek, BaseViewHolder>(R.layout.adapter_comment_sign) {
        override fun convert(holder: BaseViewHolder, item: AppSignInBean.Data.SignWeek) {
            holder.setText(R.id.name, TimeUtils.formatMonthDay(item.signDate))
            // Each day falls into one of three cases. Today gets icon_play and a white 今天 label
            // that replaces the month-day text. A past day gets icon_red or icon_gray, with a
            // matching text color, depending on signStatus. Any later day gets icon_green.
            // signDate must parse, because a null from parseDate throws at the !!.
            if (TimeUtils.isSameDay(TimeUtils.parseDate(item.signDate)!!, Date())) {
                holder.setImageResource(R.id.image, R.mipmap.icon_play)
                holder.getView<TextView>(R.id.name).setTextColor(Color.WHITE)
                holder.setText(R.id.name, "今天")
            } else if (TimeUtils.isPastDate(item.signDate)) {
                if (item.signStatus) {
                    holder.setImageResource(R.id.image, R.mipmap.icon_red)
                    holder.getView<TextView>(R.id.name)
                        .setTextColor(Color.parseColor("#3558A5"))
                } else {
                    holder.setImageResource(R.id.image, R.mipmap.icon_gray)
                    holder.getView<TextView>(R.id.name)
                        .setTextColor(Color.parseColor("#999999"))
                }
            } else {
                holder.setImageResource(R.id.image, R.mipmap.icon_green)
            }
        }
    }




    class SignBadgeAdapter :
        BaseQuickAdapter<AppSignInBean.Data.BadgeTypeInfo.MyBadge, BaseViewHolder>(R.layout.adapter_comment_recommend) {
        override fun convert(holder: BaseViewHolder, item: AppSignInBean.Data.BadgeTypeInfo.MyBadge) {
            holder.setText(R.id.title, item.name)
            ImageLoader.getInstance().loadPlain(item.badgeUrl, holder.getView(R.id.icon))
        }
    }

    /**
     * Error handler for the sign-in request. It shows the message AppUtils builds for the
     * throwable as a toast and prints the stack trace.
     */
    class SignEx : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            it.printStackTrace()
        }

    }

    override fun reportArticlePage() = Unit

    /**
     * Advances the badge queue each time this listener callback fires.
     */
    override fun onDismiss() {
        showNextBadgeDialog()
    }

    override fun onShareDismiss() {
    }

    override fun share(share: AppSignInBean.Data) {
    }

    override fun copyLink() {

    }

    override fun shareToQQ() {
        // Every share target follows the same steps. It captures once if no bitmap is cached, then
        // shares Bitmap.createBitmap of the cached one. When the capture leaves shareBitmap null,
        // the call does nothing.
        if (shareBitmap == null) {
            captureBitmap()
        }
        shareBitmap?.let {
            ImageSharer(this).shareImageToQq(Bitmap.createBitmap(it))
        }
    }

    override fun shareToWechat() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        shareBitmap?.let {
            ImageSharer(this).shareToWeChatFriend(Bitmap.createBitmap(it))
        }
    }

    override fun shareToWechatMoment() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        shareBitmap?.let {
            ImageSharer(this).shareToWeChatTimeline(Bitmap.createBitmap(it))
        }
    }

    override fun shareToQQZone() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        shareBitmap?.let {
            ImageSharer(this).shareImageToQzone(Bitmap.createBitmap(it))
        }
    }

    override fun shareFriends() {

    }

    override fun saveLocal() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        shareBitmap?.let {
            ImageSharer(this).saveBitmapWithPermission(Bitmap.createBitmap(it))
        }
    }

    /**
     * Does nothing when captureView is null. Otherwise it enables and builds the drawing cache,
     * stores Bitmap.createBitmap of that cache in shareBitmap, and then turns the cache off again.
     */
    private fun captureBitmap() {
        captureView?.apply {
            isDrawingCacheEnabled = true
            buildDrawingCache()
            // 将绘制缓存转换为Bitmap
            shareBitmap = Bitmap.createBitmap(drawingCache)
            // 清除绘制缓存
            isDrawingCacheEnabled = false
        }

    }


}
