package app.exposure

import org.json.JSONObject

/**
 * 视图曝光数据
 */
data class ViewExposureData<Config : ExposureConfig>(
    val eventName: String? = null,
    val properties: JSONObject? = null, // 视图属性
    var config: Config? = null,
)
