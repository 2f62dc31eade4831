/*
 * Collects stateless UI helpers in one companion object. They cover dimming the window of the
 * activity reported by ActivityTracker, building ARGB ints for color math, rendering QR bitmaps
 * with ZXing, checking whether other windows overlay this one, and setting margins.
 * runAfterLayoutFinished and LayoutObserverListener work as a pair. The first runs the callback at
 * once when the view already has height; otherwise it registers the listener, which waits for a
 * layout pass that gives the view positive height, runs the callback once and unregisters itself.
 * The helpers share no state beyond the views and windows passed to them.
 */
package com.evsazo.game.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.util2.WindowRootsHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.evsazo.game.base.ActivityTracker
import java.lang.ref.WeakReference
import java.util.HashMap

class UiUtils {
    companion object {

        /** Dims (or restores) the top activity's window, as behind a popup menu. */
        fun setAlpha(alpha: Float) {
            // Returns silently when no activity is tracked; assigning attributes back to the
            // window is what pushes the changed alpha to it.
            val window = ActivityTracker.getTopActivity()?.window ?: return
            window.attributes = window.attributes.apply { this.alpha = alpha }
        }

        /**
         * 设置颜色透明度
         *
         * @param hexColor 16进制颜色
         * @param transparencyPercent 透明度百分比
         * @return argb的值
         */
        fun parseColorWithAlpha(hexColor: String?, transparencyPercent: Float): Int {
            // A null color yields fully transparent rather than white.
            if (hexColor == null) {
                return Color.TRANSPARENT
            }

            // 移除字符串中的 "#" 和空格
            val cleanHexColor = hexColor.replace("#", "").replace(" ", "")

            // 确保颜色字符串长度为 6
            if (cleanHexColor.length != 6) {
                // Any other length, such as eight-digit ARGB or three-digit shorthand, falls back
                // to opaque white instead of being parsed.
                return Color.WHITE
            }

            // 解析颜色和透明度
            val colorValue: Int
            // Six hex digits parse to 0x00RRGGBB, so the parsed value has no alpha of its own and
            // the returned alpha comes only from transparencyPercent.
            val alphaValue: Int

            // 解析颜色值
            colorValue = cleanHexColor.toInt(16)

            // 提取透明度
            val originalAlpha = Color.alpha(colorValue)

            // 根据传入的透明度百分比调整颜色透明度
            val targetAlpha = ((1 - transparencyPercent / 100f) * 255).toInt()
            // The percent means transparency, not opacity: 0 gives alpha 255, 25 gives (0.75 *
            // 255).toInt() = 191, and 100 gives 0.
            alphaValue = targetAlpha

            // 返回新的颜色值
            return Color.argb(
                alphaValue, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue)
            )
        }

        /**
         * 颜色过渡
         *
         * @param startColor 初始颜色
         * @param endColor 目的颜色
         * @param currentStep 当前步数
         * @param totalSteps 总步数
         * @return 过渡后的argb颜色值
         */
        fun blendColors(startColor: Int, endColor: Int, currentStep: Int, totalSteps: Int): Int {
            // The float ratio makes step 0 return startColor and step == totalSteps return
            // endColor, so totalSteps must be nonzero.
            val ratio = currentStep.toFloat() / totalSteps

            // Each channel, alpha included, is interpolated linearly and truncated; halfway (ratio
            // 0.5) from red 255 to red 0 gives 127.
            val red = (Color.red(startColor) * (1 - ratio) + Color.red(endColor) * ratio).toInt()
            val green =
                (Color.green(startColor) * (1 - ratio) + Color.green(endColor) * ratio).toInt()
            val blue = (Color.blue(startColor) * (1 - ratio) + Color.blue(endColor) * ratio).toInt()
            val alpha =
                (Color.alpha(startColor) * (1 - ratio) + Color.alpha(endColor) * ratio).toInt()

            return Color.argb(alpha, red, green, blue)
        }


        /**
         * Renders url as a black-on-white QR bitmap of about size by size pixels; any exception
         * thrown while encoding or building the bitmap is caught and yields null.
         */
        fun createQrCodeBitmap(url: String?, size: Int): Bitmap? {
            return try {
                // 1、设置二维码相关配置
                val hintMap = HashMap<EncodeHintType, Any>()
                hintMap[EncodeHintType.CHARACTER_SET] = "utf-8"//字符转码格式
                // A margin of 0 asks ZXing for no quiet-zone border, so the code modules reach the
                // bitmap edge.
                hintMap[EncodeHintType.MARGIN] = 0
                // 2、将配置参数传入编码方法生成位矩阵对象
                val bitMatrix: BitMatrix =
                    QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hintMap)
                // 3、创建像素数组,并根据位矩阵对象为数组元素赋颜色值
                val bitMatrixWidth = bitMatrix.width
                val bitMatrixHeight = bitMatrix.height
                val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)

                for (y in 0 until bitMatrixHeight) {
                    for (x in 0 until bitMatrixWidth) {
                        if (bitMatrix.get(x, y)) {
                            // -0x1000000 is 0xFF000000, opaque black, for a set module.
                            pixels[y * bitMatrixHeight + x] = -0x1000000
                        } else {
                            // -0x1 is 0xFFFFFFFF, opaque white, for a clear module.
                            pixels[y * bitMatrixHeight + x] = -0x1
                        }
                    }
                }

