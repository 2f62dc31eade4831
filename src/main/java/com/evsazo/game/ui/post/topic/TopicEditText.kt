/*
 * An edit text that inserts topic tags as colored "#name " runs and stores each run's range and id
 * in a list. It also keeps those ranges in step with typing. insertTopic checks the length cap
 * from a LimitInputFilter, inserts the text, colors it and records the tag. The text watcher in
 * init shifts stored ranges on edits, asks for a picker when a '#' is typed, and removes a whole
 * tag when a deletion lands at its end. snapSelectionToTopic moves the cursor out of a tag, and
 * getTopicIds reports the ids in insertion order.
 */
package com.evsazo.game.ui.post.topic

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.BaseMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import com.evsazo.game.busibase.view.LimitInputFilter
import com.evsazo.game.busibase.view.ext.intColor

class TopicEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatEditText(context, attributeSet) {

    /**
     * Offsets into the current text, changed only by the watcher in init and by insertTopic, so
     * they stay right only while every edit passes through the watcher.
     */
    private val topics = java.util.ArrayList<TopicSpan>()

    /**
     * One inserted tag: start is inclusive and end exclusive. Without type 1 the range covers the
     * '#' and the trailing space, so end - start is length + 2.
     */
    class TopicSpan {
        var topic: String = ""
        var id: Long = 0
        var start: Int = 0
        var end: Int = 0
        var length: Int = 0
    }

    /**
     * insertTopic 插入选择的话题详情
     * @param topic String
     * @param id Long
     * @param type Int
     * @param error Function1<[@kotlin.ParameterName] Int, Unit>
     * @return Boolean
     */
    fun insertTopic(
        topic: String,
        id: Long,
        type: Int,
        error: (limit: Int) -> Unit
    ): Boolean {
        // Stays 0 when no LimitInputFilter is set, so every insert then fails the length check and
        // error receives 0; with several such filters the last one wins.
        var limit: Int = 0
        filters.forEach {
            if (it is LimitInputFilter) {
                limit = it.maxLength
            }
        }
        val newTopic = TopicSpan()
        newTopic.length = topic.length
        newTopic.id = id
        newTopic.topic = topic
        val editTextSelectionStart = selectionStart
        // The check looks for a '#' right before the cursor. With type 1, the span starts one before
        // the cursor so it covers an existing '#', and only "topic " is inserted. With cursor 5
        // and "abc", the span is 4..9.
        if (text?.getOrNull(editTextSelectionStart - 1) == '#' && type == 1) {
            // One character fewer is counted than below because the '#' is already in the text.
            if (limit < length() + topic.length + 1) {
                error.invoke(limit)
                return false
            }
            newTopic.start = editTextSelectionStart - 1
            // The tag is added to topics only after this insert, so the watcher's shifting during
            // the insert does not move the new range.
            text?.insert(selectionStart, "$topic ")
            newTopic.end = editTextSelectionStart + newTopic.length + 1
        } else {
            // With limit 20, 10 characters present and "abc", 10 + 3 + 2 = 15 fits; a 9-letter
            // topic would need 21 and is refused.
            if (limit < length() + topic.length + 2) {
                error.invoke(limit)
                return false
            }
            newTopic.start = editTextSelectionStart
            text?.insert(selectionStart, "#$topic ")
            newTopic.end = editTextSelectionStart + newTopic.length + 2
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge of the tag uncolored.
        text?.setSpan(
            ForegroundColorSpan("#254A80".intColor()),
            newTopic.start,
            newTopic.end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only type 1 moves the cursor to the end of the text; otherwise it stays just after the
        // inserted tag.
        if (type == 1) {
            text?.let {
                setSelection(it.length)
            }
        }
        topics.add(newTopic)
        return true
    }

    /**
     * 检测到当前所在标签的位置，光标移出至此标签内容开头或结尾
     */
    fun snapSelectionToTopic() {
        // For a tag at 4..9 the midpoint is (4 + 9) / 2 = 6, so cursor 5 snaps to 4 and cursor 7
        // snaps to 9.
        val fakeSelectionStart = selectionStart
        topics.forEach {
            val fakeTopicStart = it.start
            val fakeTopicEnd = it.end
            // 获取到当前点击位置是属于匹配的内容
            if (fakeSelectionStart in fakeTopicStart..fakeTopicEnd) {
                Log.d("berlin", "find topic:")
                // 根据匹配的标签范围修改光标的所在位置
                if (fakeSelectionStart >= (fakeTopicStart + fakeTopicEnd) / 2) {
                    setSelection(fakeTopicEnd)
                } else {
                    setSelection(fakeTopicStart)
                }
            }
        }
    }

    /**
     * Invoked with 1 when exactly one character is added and the whole text then ends with '#'.
     */
    var onPickDialogShow: ((Int) -> Unit)? = null

    /**
     * getTopicIds 获取到所有的话题id
     * @return ArrayList<Long>
     */
    fun getTopicIds(): java.util.ArrayList<Long> {
        // A new list is built on each call, so changing it does not touch topics.
        val idList = java.util.ArrayList<Long>()
        topics.forEach {
            idList.add(it.id)
        }
        return idList
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("berlin", "beforeTextChanged start:$start<before=>$start<count=>$count<text=>$s")
                // 输入
                if (count == 0) {
                    topics.forEach {
                        // 更新相应tag的位置起始位置
                        if (it.start >= selectionStart) {
                            it.start += after
                            it.end += after
                        }
                    }
                } else {
                    // A removal shifts them left by count, less what replaces it.
                    topics.forEach {
                        // 更新相应tag的位置起始位置
                        if (it.start >= selectionStart) {
                            it.start += after - count
                            it.end += after - count
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("berlin", "onTextChanged start:$start<before=>$before<count=>$count<text=>$s")
                if (count == 1 && s.toString().endsWith("#")) {
                    onPickDialogShow?.invoke(1)
                }
                // On a removal that ends at a topic's end, leaving "#name" right before the edit
                // point, that topic is deleted back from the cursor. That deletion runs this watcher again.
                if (count == 0) {
                    // For "ab#abc " with a tag at 2..7, deleting the space gives start 6 and
                    // before 1, so 6 + 1 matches the end. The prefix "ab#abc" ends with "#abc", so
                    // 2..6 is deleted, leaving "ab".
                    val topic = topics.firstOrNull {
                        it.end == start + before &&
                            s.toString().subSequence(0, start).endsWith("#${it.topic}")
                    } ?: return
                    text?.delete(selectionStart - (topic.topic.length + 1), selectionStart)
                    // The nested delete above reaches this watcher with an end that no longer
                    // matches, so it returns without removing anything further.
                    topics.remove(topic)
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        movementMethod = BaseMovementMethod()
    }

}
