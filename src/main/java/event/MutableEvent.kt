package event

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData a view model posts its results to; post() may be called from any thread. */
class MutableEvent<T> : MutableLiveData<T>() {
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
