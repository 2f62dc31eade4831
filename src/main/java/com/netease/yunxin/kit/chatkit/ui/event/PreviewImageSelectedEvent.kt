/*
 * Event object carrying an image-selector Image, its index and a mode flag.
 */
package com.netease.yunxin.kit.chatkit.ui.event

import com.donkingliang.imageselector.entry.Image

class PreviewImageSelectedEvent(val mode: Boolean, val image: Image?, val index: Int)
