/*
 * Crops a bitmap for Glide to at most the requested size, taking a horizontally centred,
 * top-aligned window without scaling. All instances compare equal and write the same fixed ID
 * bytes into the disk cache key, so Glide treats them as one transformation.
 */
package app.util2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CenterCropTransform extends BitmapTransformation {
  public static final byte[] ID_BYTES = ("app.util2.CenterCropTransform").getBytes(Key.CHARSET);

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCropTransform;
  }

  @Override
  public int hashCode() {
    return -599754482;
  }

  @Override public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                       int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    int cropWidth = Math.min(outWidth, width);
    int cropHeight = Math.min(outHeight, height);
    // Example: a 1000x800 source with a 600x600 target gives x = (1000-600)/2 = 200 and y = 0, a
    // 600x600 window; a source smaller than the target keeps its own size.
    return Bitmap.createBitmap(toTransform, (width - cropWidth) / 2, 0, cropWidth, cropHeight);
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
