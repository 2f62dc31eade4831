/*
 * Holds an index and a list of strings; nothing here checks the index against the list's bounds.
 */
package com.evsazo.game.busibase.bean.web

import java.util.ArrayList

class WebImageBean(
    val index:Int,
    val fileArr:ArrayList<String>
)
