/*
 * An empty activity: both BaseActivity2 hooks are left blank.
 */
package com.evsazo.game.test

import app.init.BaseActivity2

class TestActivity : BaseActivity2() {
    override fun initView() {

    }

    override fun initListener() {

    }
}
