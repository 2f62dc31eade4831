/*
 * Runs autoplay for a single shared VideoPlayer inside a RecyclerView feed. Scroll callbacks call
 * autoPlayVisibleItem. That method turns each visible item's fl_room tag into a PlayInfo through
 * parseItem and starts the first item that is visible enough. stopIfNotVisible and stopPlayback
 * take the player off an item once it scrolls away. Playback state is shared through
 * playingPosition and a chain of tags: videoView.tag holds the playing item's cover, and the
 * cover's tag holds its bottom bar. The mute flag is stored in MMKV under "muteVideo" and is
 * applied again each time an item is bound or resumed.
 */
package com.evsazo.game.ui.fragment.video

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.FormatUtils
import app.util2.TimeUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.exoplayer2.Player
import com.tencent.mmkv.MMKV
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.api.beans.splash.HomeLiveBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.constant.SmallWindowVisibleEvent
import org.greenrobot.eventbus.EventBus
import util.DensityUtils
import utils.ListUtils

/**
 * The constructor adds this listener to the recycler, so a caller only has to create it.
 */
class VideoScrollListener(private val recycler:RecyclerView) : RecyclerView.OnScrollListener() {

    /**
     * A scratch rect that each visibility check reuses; it is overwritten by getGlobalVisibleRect
     * on every call.
     */
    private val visibleRect = Rect()
    /**
     * Adapter position of the item that holds the player, or -1 when no item does.
     */
    private var playingPosition = -1
    private val listRecycler: RecyclerView = recycler
    /**
     * Set in initPlayer from init, so it exists before any scroll callback can read it.
     */
    lateinit var videoView: VideoPlayer

