/*
 * Shows a wiki page in a bridge-enabled WebView and, alongside it, an AI guide entry filled from a
 * bootstrap request. initView reads the page URL from the arguments and starts the bootstrap flow.
 * It then configures the WebView, installs the Chrome and WebView clients, registers the bridge
 * handlers and loads the page, so the page can reach the handlers from its first load. A
 * pull-to-refresh repeats the page load and the bootstrap request. The loading state stays up
 * until the Chrome client sees full progress. onDestroy tears the WebView down.
 */
package com.evsazo.game.ui.fragment

import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import app.init.BaseFragment
import app.ui.binding.WebDetailBinding
import app.util2.GsonHolder
import app.util2.UserManager
import com.google.gson.Gson
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.bean.web.TokenBean
import com.evsazo.game.busibase.bean.web.WebGameWikiBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.web.WVJBWebView
import com.evsazo.game.constant.Method
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.ui.liaoliao.chat.dialog.ChatDialogFragment
import com.evsazo.game.ui.state.DmLoadingState
import com.evsazo.game.utils.AppRepository
import app.util.DeviceInfo
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState
import content.action.ContentItemRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.viewmodel.MobileGameViewModel
import com.zy.multistatepage.bindMultiState
import resource.Resource
import resource.ResourceHelper

class WikiWebViewFragment : BaseFragment() {

    /**
     * Starts empty and gets its value in initView. It must be set before setupWebViewClient and
     * reloadWikiUrl run, because both read it.
     */
    private var mWikiUrl: String = ""
    private var wikiId: Long = 0L
    private lateinit var multiState: MultiStateContainer
    private lateinit var bind: WebDetailBinding
    private var mWebView: WVJBWebView? = null
    /**
     * Scoped to the hosting activity, so gameId comes from the model that the activity and its
     * other fragments share.
     */
    private val viewModel: MobileGameViewModel by activityViewModels {
        SavedStateViewModelFactory(
            MyApplication.application,
            requireActivity()
        )
    }


    override fun initData() {

    }

    /**
     * The multi-state container, not the binding root, becomes the fragment's view. It opens on
     * the loading state, which stays until onProgressChanged reports 100.
     */
    override fun createContentView(): View {
        bind = WebDetailBinding.inflate(layoutInflater)

        multiState = bind.root.bindMultiState()

        multiState.show(DmLoadingState())

        return multiState
    }

    override fun initView() {

        mWebView = bind.webView

        // The defaults "" and 0 cover a missing key; the !! throws only when the fragment has no
        // arguments at all.
        mWikiUrl = arguments?.getString("wikiUrl", "")!!
        wikiId = arguments?.getLong("wikiId", 0L)!!

        val loadAiBootStrap = loadAiBootStrap("GAME_GUIDE")

        // This only builds a cold flow, and nothing runs until launchIn. A success that carries
        // null data returns early and leaves the entry as it was.
        val aiBootStrapFlow = loadAiBootStrap.onEach {
            when (it) {
                is Resource.Success -> {
                    val bootStrapResponse = it.data ?: return@onEach

                    bind.gameGlAiLayout.messageText.text =
                        bootStrapResponse.entry?.actionText

                    bind.gameGlAiLayout.confirmText.text =
                        bootStrapResponse.entry?.description

                    bind.gameGlAiLayout.root.setOnClickListener {
                        // The entry can be visible yet inert, because taps do nothing until
                        // chatReady is true.
                        if (!bootStrapResponse.chatReady) {
                            return@setOnClickListener
                        }
                        ChatDialogFragment.newInstance(
                            "GAME_GUIDE",
                            bootStrapResponse,
                            viewModel.gameId.toLong()
                        ).show(childFragmentManager, "game_gl_AiDialog")
                    }
                    // Visibility follows the enabled flag, while an error hides the entry
                    // outright.
                    bind.gameGlAiLayout.root.isVisible = bootStrapResponse.enabled
                }

                is Resource.ErrorState -> {
                    bind.gameGlAiLayout.root.isGone = true

                }

                else -> {}
            }
        }
        aiBootStrapFlow.launchIn(lifecycleScope)

        // The WebView is configured and given its clients and handlers before reloadWikiUrl, so
        // the first page load already has the bridge in place.
        NewsWebHelper.configureWebView(requireContext(), mWebView!!)

        setupChromeClient()
        setupWebViewClient()
        registerHandlers()

        reloadWikiUrl()

        bind.refreshLayout.setOnRefreshListener {
            reloadWikiUrl()
            // Each call starts a new, separate collection of the cold flow, so every refresh sends
            // a fresh bootstrap request.
            aiBootStrapFlow.launchIn(lifecycleScope)
        }
    }

