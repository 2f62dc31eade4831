/*
 * Shows the user's Steam friends in a two-column grid, with pull-to-refresh and retry on error.
 * requestFriendList fetches the friend list from SteamViewModel, fills SteamFriendAdapter and
 * switches the progress widget between its empty, content and error views. If a non-empty list is
 * shown and a Steam id came in the "friendurl" extra, loadFriendsOnlineState fetches player
 * presence. It copies each player's state and game onto the matching friend, ranks the friends and
 * re-sorts the grid. SteamFriendAdapter then styles each cell by that state.
 */
package com.evsazo.game.ui.steam

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.init.ViewModelActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriend
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.colorFilter
import com.evsazo.game.busibase.view.ext.intColor
import app.ui.binding.RefreshListBinding9
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import util.DensityUtils
import util.dp

class SteamFriendNewActivity : ViewModelActivity() {

    private val viewModel: SteamViewModel by viewModels()


    /**
     * Read once from the launching intent. A missing extra becomes an empty string, which
     * requestFriendList treats as having no Steam id.
     */
    private val friendUrl by lazy { intent.getStringExtra("friendurl").orEmpty() }
    private val friendAdapter by lazy { SteamFriendAdapter() }
    private lateinit var binding: RefreshListBinding9

    /**
     * Pull-to-refresh and error retry both re-run the whole request with the same id. Load-more is
     * turned off because the list arrives in one response.
     */
    override fun initListener() {
        binding.backImage.setOnClickListener { finish() }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            requestFriendList(friendUrl)
        }
        binding.progressWidget.setOnErrorViewClickListener {
            requestFriendList(friendUrl)
        }
    }

    override fun initView() {
        binding = RefreshListBinding9.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            DensityUtils.applyPadding(this, 15.dp, 20.dp, 0, 0)
            adapter = friendAdapter
        }
        // The shared empty view's image and text are replaced with Steam-specific ones, looked up
        // by ids from another module's resources.
        val emptyView = binding.progressWidget.emptyView
        emptyView.findViewById<ImageView>(com.netease.yunxin.kit.chatkit.ui.R.id.switcher_iv_image)
            .setImageResource(R.drawable.icon_steam_nofriend)
        emptyView.findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.switcher_tv_text).text =
            "似乎没有好友~"
        requestFriendList(friendUrl)
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Presence is written into the friend objects the adapter already holds, so this only has
     * effect after requestFriendList has set a list. A null or empty players list leaves the grid
     * untouched.
     */
    private fun loadFriendsOnlineState(steamid: String) {
        viewModel.getSteamUserList(steamid)
            .onEach {
                it.response.players?.takeIf {
                    it.isNotEmpty()
                }?.let { players ->
                    val oldData = friendAdapter.data
                    // A friend with no matching player keeps its previous state and game, and its
                    // sort is still recomputed from them.
                    oldData.forEach { friend ->
                        players.firstOrNull { player -> player.steamid == friend.steamid }
                            ?.let { player -> friend.personastate = player.personastate
                                friend.gameName = player.gameextrainfo
                            }
                        // Ranks are 4 for online with a non-empty game name, 3 for online, 2 for
                        // state 3 or 4, and 1 for state 2. Any other state keeps its existing
                        // sort. For example, a friend in a game (4) is listed before a busy friend
                        // (1).
                        if (friend.personastate == 1)
                            friend.sort =  if ((friend.gameName ?: "").isNotEmpty()) 4 else 3
                        if (friend.personastate == 3 || friend.personastate == 4)
                            friend.sort =  2
                        if (friend.personastate == 2)
                            friend.sort =  1
                    }
                    // A sorted copy replaces the adapter's list, and notifyDataSetChanged then
                    // rebinds every cell.
                    friendAdapter.setNewInstance(oldData.sortedWith(SteamFriendSortComparator()).toMutableList())
                    friendAdapter.notifyDataSetChanged()
                }
            }
            .launchIn(lifecycleScope)
            .start()
    }

    /**
     * A null or empty id shows the empty view at once, but the list is still requested. A
     * non-empty result then replaces the empty view with content and only skips the presence
     * lookup.
     */
    private fun requestFriendList(steamId:String?) {

        if (steamId.isNullOrEmpty()) binding.progressWidget.showEmpty()
        viewModel.getSteamFriendList()
            .onEach {
                // Every Resource other than Success shows the error view.
                when (it) {
                    is Resource.Success -> {
                        when (val friendList = it.data?.steamFriends) {
                            null -> {
                                binding.progressWidget.showEmpty() //空布局
                            }

                            else -> {
                                if (friendList.isEmpty()) {
                                    binding.progressWidget.showEmpty()
                                } else {
                                    // Setting a new instance makes each refresh replace the list
                                    // rather than append to it.
                                    friendAdapter.setNewInstance(friendList.toMutableList())
                                    binding.progressWidget.showContent()
                                    if (!steamId.isNullOrEmpty()) loadFriendsOnlineState(steamId)
                                }
                            }
                        }
                    }

                    else -> binding.progressWidget.showError() //错误布局
                }
                // Runs for each emission, so the refresh indicator stops whatever the outcome.
                binding.refreshLayout.finishRefresh()
            }
            .launchIn(lifecycleScope)
            .start()
    }

    private class SteamFriendAdapter :
        BaseQuickAdapter<SteamFriend, BaseViewHolder>(R.layout.item_steam_friend) {
        /**
         * A null personastate counts as 0. State 0 hides the status text, greys the nickname and
         * dims the avatar to 0.1 through colorFilter. Any other state shows the text, a dark
         * nickname and a full-strength avatar.
         */
        override fun convert(holder: BaseViewHolder, item: SteamFriend) {
            holder.getView<View>(R.id.person_status_text)
                .visibility = if ((item.personastate ?: 0) != 0) View.VISIBLE else View.GONE

            holder.getView<TextView>(cn.smssdk.gui.R.id.tv_nickname).text = item.name

            holder.getView<TextView>(cn.smssdk.gui.R.id.tv_nickname)
                .setTextColor((if ((item.personastate ?: 0) == 0) "#96989A" else "#141414").intColor())

            holder.getView<ImageView>(cn.smssdk.gui.R.id.iv_avatar)
                .colorFilter(if ((item.personastate ?: 0) == 0) 0.1f else 1f)

            holder.getView<ImageView>(cn.smssdk.gui.R.id.iv_avatar)
                .corner(context, R.mipmap.ic_avatar_default, item.avatar, 3.dp)
            when (item.personastate ?: 0) {
                //在线
                1 -> {
                    // With a game name, the status text shows the game in green and the state dot
                    // is hidden. Otherwise the text says online, with a blue dot.
                    if ((item.gameName ?: "").isNotEmpty()) {
                        holder.getView<TextView>(R.id.person_status_text)
                            .setTextColor("#09bf05".intColor())
                        holder.getView<TextView>(R.id.person_status_text).text = item.gameName
                        holder.getView<View>(R.id.person_state_layout).visibility = View.GONE
                    } else {
                        holder.getView<TextView>(R.id.person_status_text)
                            .setTextColor("#2cb7ff".intColor())
                        holder.getView<TextView>(R.id.person_status_text).text = "在线"
                        holder.getView<View>(R.id.person_state_layout)
                            .setBackgroundResource(R.drawable.bg_circle_blud)
                        holder.getView<View>(R.id.person_state_layout).visibility = View.VISIBLE
                    }
                }
                //忙碌
                2 -> {
                    holder.getView<TextView>(R.id.person_status_text)
                        .setTextColor("#ff7721".intColor())
                    holder.getView<TextView>(R.id.person_status_text).text = "忙碌"
                    holder.getView<View>(R.id.person_state_layout)
                        .setBackgroundResource(R.drawable.bg_circle_orangle)
                    holder.getView<View>(R.id.person_state_layout).visibility = View.VISIBLE
                }
                //离开
                3, 4 -> {
                    holder.getView<TextView>(R.id.person_status_text)
                        .setTextColor("#2cb7ff".intColor())
                    holder.getView<TextView>(R.id.person_status_text).text = "离开"
                    holder.getView<View>(R.id.person_state_layout)
                        .setBackgroundResource(R.drawable.bg_circle_blud)
                    holder.getView<View>(R.id.person_state_layout).visibility = View.VISIBLE
                }
                else -> {
                    // States 0 and any value outside 1 to 4 hide the state dot.
                    holder.getView<View>(R.id.person_state_layout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Orders by sort, descending, by swapping the arguments to compareValues, so the highest ranks
     * from loadFriendsOnlineState come first.
     */
    private class SteamFriendSortComparator : Comparator<SteamFriend> {
        override fun compare(o1: SteamFriend, o2: SteamFriend): Int {
            return compareValues(o2.sort, o1.sort)
        }
    }
}
