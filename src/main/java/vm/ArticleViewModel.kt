package vm

import androidx.lifecycle.viewModelScope
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.ext.requestDataResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import resource.ResourceHelper

/** The original column (原创, news type 2) list of OriginalColumnActivity, page by page. */
class ArticleViewModel : BaseViewModel() {

    val page = MutableStateFlow(1)

    private val articles = MutableStateFlow<Resource<ArticleListBean>>(Resource.loading())
    val articleFlow = articles.asStateFlow()

    init {
        load()
    }

    fun refresh() {
        page.value = 1
        load()
    }

    fun loadMore() {
        // After a failed page the same page is asked again, so none is skipped.
        if (articles.value !is Resource.ErrorState) page.value += 1
        load()
    }

    private fun load() {
        viewModelScope.launch {
            requestDataResult { repository.newsApi.getNewsList(page.value, 20, 2) }
                .onSuccess { articles.value = ResourceHelper.fromDataResult(it) }
                .onFailure { articles.value = ResourceHelper.error(it) }
        }
    }
}
