package fc

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The reply input sheet of the legacy detail screens. It holds what the screen aims the reply at
 * (set before show) and hands the typed text to [send], which makes the screen's own request and
 * can read those fields; the sheet then empties and closes. Blank text sends nothing.
 */
class ReplyDialog(context: Context, private val send: ReplyDialog.(String) -> Unit) : BottomSheetDialog(context) {
    var replyId = 0
    var commentId = 0
    var userId = 0
    var targetId = 0
    var replyUserName = ""
    var isComment = true
    /** When set, the text left from the last opening is dropped on the next show. */
    var shouldClear = false

    private val input = EditText(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                text = "发送"
                setOnClickListener {
                    val text = input.text.toString().trim()
                    if (text.isNotEmpty()) {
                        send(text)
                        input.setText("")
                        dismiss()
                    }
                }
            })
        })
    }

    override fun show() {
        if (shouldClear) input.setText("")
        input.hint = if (replyUserName.isEmpty()) "写评论..." else "回复 $replyUserName"
        super.show()
    }
}
