/*
 * Mutable holder of a Long id and three Int codes, all defaulting to zero.
 */
package com.evsazo.game.api.beans

class ArticleVerifyStatusBean {
    var id = 0L
    var enableStatus = 0
    var auditStatus = 0
    var contentTypeId = 0
}
