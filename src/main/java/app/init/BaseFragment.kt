/*
 * Abstract fragment base that merges Android's separate visibility signals into one visible flag
 * with callbacks. Those signals are resume and pause, hide and show, the user-visible hint and the
 * parent fragment's state. Each signal feeds updateVisibility, which works out the effective state
 * and calls dispatchVisibility only when it changes. That fires onFirstVisible once and onVisible
 * or onInvisible on every change, and keeps the fragment registered with ActivityTracker while
 * visible. initData runs in onCreate, createContentView supplies the view, and initView plus
 * loadData run on the first resume. EventBus is registered in onResume and dropped in onPause
 * unless keepsVisibilityOnPause returns true.
 */
package app.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util2.StatusBarHelper
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ProgressDialog
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.tools.statusbar.StatusBarStyleProvider
import com.evsazo.game.utils.YsLog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc：BaseFragment<br></br>
 */
abstract class BaseFragment : Fragment() {

    /**
     * Set in onViewCreated; while still false, every later resume runs initView and loadData
     * again.
     */
    private var viewCreated = false
    /**
     * Ensures prepareFirstVisible and onFirstVisible run only on the first change to visible.
     */
    private var hasLoadedOnce = false
    /**
     * Last dispatched visibility; updateVisibility compares against it so callbacks fire only on a
     * change.
     */
    private var fragmentVisible = false

