// Stand-in for Huawei ScanKit's camera scan view (com.huawei.hms.hmsscankit, not served): there is
// no camera decoder here; the code to scan is handed over with setScanResult (a test's call), and
// the resumed view reports it once to its result callback, as the camera would have on seeing it.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private static String pendingCode;
    private static RemoteView resumed;

    private OnResultCallback resultCallback;
    private boolean lightOn;

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private RemoteView(Activity activity) {
        super(activity);
    }

    /** Hands [code] to the scanner, as if the camera saw it. */
    public static void setScanResult(String code) {
        pendingCode = code;
        if (resumed != null) resumed.deliver();
    }

    private void deliver() {
        if (pendingCode != null && resultCallback != null) {
            HmsScan[] result = {new HmsScan(pendingCode)};
            pendingCode = null;
            resultCallback.onResult(result);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /** The light button is offered in the dark; no light sensor reports darkness here. */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = this;
        deliver();
    }

    public void onPause() {
        if (resumed == this) resumed = null;
    }

    public void onStop() {
        if (resumed == this) resumed = null;
    }

    public void onDestroy() {
        if (resumed == this) resumed = null;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Every handed-over code counts as inside the box and of a wanted format. */
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
