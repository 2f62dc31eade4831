/*
 * Paints spanned text with a Compose ShaderBrush. Alpha is applied on every draw, but a shader is
 * set only after setSize supplies a concrete size. The last shader is cached together with its
 * size.
 */
package text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.emoji.TextPaintAlpha

class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    private var size = Size.Unspecified
    fun setSize(newSize: Size) {
        size = newSize
    }

    private var cachedShader: Pair<Size, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        TextPaintAlpha.setAlpha(textPaint, alpha)
        if (size == Size.Unspecified) {
            return
        }
        var shader: Shader? = null
        // The cache is reused only on an exact size match. After drawing at 100×20, any other size
        // builds a new shader, which then replaces the cache.
        cachedShader?.let { (cachedSize, cachedShader) ->
            if (cachedSize == size) {
                shader = cachedShader
            }
        }
        if (shader == null) {
            shader = shaderBrush.createShader(size)
        }

        textPaint.shader = shader

        cachedShader = Pair(size, shader!!)
    }
}
