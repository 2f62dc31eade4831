/*
 * Hosts PostArticleFinishFragment in a frame container and passes it the title, content and
 * community list read from the launching intent. Crop results that arrive in onActivityResult go
 * to the activity's PostActivityViewModel through photoUri, where observers of that LiveData-style
 * value pick them up.
 */
package com.evsazo.game.ui.post

import android.app.Activity
import android.content.Intent
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.yalantis.ucrop.UCrop
import app.ui.binding.FrameContainerBinding
import app.init.ViewModelActivity

class PostArticleFinishActivity : ViewModelActivity() {

    private var binding: FrameContainerBinding? = null

    private val viewModel by lazy { getViewModel(PostActivityViewModel::class.java) }

    /**
     * A missing title or content becomes an empty string at the fragment hand-off; data may be
     * null and is passed as is.
     */
    private val title by lazy { intent.getStringExtra("title") }
    private val content by lazy { intent.getStringExtra("content") }

    private val data by lazy { intent.getParcelableArrayListExtra<CommunitySquareBeanItem.Community>("data") }

    override fun initView() {
        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // replace removes any fragment already in contentFrame before adding the new one.
        supportFragmentManager.beginTransaction().replace(
            binding!!.contentFrame.id,
            PostArticleFinishFragment.newInstance(title ?: "", content ?: "", data)
        ).commit()
    }

    override fun initListener() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        when (requestCode) {
            // A crop result reaches this activity and is published through the view model's
            // photoUri. The requestCode, an OK resultCode and a non-null intent are checked.
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) data?.let {
                    viewModel.photoUri.value = UCrop.getOutput(it)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // initView's binding!! depends on initView running before this clears the field.
        binding = null
    }
}
