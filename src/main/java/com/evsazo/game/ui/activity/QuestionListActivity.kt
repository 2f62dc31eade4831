/*
 * Lists question entries and opens the tapped entry's url and title in WebActivity. initView must
 * run first, to create the ShopViewModel and the binding. initListener then builds the adapter,
 * attaches it to the list and calls loadData. Tapping the progress view's error state also calls
 * loadData.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.init.BaseActivity2
import app.ui.binding.ListProgressBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.shop.Data
import com.evsazo.game.ui.viewmodel.ShopViewModel

class QuestionListActivity : BaseActivity2() {

    /**
     * ViewModelProvider scopes this to the activity, so it survives configuration changes.
     */
    lateinit var viewModel: ShopViewModel

    lateinit var bind: ListProgressBinding

    /**
     * Created in initListener rather than initView, so it exists only after the listener setup has
     * run.
     */
    lateinit var adapter: BaseQuickAdapter<Data, BaseViewHolder>

    @SuppressLint("CheckResult")
    override fun initListener() {
        adapter = QuestionAdapter()
        // Position i indexes the adapter's current data, so the url and title both come from the
        // tapped item.
        adapter.setOnItemClickListener { ada, _, i ->
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", adapter.getItem(i).url)
            intent.putExtra("title", adapter.getItem(i).title)
            startActivity(intent)
        }
        bind.list.adapter = adapter
        bind.progress.setOnErrorViewClickListener{
            loadData()
        }

        bind.image.setOnClickListener {
            finish()
        }

        loadData()
    }
    fun loadData(){

    }
    override fun initView() {
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        bind = ListProgressBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }
}
