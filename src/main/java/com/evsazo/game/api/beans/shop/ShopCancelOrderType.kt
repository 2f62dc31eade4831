package com.evsazo.game.api.beans.shop

/**
[{"type":1,"typecont":"\u4e0d\u60f3\u8981\u4e86"},{"type":2,"typecont":"\u4fe1\u606f\u586b\u9519\u4e86\uff0c\u91cd\u65b0\u4e0b\u5355"},{"type":3,"typecont":"\u672c\u5e97\u5546\u54c1\u6d3b\u52a8\u592a\u5927\uff0c\u518d\u5206\u540e\u518d\u4e0b\u5355"},{"type":4,"typecont":"\u9700\u8981\u4fee\u6539\u6536\u8d27\u5730\u5740"},{"type":5,"typecont":"\u9700\u8981\u4fee\u6539\u6536\u8d27\u4eba\u4fe1\u606f"},{"type":6,"typecont":"\u9700\u8981\u4fee\u6539\u5546\u54c1\u89c4\u683c\u548c\u6570\u91cf"},{"type":7,"typecont":"\u9700\u8981\u91cd\u586b\u4e0b\u5355\u66f4\u6362\u76ee\u7684\u5546\u54c1"},{"type":8,"typecont":"\u5176\u4ed6\u539f\u56e0"}]
 */
data class ShopCancelOrderType(
    val list: List<CancelType>,
)
