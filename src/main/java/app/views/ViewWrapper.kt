package app.views

import android.view.View

/**
 * 持有一个 View 的简单包装。
 */
class ViewWrapper(val view: View) : ViewContainer
