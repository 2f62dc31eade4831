/*
 * Runs the post-composing screen. It reads a preselected community, a community list and a topic
 * list from the launching intent and puts them into the shared PostActivityViewModel. It then
 * builds one pager tab for each supported post type that PostViewModel returns. initView inflates
 * the binding and starts the tab-list request, and initListener registers the observer that turns
 * that response into fragments. Both dereference mViewBinding with !!, so initView has to run
 * first. Crop results reach the fragments through photoUri, and an overlay covers the screen until
 * storage read access is granted.
 */
package com.evsazo.game.ui.post

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.init.ViewModelActivity
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.pop.http.body.resp.TopicListBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.post.topic.TopicViewModel
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.yalantis.ucrop.UCrop
import app.ui.binding.TabPagerBinding3
import com.flyco.tablayout.listener.OnTabSelectListener
import event.MutableEvent
import resource.Resource
import com.blankj.utilcode.util.BarUtils

// 选择图片 17
class PublishActivity : ViewModelActivity() {
    /**
     * Stays null until initView inflates it; every later access uses !!, so touching the UI before
     * initView throws.
     */
    private var mViewBinding: TabPagerBinding3? = null

    private val postActivityViewModel by lazy {
        getViewModel(PostActivityViewModel::class.java)
    }

    private val postViewModel by lazy {
        getViewModel(PostViewModel::class.java)
    }


    private val topicViewModel by lazy {
        getViewModel(TopicViewModel::class.java)
    }

    private val title: String? by lazy {
        intent.getStringExtra("title")
    }
    /**
     * Defaults to 0 when the extra is missing; initListener treats 0 as having no preselected
     * community.
     */
    private val id: Long by lazy {
        intent.getLongExtra("id", 0)
    }
    private val path: String? by lazy {
        intent.getStringExtra("path")
    }

    /**
     * Communities passed in by the caller; initListener copies each one into the square-bean
     * Community form.
     */
    private val communityList: ArrayList<Community>? by lazy {
        intent.getParcelableArrayListExtra("cList")
    }


    private val topicList: ArrayList<AddTopicBean>? by lazy {
        intent.getParcelableArrayListExtra("topicList")
    }

    override fun initView() {
        mViewBinding = TabPagerBinding3.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        BarUtils.setStatusBarLightMode(this, true)

        // A true first element hides the tab strip and requests topics (page 1, size 6), but only
        // while no topic list has been delivered, so repeated emissions don't fetch again. A false
        // one shows the strip again after a 10 ms post.
        postActivityViewModel.followResult.observe(this, Observer {
            if (it.first) {
                mViewBinding!!.layoutTabs.gone()
                if (postActivityViewModel.topicListResult.value == null) {
                    topicViewModel.getTopicList(1, 6)
                }
            } else {
                mViewBinding!!.layoutTabs.postDelayed({
                    mViewBinding!!.layoutTabs.visible()

                }, 10)
            }
        })
        // The response is handled by the observer registered in initListener.
        postViewModel.getPostTabList()

    }


    /**
     * Fallback with a single moment tab, used when the tab list fails or contains no recognized
     * type.
     */
    private fun setupTabs() {
        val fragments = java.util.ArrayList<Fragment>().apply {
            add(PostDynamicFragment())
        }
        mViewBinding!!.slidingTab.setViewPager(
            mViewBinding!!.pager, arrayOf("图文动态"), this, fragments
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17 && data != null) {
            val select = data.getStringArrayListExtra("select_result")
            val includeGif = data.getBooleanExtra("is_camera_image", false)
        } else if (requestCode == 101 && resultCode == 101) {
            // Only result code 101 for request 101 closes the screen; other results for that
            // request are ignored.
            finish()
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // The cropped image URI is published through photoUri so observers of the view model
            // can pick it up.
            val photoUri = UCrop.getOutput(data)
            postActivityViewModel.photoUri.value = photoUri
        }
    }


