/*
 * Holds a user's growth, level, points and sign-in totals, along with two task lists, all mapped
 * by Gson from JSON under "data". Daily tasks and one-time tasks share the Task type, so code
 * reading either list can treat them alike.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class DailyTaskBean(
    @SerializedName("data") val data: Data
) : BaseBean(){
    data class Data(
        @SerializedName("app_growth") val appGrowth: Int,
        @SerializedName("app_level") val appLevel: Int,
        @SerializedName("avatarstr") val avatarstr: String,
        @SerializedName("daytask_list") val daytaskList: List<Task>,
        @SerializedName("integral") val integral: Int,
        @SerializedName("next_growth") val nextGrowth: Int,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("oncetask_list") val oncetaskList: List<Task>,
        @SerializedName("sign_growth") val signGrowth: Int,
        @SerializedName("sign_total") val signTotal: Int,
        @SerializedName("uid") val uid: Int,
        @SerializedName("all_sign_total") val allSignTotal : Int
    ){
        /**
         * taskStatus stays a raw Int, so no status value is checked or named when the JSON is
         * parsed.
         */
        data class Task(
            @SerializedName("id") val id: Int,
            @SerializedName("growth") val growth: Int,
            @SerializedName("task_status") val taskStatus: Int,
            @SerializedName("title") val title: String
        )
    }
}
