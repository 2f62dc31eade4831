/*
 * Binds the top topic carousel row. The topic list goes to an IndicatorViewPager backed by a
 * TopicPagerAdapter with two topics per page, and the "more" link posts a sticky tab-switch event.
 * A new adapter is built on every bind.
 */
package app.feed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.IndicatorViewPager
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace
import org.greenrobot.eventbus.EventBus

class FindTopBinder(bean: List<HomeFindTopBean.QcBean>) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.QC){

    private var qcList: List<HomeFindTopBean.QcBean> = bean

    override fun getLayoutId() = R.layout.item_video_topic
    override fun createViewHolder(v: View) :RecyclerView.ViewHolder{
        return TopHolder(v)
    }
    class TopHolder(v: View): RecyclerView.ViewHolder(v)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.apply {
            findViewById<TextView>(R.id.findMore).setOnClickListener { onMoreClick(it) }
            // The adapter's page size of 2 decides how many topics each page holds; three topics
            // therefore make two pages. The two colors are passed as color ints parsed from hex
            // strings.
            findViewById<IndicatorViewPager>(R.id.pager).bindPages(
                qcList,
                true,
                2,
                TopicPagerAdapter(context, qcList, 2),
                Color.parseColor("#FE76E9"),
                Color.parseColor("#F8A7FB")
            )
        }
    }

    companion object {
        /**
         * Ignores the clicked view. It builds a SwitchTabEvent for NavigateType.HOME at
         * NavigationPlace.syinterest and posts it sticky on EventBus.getDefault().
         */
        private fun onMoreClick(v: View) {
            // postSticky keeps the last event of this type in EventBus, so a subscriber that
            // registers after the post still receives it.
            EventBus.getDefault().postSticky(SwitchTabEvent(NavigateType.HOME, NavigationPlace.syinterest))
        }
    }
}
