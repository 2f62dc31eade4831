/*
 * Rounds the corners of an image for Glide. The image is first center-cropped to the requested
 * size, then redrawn into a pooled ARGB_8888 bitmap through a shader limited to a rounded
 * rectangle, with an optional stroked border on the same outline. The radius and border width are
 * converted to pixels once, in the constructor, using the system display metrics. equals, hashCode
 * and updateDiskCacheKey are all built from the same values (radius, whether a border exists,
 * border width and border color), so Glide can tell instances apart in its caches.
 */
package com.evsazo.game.busibase.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RoundCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.transformations.RoundCornersTransformation";
    /**
     * Written first into every disk cache key, so the key carries this transformation's identity
     * before its numbers.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    //圆角大小
    private final float mRadius;
    //边框属性
    private final Paint mBorderPaint;

    //圆角边框属性
    public static class Border {
        //边框大小
        private final float borderSize;
        //边框颜色
        private final int borderColor;

        //构造
        public Border(float borderSize, int borderColor) {
            this(TypedValue.COMPLEX_UNIT_DIP, borderSize, borderColor);
        }

        //构造
        public Border(int unit, float borderSize, int borderColor) {
            this.borderSize = TypedValue.applyDimension(
                    unit, borderSize,
                    Resources.getSystem().getDisplayMetrics()
            );
            this.borderColor = borderColor;
        }
    }

    //构造
    public RoundCornersTransformation(float radius) {
        this(TypedValue.COMPLEX_UNIT_DIP, radius, null);
    }

    //构造
    public RoundCornersTransformation(int unit, float radius) {
        this(unit, radius, null);
    }

    //构造
    public RoundCornersTransformation(int unit, float radius, Border border) {
        // Stored already in pixels, so equality and cache keys compare the converted value. For
        // example, 8 dp becomes 16 px at density 2.
        mRadius = TypedValue.applyDimension(
                unit, radius,
                Resources.getSystem().getDisplayMetrics()
        );

        // A null paint is the no-border case, and roundCrop, equals, hashCode and the cache key
        // all branch on it.
        if (border != null) {
            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);//设置图像的抖动
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(border.borderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);//STROKE描边,FILL填充
            mBorderPaint.setStrokeWidth(border.borderSize);//边框大小
        } else {
            mBorderPaint = null;
        }
    }

    //圆角剪裁
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output has the same size as the source. Glide's pool get hands back a cleared
        // bitmap, so the area outside the rounded shape stays transparent.
        Bitmap result = pool.get(
                source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        //图片着色器
        paint.setShader(new BitmapShader(
                source,
                Shader.TileMode.CLAMP,//CLAMP拉伸,REPEAT连续,MIRROR镜像
                Shader.TileMode.CLAMP
        ));

        //抗锯齿
        paint.setAntiAlias(true);

        //边框属性
        if (null != mBorderPaint) {//有边框
            //内容切割
            canvas.drawRoundRect(
                    mBorderPaint.getStrokeWidth() / 2,
                    mBorderPaint.getStrokeWidth() / 2,
                    source.getWidth() - (mBorderPaint.getStrokeWidth() / 2),
                    source.getHeight() - (mBorderPaint.getStrokeWidth() / 2),
                    mRadius,
                    mRadius,
                    paint
            );
            // A stroke is centred on its outline, so insetting the rectangle by half the stroke
            // width keeps the whole border inside the bitmap. With width 100 and stroke 4, the
            // outline runs from x=2 to x=98 and the stroke covers 0–4 and 96–100. The content
            // above uses the same inset shape, and the border is drawn after it so the border lies
            // over the image's edge.
            canvas.drawRoundRect(//边框绘制
                    mBorderPaint.getStrokeWidth() / 2,
                    mBorderPaint.getStrokeWidth() / 2,
                    source.getWidth() - (mBorderPaint.getStrokeWidth() / 2),
                    source.getHeight() - (mBorderPaint.getStrokeWidth() / 2),
                    mRadius,
                    mRadius,
                    mBorderPaint
            );
        } else {
            // With no border the shape spans the whole bitmap, so only the pixels beyond the
            // corner arcs stay transparent.
            canvas.drawRoundRect(//按照尺寸切割
                    0,
                    0,
                    source.getWidth(),
                    source.getHeight(),
                    mRadius,
                    mRadius,
                    paint
            );
        }
        //返回绘制结果
        return result;
    }

    //转换
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut at the final output size; rounding first
        // would let the crop trim them away.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare treats two NaN values as equal and 0.0 as different from -0.0, which
        // agrees with the floatToIntBits values that hashCode uses.
        if (!(o instanceof RoundCornersTransformation)) return false;
        RoundCornersTransformation other = (RoundCornersTransformation) o;
        if (Float.compare(mRadius, other.mRadius) != 0) return false;
        if (mBorderPaint == null || other.mBorderPaint == null) {
            return mBorderPaint == other.mBorderPaint;
        }
        return Float.compare(mBorderPaint.getStrokeWidth(), other.mBorderPaint.getStrokeWidth()) == 0
                && mBorderPaint.getColor() == other.mBorderPaint.getColor();
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
        if (mBorderPaint != null) {
            hash = hash * 31 + Float.floatToIntBits(mBorderPaint.getStrokeWidth());
            hash = hash * 31 + mBorderPaint.getColor();
        }
        return hash;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Thirteen bytes: 4 for the radius, 1 flag for whether a border exists, 4 for the border
        // width and 4 for the border color. The flag keeps "no border" apart from a border whose
        // width and color are both zero.
        messageDigest.update(ByteBuffer.allocate(13)
                .putFloat(mRadius)
                .put((byte) (mBorderPaint == null ? 0 : 1))
                .putFloat(mBorderPaint == null ? 0f : mBorderPaint.getStrokeWidth())
                .putInt(mBorderPaint == null ? 0 : mBorderPaint.getColor())
                .array());
    }
}
