package app.util2

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Screen adaptation by density: the application and every screen but those marked CancelAdapt are
 * laid out as if the screen were DESIGN_WIDTH_DP wide.
 */
object AutoSizeHelper {
    private const val DESIGN_WIDTH_DP = 375f
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var application: Application
    private var systemDensity = 0f
    private var systemScaledDensity = 0f
    private var systemDensityDpi = 0

    fun init(app: Application) {
        application = app
        val metrics = app.resources.displayMetrics
        systemDensity = metrics.density
        systemScaledDensity = metrics.scaledDensity
        systemDensityDpi = metrics.densityDpi
        adapt(app.resources.displayMetrics, true)
    }

    /**
     * Adapts [activity], or gives it back the system density when it is marked CancelAdapt.
     */
    fun updateAdaptState(activity: Activity) {
        adapt(activity.baseContext.resources.displayMetrics, activity !is CancelAdapt)
    }

    fun adaptDensityDelayed(activity: Activity) {
        handler.post { updateAdaptState(activity) }
    }

    private fun adapt(metrics: DisplayMetrics, adapted: Boolean) {
        if (adapted) {
            val density = metrics.widthPixels / DESIGN_WIDTH_DP
            metrics.density = density
            metrics.scaledDensity = density * systemScaledDensity / systemDensity
            metrics.densityDpi = (density * 160).toInt()
        } else {
            metrics.density = systemDensity
            metrics.scaledDensity = systemScaledDensity
            metrics.densityDpi = systemDensityDpi
        }
    }
}
