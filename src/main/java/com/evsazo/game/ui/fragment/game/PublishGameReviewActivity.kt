/*
 * Lets the user rate a game with a star bar and write a text review, then send it, or view or edit
 * a review that already exists. The integer "fromType" extra picks the mode. With 0 (also the
 * default) a new review is posted, 1 shows a read-only page, and 2 edits the review given by
 * "reviewId". initView inflates the binding and shows the rating passed in the intent, so it must
 * run before initListener, which wires the listeners and, for non-zero modes, asks GameVM for the
 * saved review. Submitting checks the text and rating, picks the endpoint by mode, and shows a
 * loading dialog that closes one second after the request ends.
 */
package com.evsazo.game.ui.fragment.game

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import androidx.activity.viewModels
import app.init.BaseActivity2
import org.greenrobot.eventbus.EventBus
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.community.ui.widget.SoftPanelViewContainer
import com.evsazo.game.constant.PublishGameCommentEvent
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.AppUtils
import app.ui.binding.CommentInputBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Observable
import app.share.CommonDialog
import app.util2.ToastUtils2

/**
 * 发布游戏点评(修改游戏点评)
 *
 */
class PublishGameReviewActivity : BaseActivity2() {
    private lateinit var binding: CommentInputBinding
    /**
     * Text last loaded from the server, compared against the edit box so that only real changes
     * count as edits.
     */
    private var originalContent: String? = null
    /**
     * Set once by markEdited and never cleared; onBackPressed reads it to decide whether to ask
     * before leaving.
     */
    private var edited: Boolean = false
    private val viewModel: GameVM by viewModels()
    private val gameId by lazy {
        intent.getStringExtra("gameId")
    }
    private val reviewId by lazy {
        // Defaults to 0 when the extra is missing; it is used as the detail id and, in mode 2, as
        // the "id" field of the request.
        intent.getLongExtra("reviewId", 0)
    }
    private val gameName by lazy {
        intent.getStringExtra("gameName")
    }
    private val score by lazy {
        // Initial rating shown in initView, and the baseline the rating listener compares against
        // in mode 2.
        intent.getFloatExtra("score", 0f)
    }
    private val fromType by lazy {
        // A nullable Int because of the safe call; a missing extra gives 0, so the page opens as a
        // new review.
        intent?.getIntExtra("fromType", 0)
    }

    /**
     * Five labels, indexed by getLevel; their order must match its 0 to 4 buckets.
     */
    private val textList by lazy {
        arrayOf(
            "玩不了一点",
            "差点意思",
            "勉强可玩",
            "鸡友们冲！",
            "游戏佳作！"
        )
    }

