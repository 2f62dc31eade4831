/*
 * Edit, detail and more callbacks, each passing the same PublishedBean item.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.bbs.PublishedBean

interface MyPublishBbsListener {

    fun editBbs(item: PublishedBean)

    fun clickBbsDetail(item: PublishedBean)

    fun clickBbsMore(item: PublishedBean)
}
