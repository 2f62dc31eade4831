// Stand-in for MultiStatePage (com.zy.multistatepage, not served): the content state, whose view is
// the content the container wraps.
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class SuccessState : MultiState() {
    override fun onCreateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        container.originTarget

    override fun onViewCreated(view: View) {
    }
}