    override fun loadData() {
        // Turns off pulling on the refresh layout; the listener attached in initView stays
        // registered.
        bind.refreshLayout.setEnableRefresh(false)
    }


    private fun registerHandlers() {

        //1、获取token
        mWebView?.registerHandler(Method.NATIVE_GET_TOKEN) { data, function ->
            Log.d("berlin", "NATIVE_GET_TOKEN and data $data")
            // Posting with a zero delay queues the callback on the WebView's UI thread instead of
            // answering inside the handler call. The page receives the device id, auth token and
            // uid as a JSON TokenBean.
            mWebView?.postDelayed({
                function?.callback(
                    Gson().toJson(
                        TokenBean(
                            DeviceInfo.getDeviceId(),
                            UserManager.getInstance().authToken,
                            UserManager.getInstance().userInfo.uid.toString()
                        )
                    )
                )
            }, 0)
        }

        //2、分享内容
        mWebView?.registerHandler(Method.NATIVE_SHARE_DATA) { data, function ->
            Log.d("berlin", "NATIVE_SHARE_DATA and data $data")
        }

        //3、点击跳转详情
        mWebView?.registerHandler(Method.CLICK_GAME_WIFI) { data, function ->
            Log.d("berlin", "mWikiUrl and data=$data")

            // A contentId of 0 means there is no detail page, so only a toast shows. Any other id
            // opens NewsDetailsActivity with the content type and page as extras.
            val bean = Gson().fromJson(data.toString(), WebGameWikiBean::class.java)
            if (bean != null) {
                if (bean.contentId == 0L) {
                    "暂无详情，敬请期待".toast()
                } else {
                    requireActivity().startActivityEx(
                        NewsDetailsActivity::class.java,
                        "aid" to bean.contentId,
                        "showType" to bean.contentType,
                        "toPage" to bean.contentPage
                    )
                }
            }

        }
        mWebView?.registerHandler(Method.NATIVE_OPEN_LINK_CLICK) { data, _ ->
            Log.d("berlin", "NATIVE_OPEN_LINK_CLICK and data $data")
            // context?.run skips routing once the fragment is detached, where requireActivity
            // would throw.
            context?.run {
                ContentItemRouter.openContentItem(
                    requireActivity(),
                    GsonHolder.getGson().fromJson(data.toString(), ContentItem::class.java)
                )
            }
        }
    }


    private fun setupChromeClient() {
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only exactly 100 switches to success and ends the refresh, so partial progress
                // keeps the loading state. A repeated 100 just shows success again.
                if (newProgress == 100) {
                    multiState.show(SuccessState())
                    bind.refreshLayout.finishRefresh()
                }
            }
        }
    }

    private fun setupWebViewClient() {
        mWebView?.let {
            // The client gets both the wiki URL and the WebView it is attached to.
            it.webViewClient = NewsWebHelper.WvjbWebViewClient(
                mWikiUrl,
                it
            )
        }
    }

    /**
     * Each collection runs one getBootstrap call on the IO dispatcher and reads gameId at request
     * time. Any exception is turned into an error resource rather than ending the collector.
     */
    fun loadAiBootStrap(scene: String) = flow {
        val apiService = AppRepository.getInstance().getAiChatApi()
        emit(
            ResourceHelper.success(
                apiService.getBootstrap(
                    scene,
                    gameId = viewModel.gameId.toLong()
                )
            )
        )
    }
        .catch {
            emit(ResourceHelper.error(it))
        }.flowOn(Dispatchers.IO)

    private fun reloadWikiUrl() {
        mWebView?.loadUrl(mWikiUrl)
    }

    /**
     * Clears the scroller layout and the WebView's child views before destroying the WebView, so
     * no view still holds it once it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind.scrollerLayout.removeAllViews()
        mWebView?.removeAllViews()
        mWebView?.destroy()
    }
}
