package com.evsazo.game.my.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.util2.ToastUtils2

@AndroidEntryPoint
class CreationChildFragment : BaseFragment<Fragment>() {

    private val viewModel: MyViewModel by viewModels()

    /**
     * Built lazily. The click callback refers to mAdapter itself, which works because the callback
     * only runs after the lazy value exists.
     */
    private val mAdapter: MyCreationAdapter by lazy {
        MyCreationAdapter(
            R.layout.item_attention2
        ) { bean, view, position ->
            when (view.id) {
                R.id.iv_spread_bottom -> {
                    val dialog2 =
                        CommonDialog2(
                            mContext,
                            object : CommonDialogListener {
                                override fun onSure() {
                                    // Each content type has its own delete call
                                    if (bean.type == 0) {
                                        // With ?. a null from the view model sends nothing and
                                        // adds no disposable.
                                        viewModel.deleteVideo(bean.id.toString())?.subscribe({
                                            if (it.isSuccess) {
                                                // Removes the row at the position captured when the
                                                // item was clicked.
                                                removeItem(position)
                                            } else {
                                                ToastUtils2.showDefaultToast(it.msg)
                                            }
                                        }, {
                                            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                                        })?.let { addDisposable(it) }
                                    } else if (bean.type == 1) {
                                        viewModel.deleteArticle(bean.id.toString())?.subscribe({
                                            if (it.isSuccess) {
                                                removeItem(position)
                                            } else {
                                                ToastUtils2.showDefaultToast(it.msg)
                                            }
                                        }, {
                                            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                                        })?.let { addDisposable(it) }
                                    } else if (bean.type == 3) {
                                        viewModel.deleteGallery(bean.id.toString())?.subscribe({
                                            if (it.isSuccess) {
                                                removeItem(position)
                                            } else {
                                                ToastUtils2.showDefaultToast(it.msg)
                                            }
                                        }, {
                                            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                                        })?.let { addDisposable(it) }
                                    } else if (bean.type == 7) {
                                        viewModel.deleteTopic(bean.id.toString())?.subscribe({
                                            if (it.isSuccess) {
                                                removeItem(position)
                                            } else {
                                                ToastUtils2.showDefaultToast(it.msg)
                                            }
                                        }, {
                                            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                                        })?.let { addDisposable(it) }
                                    }
                                }

                                // Cancelling sends no request and leaves the list unchanged.
                                override fun onCancel() {
                                }
                            },
                            "删除内容",
                            "确认要删除吗？"
                        )

                    dialog2.show()
                }
                //收藏
                R.id.iv_collect_bottom -> {
                    // A collectFlag of 1 means the item is collected, so this click uncollects it.
                    if (bean.collectFlag == 1) {
                        viewModel.unCollect(bean.id)?.subscribe({
                            // On failure (other than code 40101) the row is redrawn from the unchanged bean
                            if (!it.isSuccess && it.code != 40101) {
                                ToastUtils2.showDefaultToast(it.msg)
                                mAdapter.notifyItemChanged(position)
                            } else {
                                // Only the bean is changed here and no notify follows, so the row
                                // keeps its current drawing until it is rebound.
                                bean.collectFlag = 0
                                // For example, a collectNum of 5 becomes 4. The count is not
                                // checked against zero.
                                bean.collectNum = bean.collectNum - 1
                            }
                        }, { })
                    } else {
                        viewModel.collect(bean.id)?.subscribe({
                            // Same rule as unCollect: a 40101 reply still sets the flag and raises
                            // the count by one.
                            if (!it.isSuccess && it.code != 40101) {
                                ToastUtils2.showDefaultToast(it.msg)
                                mAdapter.notifyItemChanged(position)
                            } else {
                                bean.collectFlag = 1
                                bean.collectNum = bean.collectNum + 1
                            }
                        }, { })
                    }
                }
            }
        }
    }

    private fun removeItem(position: Int) {
        mAdapter.remove(position)
    }

    // Popup list entry: icon on the left, title beside it
    class PopupAdapter : BaseQuickAdapter<PopupBean, BaseViewHolder>(2131559107) {
        override fun convert(holder: BaseViewHolder, item: PopupBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setImageResource(2131362898, item.leftIcon)
        }
    }
}
