package testsupport

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.HomeFragmentBinding
import app.util2.UserManager
import com.evsazo.game.R
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.fragment.MyDataFragment
import com.evsazo.game.ui.widgets.BottomActionGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendServer
import java.time.Duration

/** Base of the job tests: the backend stand-in runs for each test class and the app is pointed at it. */
abstract class BackendJobTest {

    companion object {
        lateinit var server: BackendServer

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

    /** Answers still in flight post to the main looper: let them land before the next test's setup runs it. */
    @After
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    /** A test's activities are never stopped, so they stay subscribed: unsubscribe them, lest they take (sticky: and remove) the next test's events. */
    @After
    fun unsubscribe() = EventBus.getDefault().field<Map<Any, *>>("typesBySubscriber").keys.toList().forEach { EventBus.getDefault().unregister(it) }

    /** Idles the main looper until [what] gives a value, as the app's background answers arrive. */
    protected fun <T> waitFor(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Signs in as the login keeps it: token and user on this test's preferences (the singleton keeps the first test's). */
    protected fun signIn(uid: Int, nickname: String) {
        UserManager.getInstance().run {
            preferences = RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0).also { editor = it.edit() }
            setAuthToken(server.store().tokenFor(uid.toLong()))
            saveUserInfo(UserInfo().apply { this.uid = uid; this.nickname = nickname; avatarstr = "" })
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).run { isAccessible = true; get(this@field) as T }

    /** The first fragment of [type] in [fm] or, depth first, in its fragments' child managers. */
    protected fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /** The first view of [type] at or below this one, depth first. */
    protected fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** The drawn view showing [word] at or below [v], depth first. */
    protected fun shown(v: View, word: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == word -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), word) }
        else -> null
    }

    /** Taps [v] as a finger does: the control that takes the tap (it or the nearest parent listening) must be on screen with a size. */
    protected fun tapControl(v: View) {
        val control = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertTrue(control.isShown && control.width > 0 && control.height > 0)
        control.performClick()
    }

    /** Taps [view] as a user can: shown, at a size, saying [word]. */
    protected fun tapShown(view: View, word: String) {
        assertEquals(listOf(word), texts(view))
        assertTrue(view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
    }

    /** A finger taps the middle of [v] through its window: down, then up; the main looper runs after. */
    protected fun finger(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger drags over [root] at [x]: down at [from], [moves] even moves to [to], then up; the main looper runs after each event. */
    protected fun drag(root: View, x: Float, from: Float, to: Float, moves: Int = 5) {
        val down = SystemClock.uptimeMillis()
        for (step in 0..moves + 1) root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
            when (step) { 0 -> MotionEvent.ACTION_DOWN; moves + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }, x, from + (to - from) * minOf(step, moves) / moves, 0))
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    protected fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Opens MainActivity (or the one of [controller]) and its Me tab (the fifth bottom tab), giving the Me page's binding. */
    protected fun meTab(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): HomeFragmentBinding {
        val main = controller.get()
        main.findViewById<BottomActionGroup>(R.id.bottom_action_group).let { bar -> waitFor { bar.getChildAt(4) }.performClick() }
        val me = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is MyDataFragment } }
        return me.field("bind")
    }
}
