/*
 * Single callback that receives the new gender as an Int code.
 */
package com.evsazo.game.listener.view

interface GenderListener {
    //修改性别
    fun gender(newGender:Int)
}
