package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.repo.HomeRepositoryImpl
import com.evsazo.game.api.beans.splash.PreviewListBean
import com.evsazo.game.base.BaseViewModel
import kotlinx.coroutines.launch

/** Pages of the home Reviews (评测) list, through HomeRepositoryImpl's PreviewService. */
class HomePreviewViewModel : BaseViewModel() {

    private val preview = MutableLiveData<PreviewListBean>()

    fun previewData(): LiveData<PreviewListBean> = preview

    /** A failed request, or an answer that is not a success, calls [onError] instead. */
    fun loadPreviewList(page: Int, size: Int, onError: () -> Unit) {
        viewModelScope.launch {
            val data = HomeRepositoryImpl(repository.homeApi).fetchPreviews(page, size, arrayOf())
                .getOrNull()?.takeIf { it.isSuccess() }?.data
            if (data != null) preview.value = data else onError()
        }
    }
}

class HomePreviewViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomePreviewViewModel() as T
}
