/*
 * Lets the user pick a community, either for the post being written (from = 1) or to open that
 * community's page (from = 2). The dialog embeds a CommunitySquareFragment and puts a search box
 * above it. Each text change goes to PostViewModel.sendInput, and the view model's keywordFlow is
 * collected with a 500 ms debounce to run a search. Results appear in searchContainer, and a
 * tapped result goes to handleSelectedCommunity. A pick for a post is written to the
 * activity-scoped view model, whose observer also closes the dialog.
 */
package com.evsazo.game.ui.post

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.busibase.base.BaseBindingDialog
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.fragment.CommunitySquareFragment
import com.evsazo.game.ui.post.view.PostActivityViewModel
import util.DensityUtils
import app.ui.binding.PostPickPopBinding
import app.util.ScreenUtils
import kotlinx.coroutines.flow.debounce
import resource.Resource
import kotlinx.coroutines.launch
import app.util2.ToastUtils2

/**
 * 用来处理社区选择的Pop
 */
class PostCommunitySelectDialogFragment(
    private val communities: List<CommunitySquareBeanItem.Community> = emptyList(), // 已选择的社区列表
    private var from: Int = 1// 1-发布头部选择社区pop 2-社区页面搜索选择社区pop
) : BaseBindingDialog<PostPickPopBinding>(), TextWatcher {

    /**
     * 两个ViewModel
     */
    private val activityViewModel: PostActivityViewModel by lazy {
        // Scoped to the host activity, so a community set here is seen by anything else in that
        // activity using this view model; NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PostActivityViewModel::class.java)
    }
    private val postViewModel: PostViewModel by lazy {
        // Scoped to this dialog, so search state is kept only while the dialog lives.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PostViewModel::class.java)
    }

    /**
     * Fixed at 1, so every search asks for the first page only.
     */
    private val page = 1

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PostPickPopBinding.bind(layoutInflater.inflate(R.layout.post_pick_pop, container, false))
    }

    override fun height(): Int {
        // Screen height less 20 dp; for example, a 2000 px screen at density 3 gives 2000 - 60 =
        // 1940 px.
        return ScreenUtils.getScreenHeight() - DensityUtils.dp2px(20)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the picker has lost the communities
        // already chosen and its square's pick mode, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        // Runs before the base teardown, while the activity is still reachable through
        // requireActivity.
        KeyboardUtils.hideSoftInput(requireActivity())
        super.onDestroyView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The empty branch also sends "" to the view model, but the debounced collector skips
        // empty keywords, so clearing never starts a search.
        if (s != null && s.isNotEmpty()) {
            mViewBinding.ivDel.visible()
            postViewModel.sendInput(s.toString())
        } else {
            postViewModel.sendInput("")
            mViewBinding.searchContainer.gone()
            mViewBinding.ivDel.gone()
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The second argument is the id of the first chosen community, or 0 when none was passed.
        childFragmentManager.beginTransaction().add(mViewBinding.frame.id, CommunitySquareFragment(from,
            if (communities.isNullOrEmpty()) 0 else communities[0].id)).commit()
        mViewBinding.backButton.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        mViewBinding.inputText.addTextChangedListener(this)

        addLiveDataObserver()
        mViewBinding.searchContainer.onItemClickListener = {
            handleSelectedCommunity(it)
        }
        mViewBinding.ivDel.setOnClickListener {
            // Clearing the text fires onTextChanged with an empty value, which hides the results
            // and this icon.
            mViewBinding.inputText.setText("")
        }
        mViewBinding.inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Runs an immediate search of page 1 with size 50, apart from the debounced
                // search, which asks for 100.
                postViewModel.searchCommunityList(
                    mViewBinding.inputText.text.toString(),
                    page,
                    50
                )
            }
            // Returning false leaves the keyboard action to the editor's default handling.
            false
        }
        mViewBinding.inputText.hint = if (from == 2) "请输入社区名称" else "请输入关键字，最多可选择2个社区"
    }

    private fun addLiveDataObserver() {
        postViewModel.getSearchCommunityResultLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // A response that arrives after the field was cleared is dropped, so it cannot
                    // show results again that onTextChanged has just hidden.
                    if (mViewBinding.inputText.text.isNullOrEmpty()) {
                        return@observe
                    }
                    if (mViewBinding.searchContainer.visibility == View.GONE) {
                        mViewBinding.searchContainer.visible()
                    }
                    // Null or empty content shows an empty list rather than leaving earlier
                    // results in place.
                    if (it.data?.content.isNullOrEmpty()) {
                        //没有获取到社区结果列表不展示
                        mViewBinding.searchContainer.showCommunities(mutableListOf())
                        return@observe
                    }
                    mViewBinding.searchContainer.showCommunities(it.data?.content as MutableList<SearchCommunityResp>)
                }
                is Resource.ErrorState -> {
                    // Errors only show a toast, and any other state is ignored.
                    ToastUtils2.showDefaultToast(it.error.errorMsg)
                }
                else -> {

                }
            }
        }
        // A community set on the shared ViewModel closes the dialog; the one it already held when
        // the dialog opened (an earlier pick, handed to each new observer) does not.
        val held = activityViewModel.community.value
        // The check is by reference, so a new object equal to the held one still closes the
        // dialog.
        activityViewModel.community.observe(viewLifecycleOwner) {
            if (it !== held) dismissAllowingStateLoss()
        }
        lifecycleScope.launch {
            // Collecting restarts each time the dialog returns to STARTED and stops below it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                postViewModel.keywordFlow.debounce(500).collect {
                    // Typing "abc" quickly gives one search for "abc", 500 ms after the last
                    // keystroke.
                    if (it.isNotEmpty()) postViewModel.searchCommunityList(it, page, 100)
                }
            }
        }

    }

    private fun handleSelectedCommunity(it: SearchCommunityResp) {
        // Only the first passed community is checked; with [A, B], picking B passes this check.
        if (from == 1) {
            if (communities.isNotEmpty() && communities[0].id == it.id) {
                ToastUtils2.showDefaultToast("不能重复选择哦~")
                return
            }
            //通过Activity的ViewModel分发事件
            activityViewModel.community.value = CommunitySquareBeanItem.Community(
                it.postNum,
                it.follow,
                it.followerNum,
                it.id,
                it.name,
                it.thumbnailPath,
                it.strPostNum,
                it.strFollowerNum,
                it.strDiscussionNum,
            ""
            )
        } else {
            // 点击后进入详情
            startActivity(Intent(requireContext(), CommunityActivity::class.java).putExtra("Community_id", it.id.toString())
                .putExtra("position", 1))
        }
        // Both branches end by closing the dialog, even when the observer has already closed it.
        dismissAllowingStateLoss()
    }
}
