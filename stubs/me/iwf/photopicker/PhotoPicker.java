// Stand-in for PhotoPicker's PhotoPicker: the request code, the result key and a builder that starts
// PhotoPickerActivity. This small replacement picks one photo; the display options are accepted.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        /**
         * The count is ignored here and one photo always comes back, whereas PhotoPicker lets up
         * to this many be chosen.
         */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        /** Opens the picker; the chosen path comes back to onActivityResult under KEY_SELECTED_PHOTOS. */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), requestCode);
        }
    }
}