    override fun initListener() {
        observeDetails()
        binding.avatarIcon.setOnClickListener {
            onBackPressed()
        }
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                if (fromType == 2 && rating != score) {
                    markEdited()
                }
                if (rating <= 0) {
                    binding.footerText.text = ""
                } else {
                    binding.footerText.text =
                        if (getLevel(rating * 2) >= 0) {
                            textList[getLevel(rating * 2)]
                        } else {
                            ""
                        }
                }
                // A rating of 0 gives value 0, which getColor sends to its green branch, though
                // the text is blank.
                binding.footerText.setTextColor(getColor(rating * 2))
            }
        binding.pushComment.setOnClickListener {
            if (checkContent()) {
                // Rating is checked only after the text passes checkContent, so a too-short text
                // is reported first.
                if (binding.ratingBar.rating <= 0) {
                    ToastUtils2.showDefaultToast("请打分")
                    return@setOnClickListener
                }
                submit()
            }
        }
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(eidt: Editable?) {
                // Comparing with originalContent stops the text set by observeDetails from
                // counting as an edit.
                if (fromType == 2 && !TextUtils.equals(eidt.toString(), originalContent)) {
                    markEdited()
                }
            }
        })
        // Mode 0 is a blank new review, so only modes 1 and 2 load saved content.
        if (fromType != 0) {
            viewModel.loadCreationDetail(reviewId.toString())
        }
    }

    /**
     * Turns the disabled grey button from initView into an active one; nothing turns it back.
     */
    private fun markEdited() {
        edited = true
        binding.pushComment.setEnabled(true)
        binding.pushComment.setTextColor(Color.parseColor("#FD5665"))
    }

    private fun submit() {
        // Written in the success callback and read in the delayed doFinally block, which runs
        // later, so the page closes only after a success.
        var showDialog = false
        val messageDialog =
            MessageDialog(this).setAction(MessageDialog.ActionEnum.Loading, "发表中")
        messageDialog.show()
        val reqBuilder = JsonReqBuilder()
        reqBuilder.withParam("score", binding.ratingBar.rating)
        reqBuilder.withParam(
            "content", binding.content.text.trim()
                .toString()
        )
        reqBuilder.withParam("gameId", gameId)
        if (fromType == 2) {
            reqBuilder.withParam("id", reviewId)
        }
        // For a mode with no endpoint createRequest returns null and the safe calls skip the
        // request.
        createRequest(reqBuilder.build())?.doFinally {
            // Close the dialog a moment after the request ends, leaving the page on success
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (messageDialog != null) {
                        // Finishes only when the dialog is still showing at that point.
                        if (messageDialog.isShowing) {
                            messageDialog.dismiss()
                            if (showDialog) {
                                finish()
                            }
                        }
                    }
                }
            }
        }?.subscribe({ res ->
            if (res.isSuccess) {
                messageDialog.setAction(MessageDialog.ActionEnum.Success, "上传成功！审核后将在游戏主页展示")
                    .refresh()
                EventBus.getDefault().post(PublishGameCommentEvent())
                val mmkv = MMKV.defaultMMKV()
                // Stores a marker under "post" in the default MMKV store for other screens to
                // read.
                mmkv.encode("post", "postReview")
                showDialog = true
            } else {
                messageDialog.setAction(MessageDialog.ActionEnum.Fail, res.msg).refresh()
            }
        }, {
            // A network or parse error shows in the dialog and also as a toast with the text from
            // AppUtils.
            messageDialog.setAction(MessageDialog.ActionEnum.Fail, it.message ?: "").refresh()
            ToastUtils2.showDefaultToast( AppUtils.getErrorMessage(
                it
            ))
        })?.also {
            addDisposable(it)
        }
    }

    /**
     * Mode 0 posts a new review and mode 2 updates one through a different GameVM call; any other
     * mode returns null.
     */
    private fun createRequest(json: RequestBody): Observable<NewBaseBean<Map<String, String>>>? {
        return when (fromType) {
            0 -> {
                viewModel.submitJsonForMap(json)
            }

            2 -> {
                viewModel.submitJsonForStringMap(json)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Fills the page from the loaded review; originalContent is set before setText so the
     * TextWatcher sees no change.
     */
    private fun observeDetails() {
        viewModel.creationDetailLiveData.observe(
            this@PublishGameReviewActivity
        ) { data: MyCreationDetailsBean? ->
            if (data != null) {
                originalContent = data.content
                binding.content.setText(data.content)
                binding.content.setTextIncludeEmoji()
                // This fires the rating listener, which in mode 2 compares with the intent's
                // score, not with reviewScore.
                binding.ratingBar.rating = data.reviewScore
                binding.subtitleText.text = data.gameName
            }
        }
    }

    /**
     * Works on trimmed text, so "  abc  " counts as 3 characters; valid lengths are 15 to 3000
     * inclusive.
     */
    private fun checkContent(): Boolean {
        return when {
            binding.content.text.trim()
                .isNotEmpty() -> {
                when {
                    binding.content.text.trim().length < 15 -> {
                        ToastUtils2.showDefaultToast("最少输入15字")
                        false
                    }

                    binding.content.text.trim().length > 3000 -> {
                        ToastUtils2.showDefaultToast("最多可输入3000字")
                        false
                    }

                    else -> {
                        true
                    }
                }
            }

            else -> {
                ToastUtils2.showDefaultToast("请输入点评内容")
                false
            }
        }
    }

    /**
     * Input is the doubled rating: 1 to 2 (up to one star) gives red, 3 to 8 dark grey, and
     * everything else, 0 included, green.
     */
    private fun getColor(score: Float): Int {
        val value = score.toInt()
        val color = when {
            value in 1..2 -> {
                "#FD5665"
            }

            value in 3..8 -> {
                "#2B2B2B"
            }

            else -> {
                "#44BD63"
            }
        }
        return Color.parseColor(color)
    }

    /**
     * Groups the doubled rating in pairs, e.g. 5 or 6 gives 2; 0 or anything outside 0 to 10 gives
     * -1, which callers turn into empty text.
     */
    private fun getLevel(score: Float): Int {
        val value = score.toInt()
        var index = -1
        when {
            (value == 0) -> {
                index = -1
            }

            (value in 1..2) -> {
                index = 0
            }

            (value in 3..4) -> {
                index = 1
            }

            (value in 5..6) -> {
                index = 2
            }

            (value in 7..8) -> {
                index = 3
            }

            (value in 9..10) -> {
                index = 4
            }
        }
        return index
    }

    override fun initView() {
        binding = CommentInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.subtitleText.text = gameName
        // New reviews move focus to the scroll view and keep the keyboard open without resizing
        // the window.
        if (fromType == 0) {
            binding.scrollView.isFocusable = true
            binding.scrollView.isFocusableInTouchMode = true
            binding.scrollView.requestFocus()
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
        // Read-only mode hides the submit button and makes the rating bar display-only.
        if (fromType == 1) {
            binding.pushComment.visibility = View.GONE
            binding.ratingBar.setIsIndicator(true)
        }
        // Edit mode starts with a greyed, disabled button until markEdited runs.
        if (fromType == 2) {
            binding.pushComment.setTextColor(Color.parseColor("#888888"))
            binding.pushComment.setEnabled(false)
        }
        if (fromType == 1) {
            binding.content.isFocusable = false
            binding.content.isFocusableInTouchMode = false
        }
        // Setting the rating here happens before initListener adds its listener, so the footer
        // text and color are set by hand below.
        binding.ratingBar.rating = score
        binding.footerText.text =
            if (getLevel(score * 2) >= 0) {
                textList[getLevel(score * 2)]
            } else {
                ""
            }
        binding.footerText.setTextColor(getColor(score * 2))
        // Hands the text box to the soft panel container, which is set to focus it automatically.
        binding.softPanel.attachEditText(
            binding.content, SoftPanelViewContainer.Builder()
                .setAutoFocus(true)
        )
    }

    override fun onBackPressed() {
        // Only mode 2 with changes asks for confirmation; every other case leaves at once.
        if (fromType != 2) {
            super.onBackPressed()
        } else if (edited) {
            // The cancel button is labelled as exit and finishes the page; the sure button,
            // "continue editing", does nothing so the user stays.
            val listeners = object : CommonDialogListener {
                override fun onCancel() {
                    finish()
                }

                override fun onSure() {
                }
            }
            CommonDialog(this, listeners).setTitle("确定退出？")
                .setCancelText("退出")
                .setSureText("继续编辑")
                .setContent("正在编辑内容，是否退出？")
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
