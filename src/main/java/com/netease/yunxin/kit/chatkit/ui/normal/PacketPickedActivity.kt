/*
 * Shows a list of packet items fetched through ChatPacketViewModel, lets the user select up to
 * ten, and returns the selected ones to the caller. The adapter owns both the loaded items and
 * each item's selected flag. The item click listener toggles that flag, enforces the limit and
 * refreshes the counter label. Pull-to-refresh calls loadData, which passes the last loaded item's
 * orderDetailId as a cursor and appends the next page. Confirming puts the selected items in an
 * intent under "data", sets result code 100 and finishes.
 */
package com.netease.yunxin.kit.chatkit.ui.normal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.AppFacade
import com.blankj.utilcode.util.BarUtils
import resource.Resource
import util.DensityUtils
import util.dp
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.chatkit.ui.databinding.ActivityPacketPickBinding
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatPacketViewModel
import app.init.BaseActivity2
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.putParcelableArrayList
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PacketPickedActivity : BaseActivity2() {

    private lateinit var binding: ActivityPacketPickBinding

    /**
     * Cursor for the next page. It stays null until a page has loaded, and loadData uses that to
     * tell an empty first page from the end of the list.
     */
    private var mLastDetailId: Long? = null

    private val mViewModel: ChatPacketViewModel by viewModels()

    private val mPacketAdapter: PacketPickedAdapter by lazy {
        PacketPickedAdapter(R.layout.listitem_packet_pick).apply {
            setOnItemClickListener { adapter, view, position ->
                val currItem = data[position]
                //已有10个福袋限制不让继续选择
                if (currItem.selected || getPickedPacketCount() != 10) {
                    // A selected item can always be deselected. An unselected one can be selected
                    // only while the count differs from ten, so with ten selected a tap on an
                    // unselected item shows the limit toast instead.
                    currItem.selected = !currItem.selected
                    notifyItemChanged(position)
                    // Runs after the toggle, so the label counts the new state.
                    onPickedCountChanged()
                } else {
                    "最多选择10个福袋".toast()
                }
            }
        }
    }

    /**
     * Scans the whole adapter list on each call, so the cost grows with the number of loaded
     * items.
     */
    private fun getPickedPacketCount(): Int {
        return mPacketAdapter.run {
            data.filter {
                it.selected
            }.size
        }
    }

    private fun initViews() {
        binding.run {
            chatViewTitle.titleTextView.apply {
                textSize = 16F
                text = "交换福袋"
                setTextColor(Color.BLACK)
            }
            chatViewTitle.setActionImg(R.drawable.icon_packet_guide)
            rvPacket.apply {
                DensityUtils.setMargins(this, 8.dp, 8.dp, 8.dp, 0)
                // 取消RecyclerView默认动画
                itemAnimator = null
                adapter = mPacketAdapter
            }
            //选好了
            tvPicked.clickFlow().throttleFirst(300L).onEach {
                onPacketPicked()
            }.launchIn(lifecycleScope)
            //返回
            chatViewTitle.backImageView.clickFlow().throttleFirst(300L).onEach {
                finish()
            }.launchIn(lifecycleScope)
            chatViewTitle.rightImageView.clickFlow().throttleFirst(300L).onEach {
                AppFacade.openExchangeGuide(this@PacketPickedActivity)
            }.launchIn(lifecycleScope)
            refreshLayout.run {
                // Only the refresh gesture is enabled. Each refresh fetches the page after the
                // last loaded item rather than reloading from the start.
                setEnableLoadMore(false)
                setOnRefreshListener {
                    loadData()
                }
            }

        }
        // The first load runs with an empty adapter, so the cursor is still null.
        loadData()
    }

    private fun loadData() {
        if (mPacketAdapter.data.isNotEmpty()) {
            mLastDetailId = mPacketAdapter.data.last().orderDetailId
        }
        mViewModel.getPacketList(mLastDetailId)
            .onEach { res ->
                when (res) {
                    is Resource.Success -> {
                        val list = res.data
                        if (!list.isNullOrEmpty()) {
                            // addData appends, so items that are already loaded keep their
                            // selected flags across refreshes.
                            mPacketAdapter.addData(list)
                            binding.progressWidget.showContent()
                        } else {
                            // Only an empty first page shows the empty state. An empty later page
                            // just marks the end of the list.
                            if (mLastDetailId == null) {
                                binding.progressWidget.showEmpty()
                            }
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    is Resource.ErrorState -> {
                        // If content is already shown, a failed page leaves it in place and only
                        // shows the toast.
                        if (!binding.progressWidget.isShowingContent()) {
                            binding.progressWidget.showError()
                        }
                        res.error.errorMsg.toast()
                    }
                    else -> {}
                }
                // Runs after every emission, including those that fall to the else branch, so both
                // indicators stop each time.
                binding.refreshLayout.run {
                    finishRefresh()
                    finishLoadMore()
                }
            }.launchIn(lifecycleScope)
    }

    private fun onPacketPicked() {
        val selectedData = mPacketAdapter.data.filter {
            it.selected
        }
        if (selectedData.isEmpty()) {
            "请先选择福袋!".toast()
            return
        }
        val intent = Intent().putParcelableArrayList("data", ArrayList(selectedData))
        setResult(100, intent)
        finish()
    }

    private fun onPickedCountChanged() {
        getPickedPacketCount().let {
            // INVISIBLE keeps the label's space, so the layout does not shift when the count
            // reaches zero.
            binding.tvPickedNum.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
            binding.tvPickedNum.text = "已选$it" + "个福袋"
        }
    }

    // The screen sets itself up in onCreate once its binding is inflated.
    override fun initView() {}

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        binding = ActivityPacketPickBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        BarUtils.setStatusBarLightMode(this, true)
        initViews()
    }
}
