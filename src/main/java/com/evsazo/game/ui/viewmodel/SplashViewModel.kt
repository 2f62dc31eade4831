/*
 * A view model for the splash stage that fetches app, game and tab configuration from remote APIs,
 * stores the results in SPUtils or MMKV, and returns other requests for the caller to use. The
 * fire-and-forget loaders subscribe on the io scheduler, deliver on the main thread, and pass
 * their Disposable to addDisposable. The Observable-returning methods do nothing until the caller
 * subscribes. Each request goes through one of repository's API holders; when the nullable holder
 * is null, the safe-call chain skips the request and no consumer runs. Tab loading uses
 * coroutines, and the IM token is published through niTokenLiveData.
 */
package com.evsazo.game.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.splash.AppConfigBean
import com.evsazo.game.api.beans.splash.AppLotteryBean
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.api.beans.splash.HobbyDataBean
import com.evsazo.game.api.beans.splash.HobbyTypeBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.NiTokenResp
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.greendao.CommonDialogRecord
import com.evsazo.game.greendao.CommonDialogRecordManager
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.AppUtils
import event.MutableEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.RequestBody
import app.net.MainApi
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch
import app.init.TabBeanConfig
import app.util2.ToastUtils2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util2.GsonHolder
import app.util2.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashViewModel : BaseViewModel() {

    /**
     * If appConfigApi is null, nothing is requested or stored. A response goes to
     * AppConfigConsumer on the main thread, and any error is only printed.
     */
    @SuppressLint("CheckResult")
    fun loadAppConfig() {
        repository.appConfigApi?.getAppConfig()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                AppConfigConsumer,
                ErrorLogConsumer
            )?.let {
                addDisposable(it)
            }
    }

    /**
     * On a successful response, stores xgqNotifyUrl under "QrcodeUrl". It stores hotCommentNum
     * under "shareCommentValue" only when both data and hotCommentNum are non-null. A non-success
     * response leaves both keys unchanged.
     */
    object AppConfigConsumer : Consumer<NewBaseBean<AppConfigBean>> {
        override fun accept(it: NewBaseBean<AppConfigBean>) {
            if (it.isSuccess) {
                SPUtils.getInstance().put("QrcodeUrl", it.getData()?.xgqNotifyUrl)
                try {
                    // This null check on hotCommentNum is what keeps the !! in the next statement
                    // from throwing.
                    if (it.data != null && null != it.getData()?.hotCommentNum) {
                        SPUtils.getInstance()
                            .put("shareCommentValue", it.getData()?.hotCommentNum!!)
                    }
                } catch (e: Throwable) {
                    throw e
                }
            }
        }
    }

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.printStackTrace()
        }
    }

    /**
     * 保存弹窗记录
     */
    fun saveDialogRecord(commonDialogRecord: CommonDialogRecord): Observable<Boolean> {
        // The insert runs only when someone subscribes, and it runs on the io scheduler. A
        // successful insert emits a single true and then completes.
        return Observable.create<Boolean> {
            insertDialogRecord(commonDialogRecord, it)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * If insertRecord throws, the emitter receives onError. The onComplete in finally then has no
     * effect, because an RxJava create emitter ignores calls after a terminal event.
     */
    private fun insertDialogRecord(
        commonDialogRecord: CommonDialogRecord,
        emitter: ObservableEmitter<Boolean>
    ) {
        try {
            CommonDialogRecordManager.getInstance().insertRecord(commonDialogRecord)
            emitter.onNext(true)
        } catch (e: Exception) {
            emitter.onError(e)
        } finally {
            emitter.onComplete()
        }
    }


    /**
     * 抽奖信息
     */
    private fun subscribeLotteryInfo(emitter: ObservableEmitter<AppLotteryBean>) {
        // When appConfigApi is null, the emitter never emits, errors or completes, so a subscriber
        // to getLotteryInfo waits without any result.
        repository.appConfigApi?.getLotterySign()?.let {
            AppRepository.subscribeWith(it, emitter)
        }
    }

    /**
     * 提交键值参数
     */
    fun postKeyValues(map: RequestBody) {
        // Both the response and any error are discarded by the no-op consumers below. The caller
        // gets no signal of whether the request succeeded.
        repository.communityApi?.recordShare(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(MapIgnoreConsumer, MapErrorIgnoreConsumer)?.let { addDisposable(it) }
    }

    /**
     * The no-op consumers are stateless singletons, so every call can share them.
     */
    private object MapIgnoreConsumer : Consumer<NewBaseBean<Map<String, String>?>> {
        override fun accept(it: NewBaseBean<Map<String, String>?>) {
        }
    }

    private object MapErrorIgnoreConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * 上报数值参数
     */
    fun postIntValue(uploadValue: Int) {
        // Reports uploadValue with null as the second argument. As with postKeyValues, the result
        // and any error are ignored.
        repository.appConfigApi?.getUploadChannelInfo(uploadValue, null)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(StringIgnoreConsumer, StringErrorIgnoreConsumer)
            ?.let { addDisposable(it) }
    }

    private object StringIgnoreConsumer : Consumer<NewBaseBean<String>> {
        override fun accept(it: NewBaseBean<String>) {
        }
    }

    private object StringErrorIgnoreConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * 签到
     */
    fun getSignInInfo(): Observable<AppSignInBean> {
        // Runs subscribeSignInInfo lazily on io for each subscriber. If appConfigApi is null, the
        // Observable never terminates.
        return Observable.create(this::subscribeSignInInfo)
            .subscribeOn(Schedulers.io())
    }

    private fun subscribeSignInInfo(emitter: ObservableEmitter<AppSignInBean>) {
        repository.appConfigApi?.getSignInInfo()?.let {
            AppRepository.subscribeWith(it, emitter)
        }
    }

    /**
     * 获取内容列表
     */
    fun getContentItems(): Observable<NewBaseBean<MutableList<ContentItem>>>? {
        // Returns null when appConfigApi is absent. The Disposable is not registered here, so
        // whoever subscribes must dispose it.
        return repository.appConfigApi?.getPopups()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取游戏标签配置
     */
    fun loadGameTabConfig() {
        // Network or parsing errors raise a toast through ErrorToastConsumer, and any existing
        // "GameTabConfig" value stays as it was.
        repository.gameApi?.getGameConfigInfo()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(GameTabConfigConsumer, ErrorToastConsumer)
            ?.let {
                addDisposable(it)
            }
    }

    private object ErrorToastConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }
    }

    private object GameTabConfigConsumer :
        Consumer<NewBaseBean<GameTypeConfigInfo>> {
        /**
         * A successful response stores the data as Gson JSON. A non-success response writes null,
         * which clears any previously cached tab config.
         */
        override fun accept(it: NewBaseBean<GameTypeConfigInfo>) {
            if (it.isSuccess) {
                MMKV.defaultMMKV().putString("GameTabConfig", GsonHolder.getGson().toJson(it.getData()))
            } else {
                MMKV.defaultMMKV().putString("GameTabConfig", null)
            }
        }
    }

    /**
     * 缓存 GameScConfig 配置
     */
    fun loadGameScConfig() {
        // This is the reverse of the tab config rule. A non-success response keeps the old
        // "GameScConfig", while a thrown error clears it through GameScConfigClearConsumer.
        repository.gameApi?.getFlashSale()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(GameScConfigConsumer, GameScConfigClearConsumer)
            ?.let {
                addDisposable(it)
            }
    }

    private object GameScConfigConsumer :
        Consumer<NewBaseBean<GameTypeConfigInfo.GameInfo>> {
        override fun accept(it: NewBaseBean<GameTypeConfigInfo.GameInfo>) {
            if (it.isSuccess) {
                MMKV.defaultMMKV().putString("GameScConfig", GsonHolder.getGson().toJson(it.data))
            }
        }
    }

    private object GameScConfigClearConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            MMKV.defaultMMKV().putString("GameScConfig", null)
        }
    }

    /**
     * 加载新人配置
     */
    fun loadNewPersonConfig() {
        // Uses the same cache rule as loadGameScConfig under the key "GameNewPersonConfig".
        // Success overwrites it, an error clears it, and a non-success response leaves it
        // unchanged.
        repository.gameApi?.getFirstBuyDiscount()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(NewPersonConfigConsumer, NewPersonConfigClearConsumer)
            ?.let {
                addDisposable(it)
            }
    }

    private object NewPersonConfigConsumer :
        Consumer<NewBaseBean<GameTypeConfigInfo.GameInfo>> {
        override fun accept(it: NewBaseBean<GameTypeConfigInfo.GameInfo>) {
            if (it.isSuccess) {
                MMKV.defaultMMKV().putString("GameNewPersonConfig", GsonHolder.getGson().toJson(it.data))
            }
        }
    }

    private object NewPersonConfigClearConsumer :
        Consumer<Throwable> {
        override fun accept(it: Throwable) {
            MMKV.defaultMMKV().putString("GameNewPersonConfig", null)
        }
    }

    /**
     * 获取抽奖信息
     */
    fun getLotteryInfo(): Observable<AppLotteryBean> {
        // Each subscriber triggers its own getLotterySign request on the io scheduler.
        return Observable.create(this::subscribeLotteryInfo).subscribeOn(Schedulers.io())
    }

    /**
     * The callback always runs on Dispatchers.Main. After a fresh update, it runs every time.
     * After a non-success response or a failure, it runs only when no "commonTabValue" is stored
     * in MMKV and loadLocalCache has been called. When such a value exists and the request fails,
     * the callback is not invoked at all.
     */
    fun loadCommonTabs(onSuccessCallback: (() -> Unit)? = null) {
        viewModelScope.launch {
            requestOfObservable {
                repository.homeApi.mainCommonTabs()
            }.onSuccess {
                if (it.isSuccess) {
                    TabBeanConfig.updateCommonTabsBeans(it.data)
                    withContext(Dispatchers.Main){
                        onSuccessCallback?.invoke()
                    }
                } else {
                    // This fallback is taken only when MMKV holds no "commonTabValue".
                    if (!isCommonTabsCached()) {
                        TabBeanConfig.loadLocalCache()
                        withContext(Dispatchers.Main){
                            onSuccessCallback?.invoke()
                        }
                    }
                }
            }.onFailure {
                if (!isCommonTabsCached()) {
                    TabBeanConfig.loadLocalCache()
                    withContext(Dispatchers.Main){
                        onSuccessCallback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Any stored string counts as cached, including an empty one. Only a missing key returns
     * false.
     */
    private fun isCommonTabsCached(): Boolean {
        return MMKV.defaultMMKV().getString("commonTabValue", null) != null
    }


    /**
     * 加载网易云信登录 token
     */
    fun loadNiClientToken() {
        // The stored imToken is reused only if it is non-null and NIMClient does not report
        // PWD_ERROR. Otherwise a new token is fetched.
        val isTokenValid =
            null != UserManager.getInstance().imToken && NIMClient.getStatus() != StatusCode.PWD_ERROR
        if (isTokenValid) {
            // postValue delivers the result asynchronously to observers, so this method can be
            // called from any thread.
            niTokenLiveData.postValue(Resource.success(UserManager.getInstance().imToken))
        } else {
            viewModelScope.launch {
                // The network call runs on IO because of flowOn. The catch sits after flowOn, so
                // it turns exceptions from getNeteaseToken into an error Resource instead of
                // cancelling the coroutine. Collection and postValue happen in viewModelScope.
                flow {
                    val result = MainApi.instance().getNeteaseToken()
                    emit(ResourceHelper.fromDataResult(result))
                }
                    .flowOn(Dispatchers.IO)
                    .catch { e -> emit(ResourceHelper.fromThrowable(e)) }
                    .collect { niTokenLiveData.postValue(it) }
            }
        }
    }

    /**
     * Although it is declared after loadNiClientToken, this property is initialised during
     * construction, so it already exists before any call posts to it.
     */
    val niTokenLiveData = MutableEvent<Resource<NiTokenResp>>()

    fun postHobbyType(map: RequestBody) {
        // Saves the chosen hobby categories as a fire-and-forget request; the response and any
        // error are dropped.
        repository.appConfigApi?.saveCommunityCategory(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(HobbyTypeIgnoreConsumer, HobbyErrorIgnoreConsumer)
            ?.let { addDisposable(it) }
    }

    private object HobbyTypeIgnoreConsumer : Consumer<NewBaseBean<HobbyTypeBean>> {
        override fun accept(it: NewBaseBean<HobbyTypeBean>) {
        }
    }

    private object HobbyErrorIgnoreConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }


    //兴趣类别
    fun getHobbyTypes(): Observable<NewBaseBean<HobbyTypeBean>>? {
        // Returns null when appConfigApi is absent. The caller subscribes and owns the disposal.
        return repository.appConfigApi?.getHobbyTypeInfo()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    // 兴趣列表
    fun getHobbyData(body: RequestBody): Observable<NewBaseBean<HobbyDataBean>>? {
        // The body is passed to getCommunityCategoryList unchanged. As with getHobbyTypes, the
        // result may be null and the caller must subscribe and dispose it.
        return repository.appConfigApi?.getCommunityCategoryList(body)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

}
