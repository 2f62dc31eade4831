package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class DailyTaskBean(
    @c_2("data") val data: Data
) : BaseBean(){
    /**
     * Every property is non-nullable, and the growth, level and sign counters are plain Int
     * values.
     */
    data class Data(
        @c_2("app_growth") val appGrowth: Int,
        @c_2("app_level") val appLevel: Int,
        @c_2("avatarstr") val avatarstr: String,
        @c_2("daytask_list") val daytaskList: List<Task>,
        @c_2("integral") val integral: Int,
        @c_2("next_growth") val nextGrowth: Int,
        @c_2("nickname") val nickname: String,
        @c_2("oncetask_list") val oncetaskList: List<Task>,
        @c_2("sign_growth") val signGrowth: Int,
        @c_2("sign_total") val signTotal: Int,
        @c_2("uid") val uid: Int,
        @c_2("all_sign_total") val allSignTotal : Int
    ){
        /**
         * One Task type serves both daytaskList and oncetaskList, so a field added here appears in
         * both lists.
         */
        data class Task(
            @c_2("id") val id: Int,
            @c_2("growth") val growth: Int,
            @c_2("task_status") val taskStatus: Int,
            @c_2("title") val title: String
        )
    }
}
