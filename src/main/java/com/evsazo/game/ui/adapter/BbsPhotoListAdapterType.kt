/*
 * Two constants naming a photo cell and an add-photo cell in a photo list.
 */
package com.evsazo.game.ui.adapter

enum class BbsPhotoListAdapterType {
    Photo, AddPhoto
}
