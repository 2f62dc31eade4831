/*
 * Hosts a navigation container and passes the intent's "type" to its graph. When "type" is missing
 * it defaults to 1. getType exposes the same value to hosted fragments. After layout, the value is
 * placed in a Bundle and registered as the graph's default "bundle" argument.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.Navigation
import app.init.BaseActivity2
import app.ui.binding.FragmentHostBinding
import com.evsazo.game.R

class ChangeCancelPhoneActivity : BaseActivity2() {
    private lateinit var bind: FragmentHostBinding
    private val currentType by lazy { intent.getIntExtra("type", 1) }

    override fun initView() {
        bind = FragmentHostBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when navigateUp() returns false.
        if (!Navigation.findNavController(this, R.id.fragment_container_view).navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        val bundle = Bundle()

        bundle.putInt("type", currentType)
        // Posting waits until the layout set in initView is attached, so findNavController can
        // find the controller in fragment_container_view.
        bind.root.post {
            navigateToFragment(bundle)
        }
    }

    fun getType(): Int = currentType

    private fun navigateToFragment(bundle: Bundle) {
        val navController = Navigation.findNavController(this, R.id.fragment_container_view)
        // No navigation happens here. The call only adds a graph-level default argument named
        // "bundle" that carries type.
        navController.graph.addArgument("bundle", NavArgument.Builder().setDefaultValue(bundle).build())
    }
}
