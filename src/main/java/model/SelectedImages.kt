/*
 * Shared process-wide holder for a selected image list, initially null.
 */
package model

import com.donkingliang.imageselector.entry.Image

object SelectedImages {
    var images: List<Image>? = null
}
