package com.evsazo.game.utils

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.s_2
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.custom.GoodsShareDialog
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.ToastUtils2

class JavascriptInterfaceObject(
    val activityRef: WeakReference<FragmentActivity>,
    val webViewRef: WeakReference<WebView>,
) {
    /**
     * 请求商品分享数据，成功后弹出分享框
     * @param goodsIds String
     * @param shareUrl String
     */
    private suspend fun shareMagicAty(goodsIds: String, shareUrl: String) {
        requestOfObservable {
            AppRepository.api.shopApi()
                .shareGoods(shareGoodsId = goodsIds)
        }.onSuccess { bean ->
            withContext(Dispatchers.Main) {
                if (bean.isSuccess) {
                    bean.data?.also { shareData ->
                        activityRef.get()?.apply {
                            GoodsShareDialog(this, shareData, shareUrl)
                                .setListener(listener = object :
                                        BottomShareDialog.ShareTypeListener {
                                        override fun onShareTypeSelected(type: ShareType) {
                                            webViewRef.get()?.loadUrl("javascript:shareResult('true')")
                                        }

                                    })
                                .show()
                        }
                    } ?: run {
                        ToastUtils2.show("开启后即可分享")
                    }
                } else {
                    ToastUtils2.show(bean.msg)
                }
            }
        }.onFailure { it ->
            withContext(Dispatchers.Main) {
                ToastUtils2.show(AppUtils.getErrorMessage(it))
            }
        }
    }

    class ShareExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            s_2.k(exception.message)
        }
    }
}
