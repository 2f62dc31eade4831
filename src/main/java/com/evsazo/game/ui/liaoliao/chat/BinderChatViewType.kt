/*
 * Chat row kinds; each view type is its ordinal, so reordering the entries changes every id.
 */
package com.evsazo.game.ui.liaoliao.chat

import binder.BinderViewType

enum class BinderChatViewType :BinderViewType{
    Tips,
    Hello,
    SceneGuideHello,

    Recommended,
    User,
    History,
    PresetReply,
    UserReply,
    AssistantReply,
    SceneAssistantReply,
    Foot;

    override fun viewType() = ordinal
}
