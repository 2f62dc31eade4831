// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): the app opens it only to
// take one photo or video with the camera; ImageSelectorActivity returns its path.
package com.donkingliang.imageselector.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean onlyTakeVideo;

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            if (onlyTakePhoto) onlyTakeVideo = false;
            return this;
        }

        public Builder onlyTakeVideo(boolean onlyTakeVideo) {
            this.onlyTakeVideo = onlyTakeVideo;
            return this;
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_VIDEO, onlyTakeVideo), requestCode);
        }
    }
}