    override fun initListener() {
        // Only MOMENT, ARTICLE and VIDEO entries get a fragment and a name; others are skipped.
        postViewModel.getPostTabListResultLiveData().observe(this, Observer {
            if (it is Resource.Success) {
                val nameList = ArrayList<String>()
                val fragmentList = ArrayList<Fragment>()
                // Example: entries MOMENT, POLL, VIDEO give the names [MOMENT's name, VIDEO's
                // name] and the fragments [PostDynamicFragment, PostVideoFragment]. POLL is
                // skipped because return@forEach also skips nameList.add, which keeps names and
                // fragments index-aligned.
                it.data?.forEach { post ->
                    if (post.value == "MOMENT") {
                        fragmentList.add(PostDynamicFragment())
                    } else if (post.value == "ARTICLE") {
                        // The article fragment gets the community list as it stands when the
                        // response arrives, or a fresh empty list if none is set.
                        val list =
                            (postActivityViewModel.communityList.value ?: java.util.ArrayList())
                        fragmentList.add(PostArticleFragment(list))
                    } else if (post.value == "VIDEO") {
                        fragmentList.add(PostVideoFragment())
                    } else {
                        return@forEach
                    }
                    nameList.add(post.name)
                }
                // An empty name list means no entry matched a known type, so the single fallback
                // tab is used.
                if (nameList.isEmpty()) {
                    setupTabs()

                } else {
                    mViewBinding!!.slidingTab.setViewPager(
                        mViewBinding!!.pager, nameList.toTypedArray(), this, fragmentList
                    )
                }

            } else if (it is Resource.ErrorState) {
                setupTabs()
            }

        })
        //tabLayout 点击事件
        mViewBinding!!.slidingTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }
        })
        // The overlay is hidden as soon as the request is made, whatever the user then answers.
        mViewBinding!!.textSecond.setOnClickListener {
            requestStoragePermission()
            mViewBinding!!.frameContainer.gone()
        }
        // Sets the overlay's initial visibility from the current read-permission state.
        checkStoragePermission()
        // A new list replaces any earlier one. The preselected community from title/id is added
        // first, then the intent's list, so the order is [preselected, cList...].
        postActivityViewModel.communityList.value = java.util.ArrayList()
        // Both a non-empty title and a non-zero id are needed. For example, id 42 with a null
        // title adds nothing.
        if (!title.isNullOrEmpty() && id != 0L) {
            postActivityViewModel.communityList.value?.add(
                CommunitySquareBeanItem.Community(
                    "", 0, "", id, title ?: "", path ?: "", "", "", "", ""
                )
            )
        }
        if (!communityList.isNullOrEmpty()) {
            for (i in communityList!!) {
                // Null names and thumbnail paths become empty strings; the remaining fields are
                // filled with blanks or 0.
                postActivityViewModel.communityList.value?.add(
                    CommunitySquareBeanItem.Community(
                        "",
                        0,
                        "",
                        i.id.toLong(),
                        i.name ?: "",
                        i.thumbnailPath ?: "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
        }
        // Successful topic pages are forwarded into topicListResult. Once it holds a value, the
        // followResult observer stops requesting topics.
        topicViewModel.topicList.observe(this@PublishActivity, Observer {
            if (it is Resource.Success) {
                (postActivityViewModel.topicListResult as MutableEvent<TopicListBean>).value = it.data
            }
        })
        // The view model's topic list is only overwritten when the intent actually carried one.
        if (topicList != null) {
            postActivityViewModel.topicList.value = topicList
        }


    }

    private fun checkStoragePermission() {
        if (hasStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mViewBinding!!.frameContainer.gone()
        } else {
            mViewBinding!!.frameContainer.visible()
        }
    }

    private fun hasStoragePermission(permission: String): Boolean {
        val perm = ContextCompat.checkSelfPermission(
            this, permission
        )
        return perm == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        // Request code 18 is what onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(
            this, arrayOf(

                Manifest.permission.READ_EXTERNAL_STORAGE,

            ), 18
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 18) {
            // Only the first grant result is checked because only one permission is requested. A
            // denial leaves the overlay as it is.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mViewBinding!!.frameContainer.visibility = View.GONE
            }
        }
    }
}
