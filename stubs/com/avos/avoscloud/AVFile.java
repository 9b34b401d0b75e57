// Stand-in for the LeanCloud SDK's AVFile: keeps its name and bytes; saving writes them to the app's
// cache folder (LocalBackend) and gives a file:// url.
package com.avos.avoscloud;

public class AVFile {
    final String name;
    final byte[] data;
    String objectId;
    String url;

    public AVFile(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    /**
     * Saves now and tells the callback on the main thread, as the SDK does.
     */
    public void saveInBackground(SaveCallback callback) {
        AVException error = null;
        try {
            LocalBackend.saveFile(this);
        } catch (AVException e) {
            error = e;
        }
        AVObject.postDone(callback, error);
    }

    /**
     * A local file has no resizing image server: the url of the whole image, which the view
     * scales (null before the file is saved).
     */
    public String getThumbnailUrl(boolean scaleToFit, int width, int height) {
        return url;
    }
}
