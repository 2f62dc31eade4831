/*
 * Crops or centre-crops bitmaps for Glide depending on their orientation. All instances are equal
 * and feed one fixed ID string into the disk cache key, so cached results are shared across
 * instances.
 */
package app.util2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Cuts portrait bitmaps to the requested size; wider or square ones go to TransformationUtils.centerCrop.
 */
public class CutTransform extends BitmapTransformation {
  public static Charset CHARSET = Charset.forName("UTF-8");
  public static final byte[] ID_BYTES =
      ("com.bumptech.glide.transformations.CutTransform").getBytes(CHARSET);

  @Override
  public boolean equals(Object o) {
    return o instanceof CutTransform;
  }

  @Override
  public int hashCode() {
    return -921712276;
  }

  @Override public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                                    int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    if(width < height){
      // The portrait path never scales: a 600x1200 source with a 400x500 target is cut at x = 100,
      // y = 0 to 400x500, while a 300-wide source keeps its full width and gives 300x500.
      if(width >= outWidth) {
        return Bitmap.createBitmap(toTransform, (width - outWidth) / 2, 0, outWidth, Math.min(outHeight, height));
      }else{
        return Bitmap.createBitmap(toTransform, 0, 0, width, Math.min(outHeight, height));
      }
    }else{
      // Landscape and square sources are scaled and centre-cropped to fill exactly outWidth x
      // outHeight, and the pool may supply the target bitmap.
      return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
