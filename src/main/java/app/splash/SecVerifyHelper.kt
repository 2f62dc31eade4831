/*
 * Starts SecVerify pre-verification without reporting back to the caller: success is ignored, and
 * a failure only prints its stack trace.
 */
package app.splash

import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException

class SecVerifyHelper {

    companion object PreVerifier {

        private class PreVerifyListener : PreVerifyCallback() {
            override fun onComplete(t: Void?) = Unit

            override fun onFailure(e: VerifyException?) {
                e?.printStackTrace()
            }
        }

        fun preVerify() {
            SecVerify.preVerify(PreVerifyListener())
        }
    }
}
