package lc

import app.api.UserApi
import com.evsazo.game.utils.AppRepository

/** The account service of the older screens, made once (instance) by its first caller. */
class ApiClient {
    val service: UserApi? = AppRepository.getInstance().userApi()

    companion object {
        var instance: ApiClient? = null
    }
}
