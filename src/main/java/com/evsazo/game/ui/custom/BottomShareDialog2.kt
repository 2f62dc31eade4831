/*
 * Shows share targets in a bottom sheet as a five-column grid that does not scroll. Tapping one
 * passes its ShareType to the callback given at construction, then closes the sheet. The view
 * binding is created in onCreateView, used in onViewCreated and cleared in onDismiss. When the
 * supplied types include every type from ShareType.getLocalSaveShareTypes(), the sheet shows no
 * dim behind it and hides its cancel row. The callback and types live only in constructor fields,
 * not in the fragment arguments.
 */
package com.evsazo.game.ui.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.ui.adapter.ShareType
import app.ui.binding.CancelListBinding2

class BottomShareDialog2(
    private val itemOnClickListener: (ShareType) -> Unit = {},
    private var shareTypes: List<ShareType> = emptyList()
) : BottomSheetDialogFragment() {
    private var binding: CancelListBinding2? = null
    // Throws NullPointerException if read before onCreateView or after onDismiss.
    private val mBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its callback and
        // types, so it closes.
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.ShareDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelListBinding2.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // containsAll is also true when the required list is empty, so an empty local-save list
        // always removes the dim.
        if (shareTypes.containsAll(ShareType.getLocalSaveShareTypes())) {
            dialog?.window?.setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.apply {
            layoutManager = BottomShareDialogLayoutManager(context)
            // The adapter starts with null data; setList below fills it once it is attached to the
            // RecyclerView.
            object : BaseQuickAdapter<ShareType, BaseViewHolder>(
                R.layout.share_list_item, null
            ) {
                override fun convert(holder: BaseViewHolder, item: ShareType) {
                    holder.setText(R.id.tv_name, item.content)
                    holder.setImageResource(R.id.img_icon, item.imgSrc)
                    holder.getView<LinearLayout>(R.id.root_view).setOnClickListener {
                        // The callback runs before dismiss, so it still sees the sheet showing.
                        itemOnClickListener.invoke(item)
                        dismiss()
                    }
                }
            }.apply {
                mBinding.recyclerView.adapter = this
                setList(shareTypes)
            }
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        if (shareTypes.containsAll(ShareType.getLocalSaveShareTypes())) {
            mBinding.tvCancel.visibility = View.GONE
        }
    }
}
