/*
 * Declares an empty singleton object with no members.
 */
package com.evsazo.game.busibase.bean.track

object TrackHelper {
}
