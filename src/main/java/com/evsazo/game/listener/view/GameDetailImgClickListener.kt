/*
 * Media tap callback whose show flag defaults to true when the caller leaves it out.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.game.GameMedia

interface GameDetailImgClickListener {
    fun clickImg(media: GameMedia, show: Boolean = true)
}
