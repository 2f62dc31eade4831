/*
 * Fetches real-name verification info and passes it to a callback. The cached value in UserManager
 * is used unless it is null or force is true. Otherwise a Success state from the activity's
 * VerifyViewModel flow delivers the data and refreshes the cache.
 */
package com.evsazo.game.helper

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import com.evsazo.game.ui.viewmodel.VerifyViewModel
import app.util2.UserManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

/**
 * explain：实名认证状态拉取
 */
class VerifyHelper {

    private fun deliverInfo(info: RealNameInfo, callback:(RealNameInfo)->Unit){
        callback(info)
    }

    fun checkVerifyState(activity: FragmentActivity,
                         force:Boolean?=false,
                         result: (RealNameInfo) -> Unit){
        val realNameInfo = UserManager.getInstance().realNameInfo
        // A null force counts as false, so only an explicit true skips the cache.
        if (realNameInfo!=null&&force!=true){
            deliverInfo(realNameInfo,result)
        }else{
            // viewModels() scopes the model to the activity, so repeated calls share one instance.
            val viewModel: VerifyViewModel by activity.viewModels()
            viewModel.getRealNameState().onEach {
                when(it){
                    is Resource.Success -> {
                        // Only Success with non-null data reaches the callback, so error, loading
                        // or empty results never invoke it. The callback runs before the cache is
                        // updated, and collection stops when the activity's lifecycleScope ends.
                        it.data?.let { verifiedInfo ->
                            deliverInfo(verifiedInfo,result)
                            //更新一下缓存
                            UserManager.getInstance().realNameInfo = verifiedInfo
                        }
                    }
                    else -> {}
                }
            }.launchIn(activity.lifecycleScope)
        }
    }


}
