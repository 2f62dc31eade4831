/*
 * Maps an int to one of four follow states, and getState returns NONE for any value outside 1 to
 * 3.
 */
package com.evsazo.game.busibase.constant

enum class FollowState(val type:Int) {
    NONE(0),A2B(1),B2A(2),AB(3);
    companion object{
        fun getState(type:Int):FollowState{
            return when(type){
                1->A2B
                2->B2A
                3->AB
                else->NONE
            }
        }
    }
}
