/*
 * Two Robolectric tests call the app's API classes against the test server reached as server. One
 * reads a video's detail through a suspending call and compares it with the stored content. The
 * other checks that a non-success reply reaches an RxJava subscriber as an error carrying the
 * message text.
 */
package app.service

import app.net.MainApi
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendJobTest

/** The app's Retrofit layer against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest : BackendJobTest() {

    @Test
    fun videoDetailComesFromTheBackendStore() {
        // runBlocking waits on the test thread for the suspending call to return.
        val result = runBlocking { MainApi.getInstance().getVideoDetail(3001) }

        assertEquals(1, result.code)
        // The title must equal the title field of content 3001 in the server's store.
        assertEquals(server.store().content(3001).get("title").asString, result.data?.title)
    }

    @Test
    fun nonSuccessCodeReachesTheCallerAsTheMessageShown() {
        val signIn = Observable.create<AppSignInBean> {
            AppRepository.subscribeWith(AppRepository.getInstance().appConfigApi.getSignInInfo(), it)
        }

        // test() subscribes at once, and assertError passes only if the error's message is exactly
        // that text.
        signIn.test().assertError { it.message == "未登录或者登录状态已失效" }
    }
}
