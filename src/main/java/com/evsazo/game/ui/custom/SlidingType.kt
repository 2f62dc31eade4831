/*
 * Lists three display modes: plain text, image and Lottie animation.
 */
package com.evsazo.game.ui.custom

enum class SlidingType {
    SlidingType_Text,           //纯文本模式
    SlidingType_Image,          //图片模式
    SlidingType_Lottie          //Lottie动画模式
}
