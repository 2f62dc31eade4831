/*
 * Places SyTypeDetailVivoFragment directly in the window's content frame, built from the "Id"
 * extra (default 0) and the "type" extra (default 1). The initView and initListener hooks are left
 * empty.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.init.BaseActivity2
import com.evsazo.game.ui.fragment.game.SyTypeDetailVivoFragment

class SyTypeDetailActivity : BaseActivity2() {

    private lateinit var mFragment: Fragment

    private val id: Int by lazy {
        intent.getIntExtra("Id", 0)
    }
    private val type: Int by lazy {
        intent.getIntExtra("type", 1)
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(android.R.id.content)

        // A null saved state means this is the first creation; after recreation the framework has
        // already restored the fragment, so it is looked up rather than added again.
        if (savedInstanceState == null) {
            mFragment = SyTypeDetailVivoFragment.newInstance(id, type)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(android.R.id.content, mFragment)
            fragmentTransaction.commit()
        } else {
            mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as Fragment
        }
    }
}