                // 4、创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象
                val bitmap =
                    Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888)
                // The stride equals the matrix width, so the row-major pixel array maps row by row
                // onto the bitmap.
                bitmap.setPixels(
                    pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight
                )
                bitmap
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * 判断当前窗口是否被其他窗口盖住
         */
        fun isCoveredByOtherWindow(activity: Activity): Boolean {
            // Finds this activity's decor view among all window roots and takes the LayoutParams
            // at the same index, so the two lists from WindowRootsHelper are read as parallel.
            val currentDecorView = activity.window.decorView
            val currentWindowToken = currentDecorView.windowToken
            val allWindowsRoot = WindowRootsHelper.getRootViews().map { it }.toList()
            val allWindowsLayoutParams = WindowRootsHelper.getRootLayoutParams()

            val currentWindowLayoutParamsIndex =
                allWindowsRoot.indexOfFirst { it == currentDecorView }
            // If the decor view is not among the roots, indexOfFirst returns -1 and this lookup
            // throws.
            val currentWindowLayoutParams = allWindowsLayoutParams[currentWindowLayoutParamsIndex]
            val currentWindowPackageToken = currentWindowLayoutParams.token

            val allWindowsPackageTokens = allWindowsLayoutParams.map { it.token }
            // Keeps tokens that are null, equal to the decor view's window token, or equal to this
            // window's own params token; the activity's own window always matches, so a count
            // above one means some other window matched too.
            val topWindowsTokens = allWindowsPackageTokens.filter {
                it == currentWindowToken || it == null || it == currentWindowPackageToken
            }

            return topWindowsTokens.size > 1
        }

        /**
         * 判断是否滑动到顶部
         *
         * @param scrollRange 最大范围
         * @param offset 当前位置
         */
        fun isScrollOffsetFullyCollapsed(scrollRange: Int, offset: Int): Boolean {
            // True when offset is 0 or larger than scrollRange; with range 300, offsets 0 and 301
            // give true and 150 gives false.
            return offset == 0 || scrollRange < offset
        }

        /**
         * 视图高度布局完成
         *
         * @param target 目标视图
         * @param callback 回调
         */
        fun runAfterLayoutFinished(target: View?, callback: Runnable) {
            // target is dereferenced with !! here, so a null view throws before any callback logic
            // runs.
            MyLog.debug.logKeyValues(
                "ObserveLayoutFinish",
                ">> observe",
                "target",
                target,
                "height",
                target!!.height,
                "obv",
                target.viewTreeObserver,
                "callback",
                callback
            )

            // When the view already has height the callback runs synchronously before this method
            // returns; otherwise it runs later on a layout pass.
            if (target.viewTreeObserver == null || target.height > 0) {
                callback.run()
            } else {
                // 视图尚无高度，等待布局完成
                val viewWeakReference: WeakReference<View> = WeakReference(target)
                val callbackWeakReference: WeakReference<Runnable> = WeakReference(callback)
                target.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutObserverListener(target, callback, viewWeakReference, callbackWeakReference)
                )
            }
        }

        /**
         * Fires on every global layout until the view reports a positive height, then runs the
         * callback, marks itself handled and unregisters. The strong target and callback fields
         * keep both objects reachable while the listener is registered, so the weak references
         * resolve for that time.
         */
        class LayoutObserverListener(
            private val target: View,
            private val callback: Runnable,
            private val targetViewWeakReference: WeakReference<View>,
            private val callbackWeakReference: WeakReference<Runnable>
        ) : ViewTreeObserver.OnGlobalLayoutListener {
            private var isHandled = false
            override fun onGlobalLayout() {
                MyLog.debug.logKeyValues(
                    "ObserveLayoutFinish",
                    "<< onGlobalLayout",
                    "target",
                    target,
                    "height",
                    target.height,
                    "obv",
                    target.viewTreeObserver,
                    "callback",
                    callback,
                    "isHandled",
                    isHandled
                )
                val view = targetViewWeakReference.get()
                val runnable = callbackWeakReference.get()
                // isHandled stops a second run if another layout callback arrives before the
                // removal takes effect.
                if (view != null && view.height > 0 && runnable != null && !isHandled) {
                    runnable.run()
                    isHandled = true
                    // Removal goes through the view's current observer, not a stored reference to
                    // the one it was added to.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

        /**
         * Each margin setter changes only views whose layout params are MarginLayoutParams and
         * ignores all others; values are pixels written in place, and requestLayout makes the
         * change take effect.
         */
        fun setLeftMargin(v: View, left: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                var p = v.layoutParams as ViewGroup.MarginLayoutParams
                p.leftMargin = left
                v.requestLayout()
            }
        }

        fun setTopMargin(v: View, top: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = v.layoutParams as ViewGroup.MarginLayoutParams
                p.topMargin = top
                v.requestLayout()
            }
        }

        fun setVerticalMargins(v: View, top: Int, bottom: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p: ViewGroup.MarginLayoutParams =
                    v.layoutParams as ViewGroup.MarginLayoutParams
                p.topMargin = top
                p.bottomMargin = bottom
                v.requestLayout()
            }
        }

        fun setRightMargin(v: View, right: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p: ViewGroup.MarginLayoutParams =
                    v.layoutParams as ViewGroup.MarginLayoutParams
                p.rightMargin = right
                v.requestLayout()
            }
        }

        fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p: ViewGroup.MarginLayoutParams =
                    v.layoutParams as ViewGroup.MarginLayoutParams
                // Sets all four margins in one call, in left, top, right, bottom order.
                p.setMargins(l, t, r, b)
                v.requestLayout()
            }
        }


        /**
         * Has the same effect as setAlpha; when no activity is tracked, the safe calls skip every
         * step.
         */
        fun setWindowAlpha(alpha: Float) {
            val activity = ActivityTracker.getTopActivity()
            val params = activity?.window?.attributes
            params?.alpha = alpha
            activity?.window?.attributes = params
        }
    }

}
