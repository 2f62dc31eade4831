/*
 * Extends VideoDetailsBean, built with argument 0, adding a header label, content catalogues,
 * parent and top-level directory names, and three display-mode constants.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class NewsDetailsBean : VideoDetailsBean(0) {
    /**
     * @label 所属头部标签
     */
    private var headerLabel: Int = 0

    /**
     * @description 内容目录
     */
    var contentCatalogues: Array<String>? = null
        private set

    /**
     * @description 资讯的父级目录
     */
    val tagName: String = ""

    /**
     * @description 资讯的顶级目录
     */
    val topName: String = ""

    // Content display modes
    companion object{
        const val SINGLE = 0
        const val MULTI = 1
        const val RECOMMEND = 2
    }

    /**
     * Exposes the private headerLabel read-only; the class has no setter for it.
     */
    fun getHeaderLabel() = headerLabel
}
