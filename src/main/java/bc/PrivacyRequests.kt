package bc

import androidx.lifecycle.Observer
import com.evsazo.game.api.beans.personalCenter.PrivacyBean
import com.evsazo.game.ui.activity.DynamicPrivacyActivity
import com.evsazo.game.ui.activity.DynamicPrivacyVm
import com.evsazo.game.utils.AppRepository
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

// The moment privacy requests and result handlers of DynamicPrivacyActivity.

/** The loaded settings go to privacyLiveData; a refusal or a failure to errorLiveData (posted: the answer may come off the main thread). */
class PrivacyCallback(private val viewModel: DynamicPrivacyVm) : Callback<PrivacyBean> {
    override fun onResponse(call: Call<PrivacyBean>, response: Response<PrivacyBean>) {
        val bean = response.body()
        if (bean != null && bean.isSuccess) viewModel.privacyLiveData.postValue(bean)
        else viewModel.errorLiveData.postValue(bean?.msg ?: response.message())
    }

    override fun onFailure(call: Call<PrivacyBean>, t: Throwable) {
        viewModel.errorLiveData.postValue(t.message)
    }
}

/** Sets the switches from the loaded settings (1 = on), then lets the screen hear the user's changes. */
class PrivacyObserver(private val activity: DynamicPrivacyActivity, private val index: Int) : Observer<PrivacyBean> {
    override fun onChanged(value: PrivacyBean) {
        val binding = activity.binding
        binding.dynamicSwitch.isChecked = value.data.dynamic == 1
        binding.shopDynamicSwitch.isChecked = value.data.shop_dynamic == 1
        binding.fansFollowSwitch.isChecked = value.data.fans_follow == 1
        listOf(binding.dynamicSwitch, binding.shopDynamicSwitch, binding.fansFollowSwitch).forEach { it.setOnCheckedChangeListener(activity) }
    }
}

class ErrorObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        ToastUtil.show(value)
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorObserver()
    }
}

/** Sends one changed setting; emits true once the backend took it. */
class PrivacyUpdater(private val token: String?, private val type: String, private val value: Int, private val index: Int) :
    ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val bean = AppRepository.getInstance().userApi().setPrivacy(token, type, value).execute().body()
        if (bean != null && bean.isSuccess) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException(bean?.msg))
        }
    }
}
