// Stand-in for ImageSelector's screen (com.donkingliang.imageselector, not served): opens the
// camera for one photo (kept from the camera's returned picture in the app's cache) or one video,
// and returns its path in "select_result" with "is_camera_image" true.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_VIDEO = "com.donkingliang.imageselector.onlyTakeVideo";
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes straight to the camera; the library's screen instead shows a grid of the device's
        // media to pick from.
        if (savedInstanceState == null) {
            boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
            startActivityForResult(new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && data != null) {
            path = data.getData() != null ? UriUtils.getPathForUri(this, data.getData()) : savePhoto(data.getParcelableExtra("data"));
        }
        if (path != null) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result)
                    .putExtra(ImageSelector.IS_CAMERA_IMAGE, true));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String savePhoto(Bitmap photo) {
        if (photo == null) return null;
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
