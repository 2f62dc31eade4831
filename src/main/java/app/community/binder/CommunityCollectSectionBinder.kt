/*
 * Fills one list row with a nested RecyclerView that holds one CommunityCollectBinder per bean. It
 * uses an adapter owned by this binder and selects the ITEM section before adding the binders.
 */
package app.community.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import recycler.BinderAdapter
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityHomeCollectBean
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class CommunityCollectSectionBinder(private val beans: List<CommunityHomeCollectBean>):
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {


    class SectionHolder(view: View): RecyclerView.ViewHolder(view)

    override fun getLayoutId(): Int {
        return R.layout.comm_layout_section
    }


    /**
     * Each section binder creates one adapter and attaches it to the inner RecyclerView on every
     * bind.
     */
    private val sectionAdapter =BinderAdapter<BinderSampleSection,BinderSampleViewType>()

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder {
        return SectionHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView ?: return
        val rv = itemView.findViewById<RecyclerView>(R.id.rv)
        rv.adapter = sectionAdapter
        // The section has to be selected before addBinder so that every community binder lands in
        // ITEM; an empty bean list leaves the inner list with no items.
        sectionAdapter.selectSection(BinderSampleSection.ITEM)
        beans.forEach { bean ->
            sectionAdapter.addBinder(BinderSampleSection.ITEM,CommunityCollectBinder(bean))
        }
    }
}
