/*
 * Keeps the common tab list in a process-wide singleton and mirrors it into the default MMKV store
 * under "commonTabValue". When the list is empty, ensureTabsLoaded fetches tabs from the home API
 * on the IO dispatcher. Back on the main thread it stores the returned data, or falls back to the
 * stored MMKV copy or the bundled config/config.json asset. Each of these routes finishes in
 * updateCommonTabsBeans, which persists the list, replaces the in-memory copy and invokes the
 * callback.
 */
package app.init

import app.util2.GsonHolder
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.utils.AppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TabBeanConfig {
    private var tabs: MutableList<CommonTabsBean> = ArrayList()

    /**
     * Returns the backing list itself, so callers see later updateCommonTabsBeans changes.
     */
    fun getTabs():List<CommonTabsBean>{
        return tabs
    }

    fun existsData():Boolean{
        val commonTabValue = MMKV.defaultMMKV().getString("commonTabValue", null)
        // True when nothing is stored under "commonTabValue", false when a value exists.
        return  commonTabValue == null
    }

    /**
     * With tabs already loaded, the callback runs at once on the caller's thread; otherwise it
     * runs on the main thread after a load stores a list.
     */
    fun ensureTabsLoaded(scope: CoroutineScope, callback:(()->Unit)?) {
        if (tabs.isEmpty()) {
            scope.launch(Dispatchers.IO) {
                val result = requestOfObservable {
                       AppRepository.getInstance().homeApi.mainCommonTabs()
                }
                // A request that succeeds with a failing body and a request that throws both take
                // the getTabBean fallback.
                if (result.isSuccess) {
                    val baseBean = result.getOrThrow()
                    if (baseBean.isSuccess) {
                        withContext(Dispatchers.Main) {
                            updateCommonTabsBeans(baseBean.data,callback)
                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            getTabBean(callback)
                        }
                    }
                }
                if (result.exceptionOrNull() != null) {
                    withContext(Dispatchers.Main){
                        getTabBean(callback)
                    }
                }
            }
        }else{
            callback?.invoke()
        }
    }



    private fun getTabBean(callback:(()->Unit)?){
        // A stored value is parsed from MMKV; with none stored, the bundled asset is used.
        if (!existsData()) {
            loadDataFromMMKV(callback)
        } else {
            loadLocalCache(callback)
        }
    }

    /**
     * 加载默认的tab数据
     */
    fun loadLocalCache(callback:(()->Unit)? = null) {
        try {
            val assetFile = ResourceUtils.readAssets2String("config/config.json", Charsets.UTF_8.toString())
            val  jsonData = GsonHolder.gson.toJson(assetFile)
            MMKV.defaultMMKV().encode("commonTabValue", jsonData)
            val  types = Gson().fromJson(assetFile, Array<CommonTabsBean>::class.java)
            val tabList =  types.toList()
            updateCommonTabsBeans(tabList,callback)
        } catch (e: Exception) {

        }
    }

    private fun loadDataFromMMKV(callback:(()->Unit)?){
        try {
            val tabValue = MMKV.defaultMMKV().getString("commonTabValue", null)
            val jsonData = GsonHolder.gson.toJson(tabValue)
            MMKV.defaultMMKV().encode("commonTabValue", jsonData)
            val  types = Gson().fromJson(tabValue, Array<CommonTabsBean>::class.java)
            val tabList =  types.toList()
            updateCommonTabsBeans(tabList, callback)
        }catch (e:Exception){
            // Any failure reading or parsing the stored copy falls back to the bundled asset.
            loadLocalCache(callback)
        }
    }

    /**
     * Persists before touching memory; the list changes and the callback runs only if serialising
     * and storing succeed.
     */
    fun updateCommonTabsBeans(commonTabsBeans: List<CommonTabsBean>,callback:(()->Unit)?  = null) {
        try {
            val commonTabValue = GsonHolder.gson.toJson(commonTabsBeans.toTypedArray())
            MMKV.defaultMMKV().encode("commonTabValue", commonTabValue)
            // Replaces contents in place, so the list handed out by getTabs shows the new tabs.
            tabs.clear()
            tabs.addAll(commonTabsBeans)
            callback?.invoke()
        } catch (e: Exception) {

        }
    }

}
