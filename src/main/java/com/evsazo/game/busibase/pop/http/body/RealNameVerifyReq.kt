package com.evsazo.game.busibase.pop.http.body

//身份证校验
data class RealNameVerifyReq(val cardName:String,val cardNo:String)
