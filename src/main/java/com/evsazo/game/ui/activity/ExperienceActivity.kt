/*
 * Inflates a recycler layout and sets it as the screen's content; it registers no listeners.
 */
package com.evsazo.game.ui.activity

import app.init.BaseActivity2
import app.ui.binding.RecyclerBinding

class ExperienceActivity : BaseActivity2() {
    private lateinit var binding: RecyclerBinding

    override fun initView() {
        binding = RecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initListener() {
    }
}
