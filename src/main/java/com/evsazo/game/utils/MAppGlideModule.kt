package com.evsazo.game.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 的全局配置
 */
@GlideModule
class MAppGlideModule : AppGlideModule()
