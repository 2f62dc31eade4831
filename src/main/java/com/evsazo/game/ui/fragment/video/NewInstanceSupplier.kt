/*
 * Builds a fresh VideoDetailsAdapter on every call; nothing is cached.
 */
package com.evsazo.game.ui.fragment.video

/**
 * 创建VideoDetailsAdapter的实例
 */
object NewInstanceSupplier : () -> VideoDetailsAdapter {
    override fun invoke() = VideoDetailsAdapter()
}
