/*
 * Model holding a list of Slides, with no BaseBean parent.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.game.Slides

data class MyBannerBean(
    val list: List<Slides>
)
