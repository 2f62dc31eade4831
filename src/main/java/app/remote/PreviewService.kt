/*
 * Declares a suspending, paged fetch of preview list data, wrapped in a Kotlin Result holding a
 * nullable DataResult.
 */
package app.remote

import com.evsazo.game.api.beans.splash.PreviewListBean
import com.evsazo.game.busibase.pop.http.common.DataResult

/**
 * 启动图预览清单接口（分页拉取）。
 */
interface PreviewService {
    suspend fun fetchPreviews(
        page: Int, size: Int, sort: Array<String>
    ): Result<DataResult<PreviewListBean>?>
}