    /**
     * Gives the player a rounded outline over its full width and height.
     */
    private class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val left = 0
            val top = 0
            val right = view.width - 0
            val bottom = view.height - 0
            // Corner radius of 8dp, converted to pixels.
            val cornerSize = DensityUtils.dp2px(8)
            outline.setRoundRect(Rect(left, top, right, bottom), cornerSize.toFloat())
        }
    }

    /**
     * Video type, URL and orientation that parseItem extracts from an item bean.
     */
    class PlayInfo(val type: Int, val playUrl: String, val landscape: Boolean)

    /**
     * The player is created before the listener is registered, so no scroll event arrives while
     * videoView is still uninitialised.
     */
    init {
        initPlayer()
        registerScrollListener()
    }

    /**
     * Flips the persisted "muteVideo" flag and passes the new value to the player. It then updates
     * every visible mute icon so they all match.
     */
    private fun toggleMute(ivVoice:ImageView,scrollListener:VideoScrollListener, view: View) {

        val openVoice = !MMKV.defaultMMKV().getBoolean("muteVideo",false)
        MMKV.defaultMMKV().encode("muteVideo",openVoice)
        ivVoice.setImageResource(if (openVoice) R.mipmap.ic_voice_mute else R.mipmap.ic_voice_open)
        scrollListener.videoView.toggleMute(openVoice)
        // Sync the mute icon of every laid-out item up to the last visible one
        val manager = scrollListener.recycler.layoutManager
        if (manager is LinearLayoutManager) {
            val lastPos = manager.findLastVisibleItemPosition()
            if (lastPos >= 0) {
                // The loop starts at 0 rather than at the first visible item; positions that are
                // not laid out return null and are skipped.
                for (i in 0..lastPos) {
                    val itemView = scrollListener.recycler.layoutManager?.findViewByPosition(i) ?: continue
                    val voiceIcon = itemView.findViewById<ImageView?>(R.id.iv_voice_status)
                    if (voiceIcon != null && voiceIcon.getVisibility() == View.VISIBLE) {
                        voiceIcon.setImageResource(if (openVoice) R.mipmap.ic_voice_mute else R.mipmap.ic_voice_open)
                    }
                }
            }
        }
    }

    fun registerScrollListener() {
        listRecycler.addOnScrollListener(this)  // 滚动监听
    }

    /**
     * Checks autoplay continuously while the user drags. During a fling (SETTLING) it waits until
     * the scroll state turns IDLE.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
            autoPlayVisibleItem()
        }
    }

    /**
     * Once scrolling stops, the current item is stopped first if it dropped below the threshold.
     * This frees the player, so autoPlayVisibleItem can give it to another item.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            stopIfNotVisible()
            autoPlayVisibleItem()
        }
    }

    /**
     * Sets the icon and player mute from the stored flag, then makes the icon toggle it on click.
     */
    fun bindMuteButton(ivVoice: ImageView) {
        // Respect the persisted global mute state on (re)entering a playing item
        val openVoice= MMKV.defaultMMKV().getBoolean("muteVideo", false)
        ivVoice.setImageResource(if (openVoice) R.mipmap.ic_voice_mute else R.mipmap.ic_voice_open)
        videoView.toggleMute(openVoice)// Apply persisted state to player
        ivVoice.setOnClickListener { view -> toggleMute(ivVoice,this@VideoScrollListener,view) }
    }

    /**
     * Writes the duration, and then the time remaining, into the playing item's tv_time. Live
     * items are skipped.
     */
    fun addProgressListener() {
        videoView.setProgressListener(object : VideoPlayer.ProgressListener {
            override fun onDurationSet(durationMs: Long) {
                if (durationMs > 0) {
                    val parent = videoView.parent
                    // The player's parent is the fl_room container, whose tag holds the item bean.
                    // A HomeLiveBean there means a live item, which shows no timer.
                    if (parent != null && (parent as ViewGroup).tag != null && parent.tag is HomeLiveBean)
                        return

                    var duration: TextView? = null
                    var viewHolder = listRecycler.layoutManager?.findViewByPosition(playingPosition)
                    if (viewHolder != null) {
                        duration = viewHolder.findViewById(R.id.tv_time)
                    }
                    duration?.text = FormatUtils.formatDuration((durationMs / 1000).toInt())
                }
            }

            override fun onProgressChanged(progressMs: Long, totalMs: Long) {
                if (totalMs > 0 ) {
                    val parent = videoView.parent
                    if (parent != null && (parent as ViewGroup).tag != null && parent.tag is HomeLiveBean)
                        return

                    var duration: TextView? = null
                    var viewHolder = listRecycler.layoutManager?.findViewByPosition(playingPosition)
                    if (viewHolder != null) {
                        duration = viewHolder.findViewById(R.id.tv_time)
                    }
                    // Shows the time remaining. For example, total 65000 ms and progress 20000 ms
                    // gives 45 s passed to formatDuration. If progress is past the total, the
                    // total seconds are shown as a plain number.
                    val text = if (progressMs <= totalMs)
                        FormatUtils.formatDuration(((totalMs - progressMs) / 1000).toInt())
                    else
                        (totalMs / 1000).toString()
                    duration?.text = text
                }
            }
        })
    }

    /**
     * Removes the player from its previous parent first, because a View can have only one parent
     * and addView would otherwise throw.
     */
    fun attachPlayer(roomPlayer: ViewGroup) {
        val playerParent = videoView.parent
        if (playerParent != null) {
            (playerParent as ViewGroup).removeView(videoView)
        }
        roomPlayer.addView(videoView)
    }

    /**
     * Clipping to the outline makes the video surface take the rounded corners.
     */
    fun configureOutline() {
        videoView.playVideoView?.outlineProvider = RoundOutlineProvider()
        videoView.playVideoView.setClipToOutline(true)
    }

    /**
     * An item whose fl_room has no visible rect at all is stopped at once. Otherwise it is stopped
     * when its visible height is 80% of the cover height or less.
     */
    fun stopIfNotVisible() {
        // Stop the player once its item is no longer visible enough after the scroll settles
        val holder = recycler.layoutManager?.findViewByPosition(playingPosition)
        val flRoom = holder?.findViewById<FrameLayout>(R.id.fl_room)
        if (flRoom?.getGlobalVisibleRect(visibleRect) != true) {
            stopPlayback()
            return
        }
        val viewHeight = holder?.findViewById<ImageView>(R.id.cover)?.height ?: 0
        // For example, a 500px cover gives a threshold of 400px. A visible height of 400 stops
        // playback, while 401 keeps it playing.
        val threshold = viewHeight * PlayConfig.VISIBLE_RATIO

        if (visibleRect.height() <= threshold) {
            stopPlayback()
        }
    }

    /**
     * Shows the cover and bottom bar again, stops the player and removes it from its container. It
     * then clears playingPosition and the tag so another item can claim the player.
     */
    fun stopPlayback(isScrolling:Boolean=false) {
        // When NetworkUtils.a() is false and no item holds the player, nothing is stopped and the
        // position stays as it is.
        if (!NetworkUtils.isConnected() && videoView.tag == null){
            return
        }

        if (videoView.tag != null) {
            val cover = (videoView.tag as View)
            val title = cover.tag as View
            cover.visible()
            title.visible()
            val parent = videoView.parent
            if (parent != null) {
                videoView.stopPlayback()
                val group = parent as ViewGroup
                group.removeView(videoView)
                title.visible()
                // Live items also hide the bottom bar. SmallWindowVisibleEvent(true) is passed to
                // EventBus.postSticky only when isScrolling is false.
                if (group.tag != null && group.tag is HomeLiveBean) {
                    title.gone()
                    if (!isScrolling) {
                        EventBus.getDefault().postSticky(SmallWindowVisibleEvent(true))
                    }
                }
            }
            // This reset also runs when the player had no parent.
            playingPosition = -1
            videoView.tag = null
        }
    }


    /**
     * After resuming, the stored mute flag is applied again to the player and to the playing
     * item's icon.
     */
    fun resumePlayback() {
        videoView.resumePlayback()
        val openVoice = MMKV.defaultMMKV().getBoolean("muteVideo",false)
        val viewHolder = recycler.layoutManager?.findViewByPosition(playingPosition)
        val ivVoice = viewHolder?.findViewById<ImageView>(R.id.iv_voice_status)
        ivVoice?.setImageResource(if (openVoice) R.mipmap.ic_voice_mute else R.mipmap.ic_voice_open)
        videoView.toggleMute(openVoice)


    }

    /**
     * Scans the visible items in order and starts the first eligible one whose visible height is
     * above the threshold, then returns. Only one item plays at a time.
     */
    fun autoPlayVisibleItem() {

        val layoutManager = listRecycler.layoutManager as LinearLayoutManager? ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisible..lastVisible) {

            val viewHolder = layoutManager.findViewByPosition(i)
            val flRoom = viewHolder?.findViewById<FrameLayout>(R.id.fl_room)
            val tag = flRoom?.getTag()

            // Items without an fl_room or without a bean tag cannot play.
            if (flRoom == null || tag == null) continue

            val info = parseItem(tag)

            // Only parsed types 3 and LIVE_TYPE are candidates; every other type is skipped.
            if (info.type != 3 && info.type != PlayConfig.LIVE_TYPE) continue

            if (!flRoom.getGlobalVisibleRect(visibleRect)) {
                continue
            }
            val viewHeight = viewHolder?.findViewById<ImageView>(R.id.cover)?.height ?: 0
            val threshold = viewHeight * PlayConfig.VISIBLE_RATIO

            // The comparison is strict, the mirror of the <= test in stopIfNotVisible, so a given
            // height either plays or stops.
            if (visibleRect.height() > threshold) {

                if (playingPosition == i) {
                    continue
                }

                // Another item still holds the player; a new item starts only after stopPlayback
                // has cleared the tag.
                if (videoView.tag != null) {
                    continue
                }

                playingPosition = i

                startPlayback(info, viewHolder!!)
                return
            }
            else{
                // An item below the threshold is stopped only if it is the one playing.
                if(playingPosition!=i)
                    continue
            }

            stopPlayback()
        }
    }

    /**
     * Closes the small window for live items and binds the mute button. Without a network it
     * resets playingPosition and does not attach the player. Otherwise it attaches the player to
     * fl_room and starts the URL.
     */
    fun startPlayback(
        info: PlayInfo,
        viewHolder: View
    ) {
        val showPlayer = viewHolder.findViewById<FrameLayout>(R.id.fl_room)  // 视频容器
        if (showPlayer != null) {
            if (info.type == PlayConfig.LIVE_TYPE){
                //通知关闭小窗
                EventBus.getDefault().postSticky( SmallWindowVisibleEvent(false))
            }
            val ivVoice = viewHolder.findViewById<ImageView>(R.id.iv_voice_status)
            bindMuteButton(ivVoice)

            ///判断网络连接与否
            if (!NetworkUtils.isConnected()){
                playingPosition = -1
                return
            }

            attachPlayer(showPlayer)

            val cover = viewHolder.findViewById<ImageView>(R.id.cover)  // 视频封面
            val bottomBar = viewHolder.findViewById<ImageView>(R.id.bottom_bar)  // 视频底部单位
            videoView.playUrl(info.playUrl)
            // These two tags build the chain cover → bottom bar that stopPlayback and
            // onRenderedFirstFrame read back.
            videoView.tag = cover
            cover.tag = bottomBar
        }
    }


    /*bean对象转PlayInfo*/
    fun parseItem(bean: Any):PlayInfo {
        // Beans that are not recognised keep type 0, so autoPlayVisibleItem skips them.
        var type=0
        var playUrl = ""
        // Landscape by default. It becomes false when there are no files or when the first file is
        // taller than it is wide. For example, width 720 and height 1280 gives portrait. Missing
        // dimensions count as 0.
        var landscape=true
        when (bean) {
            is HomeRecommendBean -> {
                type=bean.type?:0
                if(bean.files.isNullOrEmpty()){
                    landscape=false
                }else{
                    val file = bean.files?.let { ListUtils.getItem(it, 0) }
                    if ((file?.height?.toLong()?:0)>(file?.width?.toLong()?:0))
                        landscape = false
                    playUrl=  file?.filePath ?:""}

            }
            is CommunityCommentListBean.Content -> {
                type=bean.type
                if(bean.files.isNullOrEmpty()){
                    landscape=false
                }else{
                    val file = bean.files?.let { ListUtils.getItem(it, 0) }
                    if ((file?.height?.toLong()?:0)>(file?.width?.toLong()?:0))
                        landscape = false
                    playUrl=  file?.filePath ?:""

                }
            }
            is CommunityDynamicBean.Content ->{
                type= bean.type
                if(bean.files.isNullOrEmpty()){
                    landscape=false
                }else{
                    val file = bean.files?.let { ListUtils.getItem(it, 0) }
                    if ((file?.height?.toLong()?:0)>(file?.width?.toLong()?:0))
                        landscape = false
                    playUrl=  file?.filePath ?:""

                }
            }
            is HomeLiveBean ->{
                // Live items play their trailer URL when it is non-empty and keep landscape true.
                type= PlayConfig.LIVE_TYPE
                if((bean.trailerUrl?.length ?: 0)>0)
                {
                    playUrl = bean.trailerUrl.toString()
                }
            }
            else -> {
                landscape=false
            }
        }
        return PlayInfo(type = type, playUrl = playUrl, landscape = landscape)
    }

    fun getVideoPlayer(): VideoPlayer {
        return videoView
    }

    /**
     * Builds the shared player to fill its container, with no controller, rounded corners and the
     * progress listener.
     */
    fun initPlayer() {// Initialize player

        var roomPlayer = listRecycler.context
        videoView = VideoPlayer(roomPlayer)
        videoView!!.playVideoView.setUseController(false)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        videoView.layoutParams = params
        configureOutline()

        addProgressListener()

        // The cover and bottom bar stay visible until the first video frame is rendered, which
        // hides the blank surface while the video loads.
        videoView.player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                if (videoView.tag != null) {
                    val cover = videoView.tag as View
                    val bottomBar = cover.tag as View
                    cover.invisible()
                    bottomBar.invisible()
                }
            }
        })
    }

    /**
     * Only pauses. The player stays attached and keeps its tag and playingPosition.
     */
    fun release() {
        videoView.pausePlayback()
    }
}
