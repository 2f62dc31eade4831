package com.evsazo.game.api.beans.aiChat

/**
 *
 * 描述:随机预设的问题
 */
data class PresetPromptRandom(
    val id: Int,
    val presetPrompt: String
)
