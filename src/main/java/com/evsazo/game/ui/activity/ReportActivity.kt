/*
 * Shows a list of report reasons and sends the chosen report for whatever the intent names.
 * initListener reads the stored access token and fetches the reasons through ReportVm. It hands
 * the result to a ReportFetchAction built with this activity, and the user's pick comes back
 * through onClick with a reason code and a name. onClick either forwards the intent's extras to
 * OtherReportActivity or calls the ReportVm method matching the "type" extra, using ids read
 * lazily from the same intent. A LoadingDialog shows progress; after a success the screen closes
 * once addFolderDelay returns, while a failure leaves it open.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bc.ReportFetchAction
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.ReportListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import fc.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.BinderAdapter
import app.init.BaseActivity2
import xb.ActivityReportBinding
import io.reactivex.rxjava3.internal.functions.Functions

@NBSInstrumented
class ReportActivity : BaseActivity2(), ReportListener {
    /**
     * Assigned in initView; initListener reads it, so initView has to run first.
     */
    private lateinit var bind: ActivityReportBinding
    private val reportVm: ReportVm by viewModels()
    /**
     * Attached to the RecyclerView in initListener.
     */
    val adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()
    /**
     * Each extra is read from the starting intent on first use; an absent Int extra becomes
     * DEFAULT_CODE (0) and an absent String extra becomes null. Which ones matter depends on
     * "type": for example "reportUser" reads only user_id, and "reportBbs" reads only tid, fid and
     * pid.
     */
    private val type by lazy { intent.getStringExtra("type") }
    private val replyId by lazy { intent.getIntExtra("reply_id", DEFAULT_CODE) }
    private val commentId by lazy { intent.getIntExtra("comment_id", DEFAULT_CODE) }
    private val dynamicId by lazy { intent.getIntExtra("dynamic_id", DEFAULT_CODE) }
    /**
     * The key is read with a capital C exactly as written here; a caller that puts "community_id"
     * gets 0 instead.
     */
    private val communityId by lazy { intent.getIntExtra("Community_id", DEFAULT_CODE) }
    private val reportedUserId by lazy { intent.getIntExtra("user_id", DEFAULT_CODE) }
    private val arcUrl by lazy { intent.getStringExtra("arcurl") }
    private val tid by lazy { intent.getStringExtra("tid") }
    private val fid by lazy { intent.getStringExtra("fid") }
    private val pid by lazy { intent.getStringExtra("pid") }

    override fun initView() {
        bind = ActivityReportBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun initListener() {
        // The back image closes the screen without sending anything.
        bind.imageView.setOnClickListener { finish() }
        with(bind.recyclerView) {
            adapter = this@ReportActivity.adapter
            layoutManager = LinearLayoutManager(this@ReportActivity)
        }

        // The token may be null when no user data is stored, and it is passed on as is; onClick
        // repeats the same read, so each request uses the value stored at that moment.
        val sharedPreferences: SharedPreferences = getSharedPreferences(Constant.userData, MODE_PRIVATE)
        val accessToken = sharedPreferences.getString("accessToken", null)
        addDisposable(
            reportVm.reportTypes(accessToken).subscribe(ReportFetchAction(this), {
                Toast.makeText(this, if (it.message.isNullOrEmpty()) it.toString() else it.message!!, Toast.LENGTH_SHORT).show()
                it.printStackTrace()
            }, Functions.EMPTY_ACTION)
        )
    }

    /**
     * Called with a reason's code and name; the code is sent as the reason and the name as the
     * report text, except for "reportBbs", which sends neither.
     */
    override fun onClick(code: Int, name: String) {
        val sharedPreferences: SharedPreferences = getSharedPreferences(Constant.userData, MODE_PRIVATE)
        val accessToken = sharedPreferences.getString("accessToken", null)
        val loadingDialog = LoadingDialog(this)
        // The dialog is built and labelled before the branch but is only shown on the request
        // path.
        loadingDialog.update(2, "举报中")
        //其他类型，跳转到自定义举报页面
        if (code == DEFAULT_CODE) {
            // Inside apply, intent resolves to this activity's intent, so every extra (type, ids,
            // arcurl and the rest) is copied and the custom page gets the same target.
            startActivity(Intent(this, OtherReportActivity::class.java).apply {
                intent.extras?.let {
                    putExtras(it)
                }
            })
        } else {
            loadingDialog.show()
            when (type) {
                "reportArticlePage" -> {
                    // arcUrl!! throws if the "arcurl" extra was not given, so callers starting
                    // with type "reportArticlePage" must supply it.
                    addDisposable(reportVm.reportArticlePage(accessToken, arcUrl!!, name, code).subscribe(
                        {
                            // Success sets the dialog to state 1 with 成功 before finishing it,
                            // while failure uses state 3 with the error text.
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            // The follow-up runs on Dispatchers.IO, so the wait in addFolderDelay
                            // does not block the main thread; reportSuccessTask then switches to
                            // Main to call finish().
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
                //论坛举报
                "reportBbs" -> {
                    addDisposable(reportVm.reportBbs(accessToken, tid, fid, pid).subscribe(
                        {
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
                "reportUnity" -> {
                    // communityId travels as the id argument; a reportUnity report carries no
                    // reply id.
                    addDisposable(reportVm.reportUnity(accessToken, communityId, name, code).subscribe(
                        {
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
                "reportUnityComment" -> {
                    // For comment and dynamic reports replyId is sent as the second id, and a
                    // missing reply_id extra makes it 0, not null.
                    addDisposable(reportVm.reportUnityComment(accessToken, commentId, replyId, name, code).subscribe(
                        {
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
                "reportDynamic" -> {
                    addDisposable(reportVm.reportDynamic(accessToken, dynamicId, replyId, name, code).subscribe(
                        {
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
                "reportUser" -> {
                    // Example: code 5 and name "spam", with type "reportUser" and user_id 42,
                    // calls reportUser(token, 42, "spam", 5), which reports id "42", reply id
                    // null, content "spam" and reason 5.
                    addDisposable(reportVm.reportUser(accessToken, reportedUserId, name, code).subscribe(
                        {
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
                "reportArticleComment" -> {
                    addDisposable(reportVm.reportArticleComment(accessToken, commentId, replyId, name, code).subscribe(
                        {
                            loadingDialog.update(1, "成功")
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportSuccessTask(loadingDialog) }
                        },
                        {
                            loadingDialog.update(3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!)
                            loadingDialog.finish()
                            CoroutineScope(Dispatchers.IO).launch { reportFailureTask(loadingDialog) }
                            it.printStackTrace()
                        },
                        Functions.EMPTY_ACTION
                    ))
                }
            }
        }
    }

    /** The result stays up a moment; a sent report then closes the screen. */
    private suspend fun reportSuccessTask(dialog: LoadingDialog) {
        // The dialog's delay is awaited first, so finish() comes only after it ends.
        addFolderDelay(dialog)
        // finish() has to run on the main thread, while this coroutine was started on
        // Dispatchers.IO.
        withContext(Dispatchers.Main) { finish() }
    }

    /**
     * This only waits, and the activity stays open so the user can pick another reason.
     */
    private suspend fun reportFailureTask(dialog: LoadingDialog) = addFolderDelay(dialog)

    private companion object {
        // Zero is both the fallback for missing Int extras and the reason code that opens the
        // custom report page, so a reason listed with code 0 is never sent directly.
        const val DEFAULT_CODE = 0
    }
}
