/*
 * Shows a topic's header (cover image, title, read and dynamic counts, HTML body, author and extra
 * pictures) above a paged, sortable list of dynamics posted under that topic. initView reads the
 * topic id and prepares the RecyclerView; initListener wires the buttons and load-more, then calls
 * loadTopicDetail, which starts loadDynamicList once the detail request ends, whether it succeeded
 * or failed. The fields page, order and totalPage are shared between tab switches, load-more, the
 * list callback and the reload paths, and the list callback clears the adapter only when page is
 * 1. Callbacks from each list row (the listener interfaces) open other screens, send likes, or
 * report or delete a dynamic.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cc.DynamicBinder
import item.FootItem
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.SplashDynamicBean
import com.evsazo.game.api.beans.topic.TopicDetailBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.PictureListener
import com.evsazo.game.listener.view.TopicFragmentListener
import com.evsazo.game.ui.fragment.TopicFragmentVm
import binder.BaseBinder
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import recycler.BinderAdapter
import fc.ReportDialog
import toast.ToastUtil
import lc.ImageGetter
import app.util2.ImageLoader
import lc.TagHandler
import app.init.BaseActivity2
import xb.ActivityTopicDetailBinding
import app.util2.UserManager
import androidx.core.view.WindowInsetsControllerCompat
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TopicDetailActivity : BaseActivity2(), TopicFragmentListener, PictureListener,
    OnTabSelectListener {
    /**
     * Compared against a topic status in clickTopic, where it marks a topic that does not exist.
     */
    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Set in initView and cleared in onDestroy; every later access asserts it is non-null.
     */
    private var binding: ActivityTopicDetailBinding? = null
    /**
     * Read from the "topic_id" extra; 0 is the default when the extra is absent.
     */
    private var topicId = 0
    /**
     * One-based and shared by every load path; load-more increments it, tab switches, publish
     * results and deletions reset it to 1, and a failed list request steps it back.
     */
    private var page = 1                   //当前页数
    /**
     * Written only from a page-1 response, so later pages are compared against the total reported
     * by the first page.
     */
    private var totalPage = 0              //总页数
    /**
     * Kept so the publish button can pass this topic's title and id to the post screen.
     */
    private var data: TopicDetailBean.Data? = null

    val viewModel: TopicDetailVm by viewModels()

    private val fragmentVm: TopicFragmentVm by viewModels()

    /**
     * Holds two sections, ITEM rows for dynamics and FOOT for the end-of-list marker, cleared
     * separately on page 1.
     */
    private var adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()

    private val tabTitles = arrayOf("推荐", "最新")

    /**
     * Sort key sent to getList; tab 0 maps to "hot" and tab 1 to "new".
     */
    private var order = "hot"

    override fun onTabSelect(position: Int) {
        when (position) {
            0 -> {
                order = "hot"
            }

            1 -> {
                order = "new"
            }
        }
        // Resetting to page 1 makes the list callback clear the old rows and re-read totalPage for
        // the new order.
        page = 1
        loadDynamicList(page, order)
    }

    override fun initView() {
        topicId = intent.getIntExtra("topic_id", 0)
        binding = ActivityTopicDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Turns off light status-bar appearance, so the status-bar icons stay light over the topic
        // background image.
        WindowInsetsControllerCompat(window, binding!!.topicBac).isAppearanceLightStatusBars = false

        // A missing id shows a toast and closes the screen.
        if (topicId == 0) {
            ToastUtil.show("获取话题信息失败")
            finish()
        }

        val recyclerView = binding!!.recyclerView
        // 设置适配器
        adapter.setHasStableIds(true)
        // Passing true removes and recycles any views from a previous adapter.
        recyclerView.swapAdapter(adapter,true)
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setHasFixedSize(true)
        // 使用线性布局
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initListener() {
        binding!!.back.setOnClickListener {
            finish()
        }

        // Pull-to-refresh is off; the list is only extended by load-more or reloaded through a
        // page reset.
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setOnLoadMoreListener {
            page++
            loadDynamicList(page, order)
        }

        // The token may be null and is passed to the view model as is.
        val userData = getSharedPreferences(Constant.userData, 0)
        val accessToken = userData.getString("accessToken", null)
        // Only the detail request starts here; the first list page is loaded from its termination
        // hook.
        loadTopicDetail(accessToken)

        (binding!!.tabHeader.tabLayout as SegmentTabLayout).setTabData(tabTitles)
        (binding!!.tabHeader.tabLayout as SegmentTabLayout).setOnTabSelectListener(this)

        binding!!.publish.setOnClickListener {
            val intent = Intent(this, PostDynamicActivity::class.java).apply {
                putExtra("type", "topicDynamic")
                putExtra("topicName", this@TopicDetailActivity.data?.title)
                putExtra("topicId", this@TopicDetailActivity.data?.id)
            }
            // Request code 0 is what onActivityResult checks to reload the list after posting.
            startActivityForResult(intent, 0)
        }

    }

    fun loadTopicDetail(accessToken: String?) {
        viewModel.getTopicDetail(accessToken, topicId)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                // doOnTerminate fires on both success and error, so the first list page is
                // requested whatever happens to the detail call.
                loadDynamicList(page, order)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TopicDetailBean> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: TopicDetailBean) {
                    // Stored for the publish button, which reads its title and id.
                    data = t.data
                    val topic = t.data
                    ImageLoader.getInstance().loadBackground(topic.litpic, binding!!.topicBac)
                    ImageLoader.getInstance().loadWithRadius(topic.litpic, binding!!.topicPic, 10)
                    // Title is prefixed with '#', for example "#Games".
                    binding!!.topicTitle.text = StringBuilder().append('#').append(topic.title).toString()
                    binding!!.readNum.text = StringBuilder().append("阅读 :").append(topic.click).toString()
                    binding!!.dynamicNum.text = StringBuilder().append("动态 :").append(topic.dynamic).toString()
                    val source = topic.body

                    // The body is HTML; ImageGetter loads inline images into this TextView and
                    // TagHandler handles tags Html does not.
                    binding!!.content.text = Html.fromHtml(
                        source,
                        Html.FROM_HTML_MODE_COMPACT,
                        ImageGetter(this@TopicDetailActivity, binding!!.content),
                        TagHandler(this@TopicDetailActivity)
                    )
                    // Needed so links inside the rendered body respond to taps.
                    binding!!.content.movementMethod = LinkMovementMethod.getInstance()
                    // Before every draw, each ImageSpan drawable in the body is given the
                    // placeholderbig intrinsic size; returning true lets the draw go ahead.
                    binding!!.content.viewTreeObserver.addOnPreDrawListener {
                        val text = binding!!.content.text as Spanned
                        for (imageSpan in text.getSpans(
                            0, text.length,
                            ImageSpan::class.java
                        )) {
                            imageSpan.drawable.apply {
                                val width: Int =
                                    ContextCompat.getDrawable(
                                        this@TopicDetailActivity,
                                        R.mipmap.placeholderbig
                                    )!!
                                        .intrinsicWidth
                                val height: Int =
                                    ContextCompat.getDrawable(
                                        this@TopicDetailActivity,
                                        R.mipmap.placeholderbig
                                    )!!
                                        .intrinsicHeight
                                setBounds(0, 0, width, height)
                            }
                        }
                        true
                    }
                    binding!!.authorInfo.setOnClickListener {
                        val intent = Intent(this@TopicDetailActivity, UserCenterActivity::class.java)
                        intent.putExtra("user_id", topic.author.uid)
                        startActivity(intent)
                    }
                    ImageLoader.getInstance().loadCircle(topic.author.avatarstr, binding!!.authorAvatar)
                    binding!!.authorName.text = topic.author.nickname

                    // Clears pictures from an earlier load, since the detail is reloaded after a
                    // deletion.
                    binding!!.picLayout.removeAllViews()

                    if (topic.morepic.isNotEmpty()) {
                        // A separate copy of the picture URLs, handed to the photo viewer on
                        // click.
                        val listUrl = ArrayList<String>()
                        listUrl.addAll(topic.morepic)

                        // Converts 42dp to pixels with rounding; at density 3.0 this is 42*3+0.5 =
                        // 126.5, truncated to 126.
                        val width =
                            (42 * resources.displayMetrics.density + 0.5f).toInt()
                        val params = FrameLayout.LayoutParams(width, width)
                        // Margins are raw pixels, and the same params object is shared by every
                        // picture view.
                        params.setMargins(4, 4, 4, 4)
                        for (imageBean in topic.morepic) {
                            val imageView = ImageView(this@TopicDetailActivity)
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            imageView.layoutParams = params
                            imageView.setOnClickListener {
                                // The child index equals the picture's position in morepic,
                                // because the layout was emptied and views are added in list
                                // order.
                                openPic(
                                    listUrl,
                                    imageView,
                                    binding!!.picLayout.indexOfChild(imageView)
                                )
                            }
                            ImageLoader.getInstance().loadWithRadius(imageBean, imageView, 10)
                            binding!!.picLayout.addView(imageView)
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Only the message is shown; the list request still runs through
                    // doOnTerminate.
                    ToastUtil.show(e.message)
                }
            })
    }

    /**
     * The page argument only goes into the request; the clearing and footer logic read the page
     * field, which callers keep equal to it.
     */
    fun loadDynamicList(page: Int, order: String) {
        // The token is read on each call, so a login change is picked up on the next page.
        val userData = getSharedPreferences(Constant.userData, 0)
        val accessToken = userData.getString("accessToken", null)
        addDisposable(
            viewModel.getList(accessToken, topicId, page, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .subscribe(
                    {
                        val data = it.data
                        val typeItem = BinderZLSection.ITEM
                        val typeFoot = BinderZLSection.FOOT
                        // The first page writes the total count into the tab header, empties both
                        // sections and records totalPage.
                        if (this.page == 1) {
                            (binding!!.tabHeader.title as TextView).text =
                                StringBuilder().append("动态").append(data.total).append(" 条").toString()
                            adapter.clear(typeItem)
                            adapter.clear(typeFoot)
                            totalPage = data.totalPage
                        }
                        // A totalPage of 0 means the topic has no dynamics, so only the footer is
                        // inserted and load-more is turned off.
                        if (totalPage > 0) {
                            for (item in data.list) {
                                // The activity serves as both listeners for each row, receiving
                                // its clicks, likes and more-action taps.
                                adapter.add(typeItem, DynamicBinder(this, item, this, this))
                            }
                            // Once the field page reaches totalPage, the footer is appended after
                            // this page's items. Any other page keeps load-more on.
                            if ( totalPage == this.page ){
                                //显示没有更多数据
                                adapter.add(typeFoot, FootItem(this))
                                // Turning off load-more stops the next page from being requested
                                // past the last one.
                                binding!!.refreshLayout.setEnableLoadMore(false)
                            }else{
                                // More pages remain, so load-more stays available; its increment
                                // of page selects the next request.
                                binding!!.refreshLayout.setEnableLoadMore(true)
                            }
                        }else{
                            // totalPage of 0 means nothing to list, so only the footer is shown.
                            adapter.add(typeFoot, FootItem(this))
                            binding!!.refreshLayout.setEnableLoadMore(false)
                        }
                    }, {
                        // Stepping page back means the next load-more asks for the same page
                        // again; page 1 is never stepped below 1.
                        it.printStackTrace()
                        if (this.page > 1) this.page--
                        binding!!.refreshLayout.finishLoadMore(false)
                    }, {

                    }
                )
        )
    }

    override fun onTabReselect(position: Int) {

    }

    override fun clickDynamic(data: SplashDynamicBean.Data.DynamicList) {
        val intent = Intent(this, DynamicDetailActivity::class.java)
        intent.putExtra("dynamic_id", data.id)
        startActivity(intent)
    }

    /**
     * Status -1 means deleted and ZERO_CODE means missing; any other status opens a new instance
     * of this screen for the tapped topic.
     */
    override fun clickTopic(newTopicId: Int, status: Int) {
        if (status == -1) {
            ToastUtil.show("话题已被删除")
        } else if (status == ZERO_CODE) {
            ToastUtil.show("话题不存在")
        } else {
            val intent = Intent(this, TopicDetailActivity::class.java)
            intent.putExtra("topic_id", newTopicId)
            startActivity(intent)
        }
    }

    override fun clickAllTopic() {

    }

    override fun clickUserHead(userId: Int) {
        val intent = Intent(this, UserCenterActivity::class.java)
        intent.putExtra("user_id", userId)
        startActivity(intent)
    }

    override fun itemFavorite(position: Int) {

    }

    /**
     * The type value is passed through unchanged to requestDynamic together with the dynamic id as
     * a string.
     */
    override fun itemZan(id: Int, type: Int) {
        val userData = getSharedPreferences(Constant.userData, 0)
        val accessToken = userData.getString("accessToken", null)
        fragmentVm.requestDynamic(accessToken, id.toString(), type)
    }

    override fun itemMoreAction(
        dynamicId: Int,
        replyId: Int,
        authorId: Int,
        binder: BaseBinder<BinderSampleViewType>
    ) {
        // Null when no user info is held, which is handled as someone other than the author.
        val currentUserId: Int? = UserManager.getInstance().getUserInfo()?.uid

        val reportDialog =
            if (currentUserId == null || currentUserId != authorId) {
                ReportDialog(
                    this,
                    "举报动态"
                )
            } else {
                ReportDialog(
                    this,
                    "删除动态"
                )
            }
        reportDialog.setOnConfirmListener(object : ReportDialog.OnConfirmListener {
            override fun onConfirm() {
                // The same test as the dialog choice, so confirming reports or deletes to match
                // the dialog's title.
                if (currentUserId == null || currentUserId != authorId) {
                    val intent = Intent(this@TopicDetailActivity, ReportActivity::class.java).apply {
                        putExtra("type", "reportDynamic")
                        putExtra("dynamic_id", dynamicId)
                        putExtra("reply_id", replyId)
                    }
                    // Reporting passes both the dynamic id and the reply id to the report screen.
                    ContextCompat.startActivity(this@TopicDetailActivity, intent, null)
                } else {
                    val userData = getSharedPreferences(Constant.userData, 0)
                    val accessToken = userData.getString("accessToken", null)
                    addDisposable(
                        viewModel.deleteDynamic(accessToken, dynamicId, 1)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                {
                                    // Code 1 counts as success: page goes back to 1 and the topic
                                    // detail is reloaded, whose termination reloads the first list
                                    // page and clears the old rows.
                                    if (it.code == 1) {
                                        val userData = getSharedPreferences(Constant.userData, 0)
                                        val accessToken = userData.getString("accessToken", null)
                                        page = 1
                                        loadTopicDetail(accessToken)
                                    } else {
                                        // Any other code shows the server's message and leaves the
                                        // list as it is.
                                        ToastUtil.show(it.msg)
                                    }

                                }, {
                                    it.printStackTrace()
                                }, {

                                }
                            )
                    )
                }
            }
        })
        reportDialog.show()
    }

    /**
     * Opens the photo viewer at the tapped index within the given URL list; used by the topic's
     * own pictures.
     */
    override fun openPic(mData: ArrayList<String>, view: View, position: Int) {
        val intent = Intent(this, PhotoViewerActivity::class.java).apply {
            putStringArrayListExtra(
                "image_list",
                mData
            )
            putExtra("position", position)
        }
        ContextCompat.startActivity(
            this,
            intent,
            null
        )
    }

    /**
     * Same viewer launch for pictures tapped inside a list row, with that row's URL list.
     */
    override fun onOpenPicture(v: View, position: Int, url: String?, urlList: ArrayList<String>) {
        val intent = Intent(this, PhotoViewerActivity::class.java).apply {
            putStringArrayListExtra(
                "image_list",
                urlList
            )
            putExtra("position", position)
        }
        ContextCompat.startActivity(
            this,
            intent,
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the first page for any result from the publish screen, including a cancelled
        // one.
        if (requestCode == 0) {
            page = 1
            //刷新发布的动态列表
            loadDynamicList(page, order)
        }
    }

    override fun onDestroy() {
        // Dropping the binding releases the view hierarchy before the activity is destroyed.
        binding = null
        super.onDestroy()
    }
}
