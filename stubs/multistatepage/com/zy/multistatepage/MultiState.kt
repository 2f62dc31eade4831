// Stand-in for MultiStatePage (com.zy.multistatepage, not served): one page state (loading, error,
// empty, content...), which builds its view when MultiStateContainer shows it.
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {
    abstract fun onCreateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View

    abstract fun onViewCreated(view: View)
}
