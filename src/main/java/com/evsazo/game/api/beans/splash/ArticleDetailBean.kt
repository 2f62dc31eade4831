/*
 * Holds an article detail response: it extends BaseBean and wraps a nested Data with the article's
 * cover, title, links, display type, ID and its author's User record.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

/**
 * 文章详情
 */
data class ArticleDetailBean(
    val `data`: Data
) : BaseBean() {
    data class Data(
        val total_ct: Int,
        val timequantum: String,// 时光格式
        val user: User,// 用户
        val litpic: String,// 封面
        val title: String,// 文章标题
        val webviewurl: String,// 文章链接
        val showtype: Int,// 显示类型
        val arcurl: String,// 文章地址
        val aid: Int,// 文章ID
    ) {
        data class User(
            val id:Int,
            val avatarstr: String,
            val nickname: String
        )
    }
}
