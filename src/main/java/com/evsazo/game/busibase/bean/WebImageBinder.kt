package com.evsazo.game.busibase.bean

import android.os.Binder

/** Carries a page's picture list to the photo viewer in a Bundle, by reference rather than parcelled. */
class WebImageBinder(val imgList: ArrayList<String>) : Binder()
