package com.evsazo.game.busibase.bean

import android.os.Binder

/** Carries an image list in-process through a Bundle's binder slot, whatever its size. */
class WebImageBinder(val imgList: ArrayList<String>) : Binder()
