package app.repo

import app.api.HomeApi
import app.remote.PreviewService
import com.evsazo.game.api.beans.splash.PreviewListBean
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.ext.requestDataResult

class HomeRepositoryImpl(
    private val homeApi: HomeApi
) : PreviewService {

    /**
     * Arguments go straight to getNewsReviewList, so an empty sort array reaches the API as is.
     */
    override suspend fun fetchPreviews(
        page: Int,
        size: Int,
        sort: Array<String>
    ): Result<DataResult<PreviewListBean>?> {

        // requestDataResult produces the Result returned here.
        return requestDataResult {
            homeApi.getNewsReviewList(
                page = page,
                size = size,
                sort = sort
            )
        }
    }
}
