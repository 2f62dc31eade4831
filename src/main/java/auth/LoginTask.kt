/*
 * Signs and sends a password login each time the observable is subscribed, passing the API call
 * and the emitter to AppRepository.subscribeWith to deliver the result.
 */
package auth

import app.util2.SecureUtils
import com.evsazo.game.api.beans.personalCenter.LoginBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Password log-in (wapapp/login) of AccountLoginFragment, signed like the other wapapp calls. */
class LoginTask(private val password: String, private val token: String?, private val phone: String) :
    ObservableOnSubscribe<LoginBean> {

    override fun subscribe(emitter: ObservableEmitter<LoginBean>) {
        val time = (System.currentTimeMillis() / 1000).toInt()
        val addStr = SecureUtils.randomAlphanumeric()
        // The signed text joins the parts with no separator, for example
        // add_str=Ab3…time=1700000000 followed by the fixed suffix; time is in whole seconds, and
        // the same time and addStr values go into the request next to sign.
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_KEY")
        AppRepository.subscribeWith(AppRepository.getInstance().userApi().login(token, time, addStr, sign, phone, password), emitter)
    }
}
