package app.service

import android.app.Application
import app.net.LcHostConfig
import app.net.MainApi
import app.net.ProdHostConfig
import com.blankj.utilcode.util.Utils
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.BackendServer

/**
 * The app's Retrofit layer against the backend stand-in. A plain Application stands in for
 * MyApplication, so the two lines of its onCreate the layer needs run in setUp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiLayerTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("app.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            server.stop()
        }
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        ServiceFactory.init(arrayListOf(ProdHostConfig(), LcHostConfig()))
    }

    @Test
    fun videoDetailComesFromTheBackendStore() {
        val result = runBlocking { MainApi.getInstance().getVideoDetail(3001) }

        assertEquals(1, result.code)
        assertEquals(server.store().content(3001).get("title").asString, result.data?.title)
    }

    @Test
    fun nonSuccessCodeReachesTheCallerAsTheMessageShown() {
        val signIn = Observable.create<AppSignInBean> {
            AppRepository.subscribeWith(AppRepository.getInstance().appConfigApi.getSignInInfo(), it)
        }

        signIn.test().assertError { it.message == "未登录或者登录状态已失效" }
    }
}
