/*
 * Kinds of chat row, each with a numeric code and label.
 */
package com.evsazo.game.message.chat

enum class ChatType(var type: Int ,var desc:String) {
    TXT_UNKNOWN(-1,"未知消息"),
    TXT_LEFT(1,"对方文本"),
    TXT_RIGHT(2,"己方文本"),
    IMAGE_LEFT(3,"对方图片"),
    IMAGE_RIGHT(4,"己方图片"),
    IMAGE_SYSTEM(5,"系统提示"),
}
