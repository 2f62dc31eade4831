/*
 * Request body pairing an id with a related id, both fixed.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class ViewGamePreferReq(val id: Long, val relatedId: Long)
