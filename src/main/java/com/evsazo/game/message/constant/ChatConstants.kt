/*
 * Holds private constants that are reachable only through getters: the success code 200, which
 * IM1C2CChat assigns as its retCode; the targetId and targetName keys; and four type numbers, 5 to
 * 8.
 */
package com.evsazo.game.message.constant

object ChatConstants {
    private const val SUCCESS_CODE = 200
    private const val TARGET_ID_KEY = "targetId"
    private const val TARGET_NAME_KEY = "targetName"
    private const val FIRST_TYPE = 5
    private const val SECOND_TYPE = 6
    private const val THIRD_TYPE = 7
    private const val FOURTH_TYPE = 8

    fun getSuccessCode() = SUCCESS_CODE

    fun getTargetIdKey() = TARGET_ID_KEY

    fun getTargetNameKey() = TARGET_NAME_KEY

    fun getFirstType() = FIRST_TYPE

    fun getSecondType() = SECOND_TYPE

    fun getThirdType() = THIRD_TYPE

    fun getFourthType() = FOURTH_TYPE
}
