package requests

import app.util2.SecureUtils
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.BlackUserBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

// The requests of BlacksUserActivity: one page of the blocked users, and removing one of them.

class BlacklistRequest(private val token: String?, private val page: Int) : ObservableOnSubscribe<BlackUserBean> {
    override fun subscribe(emitter: ObservableEmitter<BlackUserBean>) {
        AppRepository.subscribeWith(AppRepository.getInstance().userApi().getUserBlackList(token, page), emitter)
    }
}

/** type "del" takes the user (uid sql) off the black list, through the signed wapapp/setuserblack. */
class UserRemoveRequest(
    private val viewModel: BaseViewModel, private val token: String?, private val sql: Int, private val type: String
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        val time = (System.currentTimeMillis() / 1000).toInt()
        val addStr = SecureUtils.randomAlphanumeric()
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_KEY")
        AppRepository.subscribeWith(viewModel.repository.userApi().setUserBlack(token, time, addStr, sign, sql, type), emitter)
    }
}
