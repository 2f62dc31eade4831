/*
 * Maps the ints 0 to 2 to button states, and getState falls back to CHECK, so both -1 and 5 yield
 * CHECK.
 */
package com.evsazo.game.busibase.constant

/**
 * 《OrderButtonState》订单按钮状态
 *
 */
enum class OrderButtonState(val type:Int) {
    CHECK(0),
    GOPAY(1),
    GOBUY(2);

    companion object{
        fun getState(type:Int):OrderButtonState{
            return when(type){
                0->CHECK
                1->GOPAY
                2->GOBUY
                else->CHECK
            }
        }
    }
}