    private var activityViewModelProvider: ViewModelProvider? = null
    /**
     * Lazily builds one provider over the host activity's ViewModel store, so fragments of the
     * same activity asking for one class share an instance; NewInstanceFactory needs a public
     * no-argument constructor.
     */
    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
        }
        return activityViewModelProvider!!.get(modelClass)
    }
    private val disposables = CompositeDisposable()
    /**
     * True until the first onResume or onPause; onResume uses it to run initView and loadData
     * exactly once.
     */
    private var pendingInit = true

    @JvmField
    // for debug tag.
    protected var debugTag = ""

    //check fragment visible status.
    open val isFragmentVisible: Boolean
        get() = fragmentVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflater and container are not used; the subclass builds the whole view.
        return createContentView()
    }

    override fun onDestroy() {
        // Runs in onDestroy rather than onDestroyView, so subscriptions outlive a destroyed view.
        disposables.dispose()
        disposables.clear()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility(!hidden)
    }

    /**
     * Sticky subscriber: registering in onResume delivers the latest sticky EventMessage at once,
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(eventMessage: EventMessage) {

    }

    override fun onPause() {
        // Cleared here as well, so a fragment paused before its first resume never takes the
        // pendingInit branch.
        pendingInit = false
        super.onPause()
        if (EventBus.getDefault().isRegistered(this) && !keepsVisibilityOnPause()) {
            EventBus.getDefault().unregister(this)
        }

        updateVisibility(false)
    }

    override fun onResume() {
        // Registering before initView and loadData means any sticky EventMessage is handled before
        // that setup runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        super.onResume()

        // First resume initialises once; later resumes re-initialise only while viewCreated is
        // still false.
        if (pendingInit) {
            initView() // 初始化view布局
            loadData() // 加载数据
            pendingInit = false
        } else if (!viewCreated) {
            initView() // 初始化view布局
            loadData() // 加载数据
        }

        // 更新可见状态
        updateVisibility(true)

        // 打印fragment的可见状态
        YsLog.info.log(TAG_VISIBILITY, "%s", object : Any() {
            override fun toString(): String {
                // The anonymous object's toString builds the text only when the logger formats it.
                // For example, a fragment inside one parent fragment has depth 2, giving two
                // separator marks, then ">> " when visible or "-- " when not, then its name.
                val depth = countDepth(this@BaseFragment)
                val sb = StringBuilder()
                sb.append(" ")
                repeat(depth) { sb.append(" \uff5c") }
                sb.append(if (fragmentVisible) ">> " else "-- ")
                sb.append(this@BaseFragment.toString())
                return sb.toString()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * On becoming visible, first-visible hooks run before applyPageSetup and onVisible in the same
     * pass. On becoming invisible, the fragment leaves ActivityTracker before onInvisible.
     */
    protected open fun dispatchVisibility(status: Boolean) {
        YsLog.info.log(TAG_VISIBLE_EVENT, if (status) "+++ %s" else "--- %s", this)
        fragmentVisible = status
        if (status) {
            if (!hasLoadedOnce) {
                prepareFirstVisible()
                onFirstVisible()
                hasLoadedOnce = true
            }
            applyPageSetup()
            onVisible()
        } else {
            unregisterPage()
            onInvisible()
        }
    }

    private fun unregisterPage() {
        ActivityTracker.getInstance().removeFragment(this)
    }

    /**
     * This is the pager-driven signal; it goes through the same updateVisibility check as the
     * others.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility(isVisibleToUser)
    }

    /**
     * Runs on every visible change, not just the first; a fragment implementing
     * StatusBarStyleProvider also pushes its colour and text style to the host activity.
     */
    private fun applyPageSetup() {
        ActivityTracker.getInstance().addFragment(this)
        if (this is StatusBarStyleProvider) {
            val style = this.style
            StatusBarHelper.applyStatusBar(requireActivity(), style.color, style.blackText)
        }
    }

    protected fun prepareFirstVisible() {

    }

    protected open fun onFirstVisible() {

    }

    protected open fun onVisible() {

    }

    protected open fun onInvisible() {

    }

    /**
     * whether the EventBus registration should be kept
     * when the hosting page pauses.
     */
    protected open fun keepsVisibilityOnPause(): Boolean {
        // The default false drops the EventBus subscription on each pause.
        return false
    }

    /**
     * force update visibility info.
     *
     * @param isVisibleToUser whether the fragment is reported visible
     */
    protected open fun updateVisibility(isVisibleToUser: Boolean) {
        // A visible request is accepted only if the fragment is added, not hidden, has
        // userVisibleHint and its parent counts as visible. For example, a child inside a hidden
        // BaseFragment parent stays invisible even when its own onResume passes true.
        if (isVisibleToUser) {
            // make sure we have get the final state of current Fragment
            val f = parentFragment
            // f will be null if it is a Activity's direct child.
            // a parent that is not a BaseFragment counts as visible.
            val actualVisibleToUser = (f !is BaseFragment || f.isFragmentVisible)

            // actualVisibleToUser means the state of the hosting element is visible.
            // is added and is showing, means it's hosting state is valid.
            val aim = isAdded && !isHidden && userVisibleHint && actualVisibleToUser
            if (fragmentVisible != aim) {
                dispatchVisibility(aim)
            }
        } else {
            // not visible, we just care about is current state has been visible.
            if (fragmentVisible) {
                // Dispatches only from a visible state, so repeated pause or hide calls do not
                // repeat onInvisible.
                dispatchVisibility(false)
            }
        }
    }

    /**
     * A direct child of the activity gives 1, and each enclosing parent fragment adds 1.
     */
    private fun countDepth(frag: Fragment): Int {
        val parent = frag.parentFragment
        return if (parent == null) {
            1
        } else {
            1 + countDepth(parent)
        }
    }

    protected abstract fun initData()
    protected abstract fun createContentView(): View

    /**
     * 初始化view布局
     */
    protected abstract fun initView()
    protected abstract fun loadData()
    open fun dismissProgress() {
        ProgressDialog.getDefault().dismiss()
    }

    open fun showTip(tipMsg: String?) {
        // Shows the tip through the shared ProgressDialog, using the current host activity.
        ProgressDialog.getDefault().showTipDialog(activity, tipMsg)
    }

    companion object {
        private const val TAG_VISIBILITY = "BaseFragment>>>ShowName"
        private const val TAG_VISIBLE_EVENT = "BaseFragment>>>FragVisisble"
    }
}
