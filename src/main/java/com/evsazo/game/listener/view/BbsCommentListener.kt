/*
 * Callbacks from a bbs comment view. User and share taps pass plain strings, and praise passes the
 * BbsCommentBean. Follow, reply, picture and bbs-link taps also carry a row position.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.bbs.BbsCommentBean

interface BbsCommentListener {
    /**
     * 点击用户
     */
    fun clickUser(userName: String)

    /**
     * 点赞
     */
    fun setPraise(bean: BbsCommentBean)

    /**
     * 关注用户
     */
    fun followUser(bean: BbsCommentBean, position: Int)

    /**
     * 点击回复
     */
    fun reply(position: Int, replyName: String)

    /**
     * 打开图片选择弹框
     */
    fun openPic(location: ArrayList<String>, position: Int)

    /**
     * 点击更多
     */
    fun moreAction()

    /**
     * 点击bbs 链接
     */
    fun clickBbs(bbsId: Int, position: Int)

    /**
     * 分享
     */
    fun share(title: String, desc: String, url: String)
}
