// Stand-in for Huawei ScanKit's ScanUtil (com.huawei.hms.hmsscankit, not served): decodes the QR
// code in a picture through ZXing's QRCodeReader.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    /** The codes found in [bitmap]: one, or none when it holds no readable QR code. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            return new HmsScan[]{new HmsScan(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText())};
        } catch (Exception e) {
            return new HmsScan[0];
        }
    }
}
