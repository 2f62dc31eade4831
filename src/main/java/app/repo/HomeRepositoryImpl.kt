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
     * Arguments go straight to getNewsReviewList, so an empty tags array reaches the API as is.
     */
    override suspend fun getReviewList(
        type: Int,
        page: Int,
        tags: Array<String>
    ): Result<DataResult<PreviewListBean>> {

        // requestDataResult produces the Result returned here.
        return requestDataResult {
            homeApi.getNewsReviewList(
                type = type,
                page = page,
                tags = tags
            )
        }
    }
}
