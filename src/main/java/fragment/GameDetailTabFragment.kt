/*
 * Provides one list tab per kind of game row. Each subclass fixes the tab string, and the base
 * fragment fetches rows of that kind for the game id in the "aid" argument, showing each row's
 * title on one line. The token is read from the Constant.userData preferences. The request runs on
 * an io thread, delivers on the main thread, and is disposed with the view.
 */
package fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.GameDetailApi
import app.api.GameDetailTabBean
import app.service.ServiceFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.activity.PrintErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** A tab of the old game detail (GameDetailActivity): the game's rows of one kind, for the "aid" argument, one title a row. */
open class GameDetailTabFragment(private val tab: String) : Fragment() {
    /**
     * The adapter is created with the fragment, so it survives view recreation; the replacing
     * setList call fills it afresh on each new view.
     */
    val adapter = object : BaseQuickAdapter<GameDetailTabBean.Row, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: GameDetailTabBean.Row) {
            holder.setText(android.R.id.text1, item.title)
        }
    }
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing accessToken is passed on as null.
        val token = requireContext().getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null)
        // requireArguments throws an IllegalStateException when no arguments were set, and getInt
        // yields 0 if "aid" is absent.
        request = ServiceFactory.create(GameDetailApi::class.java).getTabList(token, requireArguments().getInt("aid"), tab)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.setList(it.data) }, PrintErrorHandler)
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }
}

/**
 * The five subclasses differ only in the tab value sent to getTabList. Their no-argument
 * constructors let the framework recreate them, which the parameterised base class cannot offer.
 */
class GameDetailStrategyFragment : GameDetailTabFragment("strategy")

class GameDetailGameFragment : GameDetailTabFragment("game")

class GameDetailModeFragment : GameDetailTabFragment("mode")

class GameDetailVideoFragment : GameDetailTabFragment("video")

class GameDetailNewsFragment : GameDetailTabFragment("news")
