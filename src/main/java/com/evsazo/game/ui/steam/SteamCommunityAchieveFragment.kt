/*
 * Shows a user's Steam achievements for the app id given in the fragment arguments, or a prompt to
 * log in or bind Steam. initData inflates the binding and registers the login launcher, and
 * createContentView, initView and loadData all read that binding, so initData must run first. When
 * logged in, getBindState collects the achievement list and either embeds a child
 * SteamAchieveFragment with it or shows the bind layout. The button's tag, set in initView,
 * chooses whether a tap launches login or starts Steam binding, and both paths lead back to
 * getBindState.
 */
package com.evsazo.game.ui.steam

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.init.BaseFragment
import app.ui.binding.ProgressPageBinding
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.utils.AppUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

class SteamCommunityAchieveFragment : BaseFragment() {

    private val viewModelDelegate: SteamViewModel by viewModels()

    private val viewModel: SteamViewModel
        get() = viewModelDelegate

    /**
     * requireArguments throws if the fragment was created without arguments; a missing "appid" key
     * reads as 0.
     */
    private val appIdDelegate = lazy { requireArguments().getLong("appid") }

    private val appId: Long
        get() = appIdDelegate.value

    companion object

    private lateinit var binding: ProgressPageBinding

    /**
     * Stays null until initData registers it, hence the safe call in onActionClick.
     */
    private var loginLauncher: ActivityResultLauncher<String>? = null

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Each call starts a new collection in lifecycleScope, so calling it again from initView or
     * the binding callback adds another collector.
     */
    private fun getBindState() {
        viewModel.getSteamAchieveList(appId)
            .onEach {
                // Any resource other than Success keeps the loading state shown.
                if (it is Resource.Success) {
                    binding.progress.showContent()
                    binding.fragmentContainer.isVisible = true
                    binding.layoutBind.isVisible = false
                    // Non-null data embeds the achievement list, but only while the child
                    // manager's state is not saved, since committing after that throws. Null data
                    // means there is nothing to show, so the bind prompt appears instead.
                    it.data?.let { apps ->
                        if (!childFragmentManager.isStateSaved) {
                            // 数据已加载完成，并且状态还未保存
                            childFragmentManager.commit {
                                add(
                                    binding.fragmentContainer.id,
                                    SteamAchieveFragment.newInstance(appId, apps)
                                )
                            }
                        }
                        binding.fragmentContainer.visible()
                        binding.layoutBind.invisible()
                    } ?: run {
                        binding.fragmentContainer.invisible()
                        binding.layoutBind.visible()
                    }
                } else {
                    binding.progress.showLoading()
                }
            }.launchIn(lifecycleScope).start()
    }

    private fun onBindSteamViewClicked() {
        viewModel.getSteamLoginAdd(0).onEach {
            if (it is Resource.Success) {
                // Opens the returned URL in WebActivity with the bindsteam flag and a Chinese page
                // title.
                requireActivity().startActivityEx(
                    WebActivity::class.java,
                    "url" to it.data,
                    "bindsteam" to true,
                    "title" to "绑定Steam账号"
                )
            }
        }.launchIn(lifecycleScope).start()

        // Registered synchronously, before the URL request emits, so whenever SteamSessionHolder
        // runs the pending callback the bind state and list are fetched again.
        SteamSessionHolder.setPendingCallback {
            getBindState()
        }
    }

    inner class LoginResultContract : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra("page", input)
            }
        }

        /**
         * True only when the result code is RESULT_OK and the intent carries "result" = true; a
         * null intent gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            val result = intent?.getBooleanExtra("result", false) ?: false
            return if (resultCode == Activity.RESULT_OK) result else false
        }
    }

    override fun initView() {
        if (AppUtils.isLoggedIn(requireContext())) {
            getBindState()
            binding.subtitle.text = "绑定Steam后可查看我的成就"
            binding.title.text = "去绑定"
            // This tag is what onActionClick switches on.
            binding.shape.tag = "bind"
        } else {
            binding.subtitle.text = "未登录，登录后可查看成就"
            binding.title.text = "去登录"
            binding.shape.tag = "login"

            // Not logged in, so nothing is fetched: the prompt is shown and the loading state set
            // in initData is cleared.
            binding.layoutBind.visible()
            binding.progress.showContent()
        }
    }

    override fun initData() {
        binding = ProgressPageBinding.inflate(layoutInflater)

        // Activity-result callers must be registered before the fragment reaches STARTED, which is
        // why this is done in initData.
        loginLauncher = registerForActivityResult(LoginResultContract()) {
            // 登录成功返回 true，否则 false
            if (it) {
                // After a successful login initView runs again and now takes the logged-in branch,
                // switching the button to "bind" and fetching the list.
                initView()
            }
        }
        binding.progress.showLoading()
    }

    override fun loadData() {
        binding.shape.setOnClickListener(this::onActionClick)
    }

    private fun onActionClick(view: View) {
        // Tags other than "login" and "bind" are ignored.
        when (view.tag) {
            "login" -> {
                // The extra constant is sent to LoginActivity as its "page" extra.
                loginLauncher?.launch(Constant.Extra.STEAMSTATICS)
            }

            "bind" -> {
                onBindSteamViewClicked()
            }
        }
    }
}
