/*
 * Prepares photos for upload and inspects image data. compressImage reads the source dimensions,
 * decodes a subsampled bitmap, rotates it upright from its EXIF orientation and writes it as JPEG
 * through saveBitmap and saveBitmapToPath. getImageType sniffs the format from a stream's leading
 * bytes using the signature checks. Errors are printed and swallowed rather than thrown.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils2 {


    public static String compressImage(String picPath, File outFile) {
        float hh = 1080f; // 这里设置高度为1080f
        float ww = 1080f;// 这里设置宽度为1080f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // bitmap; the flag is cleared before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, opts);

        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        // Sample size is the longer side divided by 1080, truncated, so 4000x3000 gives 3. Square
        // images are scaled by their width.
        if (w >= h && w > ww) {
            be = (int) (w / ww);
        } else if (w < h && h > hh) {
            be = (int) (h / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        // BitmapFactory rounds the sample size down to a power of two, so a computed 3 decodes at
        // half size.
        opts.inSampleSize = be;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // If the file cannot be decoded this is null. rotateBitmap passes null through, and
        // saveBitmapToPath then fails after recreating the file, leaving an empty file whose path
        // is still returned.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, opts);

        int degree = getExifRotation(picPath);
        bitmap = rotateBitmap(bitmap, degree);
        return saveBitmap(bitmap, outFile);
    }
    public static String saveBitmap(Bitmap bitmap, File outFile) {
        // The output is always JPEG at quality 90, and the path is returned whether or not the
        // write succeeded.
        saveBitmapToPath(bitmap, outFile.getPath(), Bitmap.CompressFormat.JPEG, 90);
        return outFile.getPath();
    }

    /**
     * 从流中读取前12个字节，根据文件头标识返回不同的图片类型
     */
    public static String getImageType(InputStream inputStream) {
        byte[] buffer = new byte[12];
        try {
            // A single read may return fewer than 12 bytes. Unread slots, and an IOException,
            // leave zeros that match no signature and give null. The bytes read are consumed from
            // the caller's stream.
            inputStream.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isPng(buffer)) {
            return "png";
        }
        if (isJpeg(buffer)) {
            return "jpeg";
        }
        if (isGif(buffer)) {
            return "gif";
        }
        if (isWebp(buffer)) {
            return "webp";
        }
        return null;
    }

    public static boolean isGif(byte[] c) {
        // Accepts GIF87a and GIF89a headers.
        return c.length >= 6 && c[0] == 'G' && c[1] == 'I' && c[2] == 'F'
                && c[3] == '8' && (c[4] == '7' || c[4] == '9') && c[5] == 'a';
    }

    public static boolean isJpeg(byte[] c) {
        return c.length >= 2 && c[0] == (byte) 0xFF
                && c[1] == (byte) 0xD8;
    }

    public static boolean isPng(byte[] c) {
        return c.length >= 8 && c[0] == (byte) 0x89 && c[1] == (byte) 0x50
                && c[2] == (byte) 0x4E && c[3] == (byte) 0x47 && c[4] == (byte) 0x0D
                && c[5] == (byte) 0x0A && c[6] == (byte) 0x1A && c[7] == (byte) 0x0A;
    }

    public static boolean isWebp(byte[] c) {
        // Only bytes 8 to 11 are compared; the first four are not checked.
        return c.length >= 12 && c[8] == (byte) 0x57 && c[9] == (byte) 0x45
                && c[10] == (byte) 0x42 && c[11] == (byte) 0x50;
    }

    /**
     * 通过ExifInterface获取当前照片的旋转角度
     *
     * @return 角度
     */
    public static int getExifRotation(String path) {
        int degree = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            // Mirrored and transposed orientations are not matched and, like an unreadable file,
            // give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图像
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotationDegree) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(rotationDegree);
        // With filter set to true the rotated pixels are interpolated. For 90 or 270 degrees the
        // result has its width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }


    /**
     * 保存图片到指定路径
     */
    public static void saveBitmapToPath(Bitmap bmp, String filePath, Bitmap.CompressFormat format, int quality) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // The file is deleted and recreated, so the append mode below still writes from
                // the start of an empty file.
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file, true);
            bmp.compress(format, quality, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed again here to cover exceptions thrown before the first close; a
            // second close of a FileOutputStream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
