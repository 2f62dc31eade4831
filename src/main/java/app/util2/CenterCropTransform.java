package app.util2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import g5.d_2;

import java.security.MessageDigest;

import m5.f_2;

public class CenterCropTransform extends f_2 {
  public static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap.CenterCrop").getBytes(d5.b_2.a_5);

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCropTransform;
  }

  @Override
  public int hashCode() {
    // Constant because equals treats every instance as equal.
    return -599754482;
  }

  @Override public Bitmap transform(@NonNull d_2 pool, @NonNull Bitmap toTransform,
                                       int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    // Cuts a strip centred horizontally from the top row, e.g. width 800 and outWidth 500 give x
    // 150.
    return Bitmap.createBitmap(toTransform, (width - outWidth) / 2, 0, outWidth, outHeight);
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
