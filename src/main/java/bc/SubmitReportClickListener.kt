package bc

import android.content.Context
import android.view.View
import app.util2.ToastUtils2
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.activity.OtherReportActivity

/**
 * Sends the free text of OtherReportActivity as a report of the kind it was started with, under
 * the given reason code, naming the reported thing by the same extras ReportActivity uses; a sent
 * report closes the screen.
 */
class SubmitReportClickListener(private val activity: OtherReportActivity, private val reason: Int) : View.OnClickListener {
    override fun onClick(v: View?) = with(activity) {
        val accessToken = getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null)
        val id: Any = when (reportType) {
            "reportArticlePage" -> arcUrl.orEmpty()
            "reportUnity" -> communityId
            "reportDynamic" -> dynamicId
            "reportUser" -> reportedUserId
            else -> commentId
        }
        addDisposable(viewModel.report(accessToken, reportType.orEmpty(), id, replyId, bind.reportInput.text.toString(), reason).subscribe({
            ToastUtils2.show("举报成功")
            finish()
        }, { ToastUtils2.show(it.message) }))
    }
}
