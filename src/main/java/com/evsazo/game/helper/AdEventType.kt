/*
 * Ad event kinds, each with an index and description; desc is mutable.
 */
package com.evsazo.game.helper

/**
 * 广告事件种类
 */
enum class AdEventType(val index:Int,var desc:String)
{
    EXPOSE(1,"曝光"),
    CLICK(2,"点击"),
    CLOSE(3,"关闭/跳过"),
    COMPLETE(4,"正常完成"),

}
