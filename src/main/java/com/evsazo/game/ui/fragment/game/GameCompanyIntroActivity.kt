/*
 * Shows a game developer's page with its logo, background, name, description and a list of its
 * games, each of which opens a community screen when tapped. initView creates the binding, and
 * initListener reads that lateinit binding, so initView must run first. initListener registers the
 * observer, sets up back and pull-to-refresh, builds the adapter and then asks GameVM for the
 * developer. Each result on developerLiveData ends any refresh in progress and passes through
 * bindData.
 */
package com.evsazo.game.ui.fragment.game

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import app.init.BaseActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDeveloperBean
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.custom.FlowLayout
import com.evsazo.game.ui.custom.GameSystemView2
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.UiUtils
import app.ui.binding.RefreshAppBarBinding
import util.dp
import app.util2.ImageLoader

class GameCompanyIntroActivity : BaseActivity2() {
    private val viewModel: GameVM by viewModels<GameVM>()
    private lateinit var binding: RefreshAppBarBinding
    /**
     * Read from the "id" extra on first use; a missing extra gives 0, which is still sent to
     * loadDeveloper.
     */
    private val companyId: Int by lazy {
        intent.getIntExtra("id", 0)
    }

    private lateinit var gameAdapter:BaseQuickAdapter<GameDeveloperBean.Game, BaseViewHolder>
    override fun initListener() {
        // The observer is registered here, before loadDeveloper is called at the end of this
        // method.
        observeData()
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            refreshLayout.setOnRefreshListener {
                viewModel.loadDeveloper(companyId)
            }
            refreshLayout.setEnableLoadMore(false)
        }

        gameAdapter = object : BaseQuickAdapter<GameDeveloperBean.Game, BaseViewHolder>(R.layout.item_community) {
                    override fun convert(
                        holder: BaseViewHolder,
                        item: GameDeveloperBean.Game
                    ) {
                        holder.setText(R.id.tv_cname, item.cname)
                        ImageLoader.getInstance()
                            .loadWithRadius(item.faceUrl, holder.getView<ImageView>(R.id.iv_cover), 8.dp)
                        // Holders are reused, so chips left from a previously bound game are
                        // cleared before this item's genres are added.
                        holder.getView<FlowLayout>(R.id.flowLayout).removeAllViews()
                        item.genres?.forEach { genre->
                            addGenreView(holder.getView(R.id.flowLayout),genre)
                        }

                        holder.itemView.setOnClickListener {
                            val intent = Intent(this@GameCompanyIntroActivity, CommunityActivity::class.java)
                            intent.apply {
                                putExtra("gameId", item.gameId)
                                // The community id is sent as a String built by the template,
                                // while gameId keeps its own type.
                                putExtra("Community_id", "${item.communityId}")
                                putExtra("position", 0)
                            }
                            startActivity(intent)
                        }
            }
        }
        binding.recyclerView.adapter = gameAdapter

        viewModel.loadDeveloper(companyId)
    }

    fun bindData(data: GameDeveloperBean) {
        // Only a non-null empty list shows the empty view; a null list takes the content branch
        // and is passed to setList unchanged.
        if (data.games?.isEmpty() == true) {
            binding.recyclerProgress.showEmpty()
            UiUtils.setTopMargin(binding.recyclerProgress.emptyView, 50.dp)
        } else {
            binding.recyclerProgress.showContent()
        }
        ImageLoader.getInstance().loadWithRadius(data.logoUrl, binding.ivLogo, 12.dp)
        ImageLoader.getInstance()
            .loadPlain(data.backgroundUrl, binding.ivBackground)
        binding.tvName.text = data.chineseName
        binding.tvDescription.updateText(data.description)
        gameAdapter.setList(data.games)
    }

    private fun observeData() {
        viewModel.developerLiveData.observe(this) {
            // Every emission, including null, settles both the page progress and the refresh
            // spinner; on null only the games area shows empty.
            binding.progressLayout.showContent()
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                bindData(it)
            } else {
                binding.recyclerProgress.showEmpty()
            }
        }

    }

    override fun initView() {
        binding = RefreshAppBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun addGenreView(layout: FlowLayout, genre: String) {
        // Runs once per genre, so the two-line limit is set on the same layout each time; each
        // chip gets a 6 dp right margin.
        layout.setMaxLines(2)
        val view = GameSystemView2(this, null)
        view.setText(genre)
        val llp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llp.rightMargin = 6.dp
        view.layoutParams = llp
        layout.addView(view)
    }
}
