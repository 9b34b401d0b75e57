/*
 * Lets the user replace their avatar: it loads and shows the current one, then runs a chain of
 * picking a photo, cropping it to a square, uploading it and saving it on the user. pickAvatar
 * starts the picker with request code 233, onActivityResult records the file name and starts
 * cropping, and the crop result comes back as SOURCE_CROP. handleCropResult then encodes the
 * bitmap as JPEG for uploadAvatar. AvatarUploadCallback calls saveAvatar, and UserSaveCallback
 * reports the result and closes the screen. Network work runs in @Background methods, and view
 * updates go through the @UiThread showAvatar.
 */
package com.github.melreria.qrscanner.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.j.DebugLog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

@EActivity(R.layout.activity_edit_avatar)
public class EditAvatarActivity extends BaseActivity {
  private static final int SOURCE_NONE = 0;
  private static final int SOURCE_PICK = 1;
  private static final int SOURCE_GALLERY = 1;
  private static final int SOURCE_CAMERA = 2;
  /**
   * Request code for the crop activity, which onActivityResult routes to handleCropResult; it
   * differs from 233, the picker's request code.
   */
  private static final int SOURCE_CROP = 3;
  @ViewById
  Toolbar toolbar;
  @ViewById
  SimpleDraweeView avatarView;

  /**
   * Display width in pixels, set in initView and used for both thumbnail dimensions, so the avatar
   * is requested as a square as wide as the screen.
   */
  private int screenWidth;
  /**
   * Name of the picked photo file, set in onActivityResult before cropping and reused as the
   * AVFile name in uploadAvatar; it stays null until a photo is picked.
   */
  private String avatarName;

  @AfterViews
  void initView() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.change_avatar));
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    loadAvatar();
  }

  @UiThread
  void showAvatar(AVFile avatarFile) {
    if (avatarFile != null) {
      // For a 1080-pixel-wide screen this asks for a 1080 by 1080 thumbnail URL; an empty URL
      // leaves the current image in place.
      String avatarUrl = avatarFile.getThumbnailUrl(false, screenWidth, screenWidth);
      if (!TextUtils.isEmpty(avatarUrl)) {
        avatarView.setImageURI(Uri.parse(avatarUrl));
      }
    }
  }

  @Click
  void pickAvatar() {
    // Allows one photo, offers the camera, hides GIFs and enables preview; the result returns to
    // onActivityResult with request code 233.
    me.iwf.photopicker.PhotoPicker.builder()
        .setPhotoCount(1)
        .setShowCamera(true)
        .setShowGif(false)
        .setPreviewEnabled(true)
        .start(this, 233);
  }

  @Click
  void cancel() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed result is ignored for both the picker and the crop.
    if (resultCode != RESULT_OK) {
      return;
    }

    switch (requestCode) {
      case 233:
        if (data != null) {
          // 加载图片
          final ArrayList<String> selectedPhotos = data
              .getStringArrayListExtra("SELECTED_PHOTOS");
          // Only the first path is used, matching the one-photo limit set in pickAvatar.
          if (selectedPhotos != null) {
            File photoFile = new File(selectedPhotos.get(0));
            avatarName = photoFile.getName();
            DebugLog.log("----avatarName---->" + avatarName);
            // The crop works on a file Uri of the picked path, and its result returns with request
            // code SOURCE_CROP.
            cropImage(Uri.fromFile(photoFile));
          }
        }
        break;
      case SOURCE_CROP:
        if (data != null) {
          handleCropResult(data);
        }
        break;
    }
  }

  public void cropImage(Uri uri) {
    // Uses the camera app's crop action with a 1:1 aspect and 360 by 360 output; return-data asks
    // for the bitmap in the result extras under "data", which handleCropResult reads.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 360);
    intent.putExtra("outputY", 360);
    intent.putExtra("return-data", true);
    try {
      startActivityForResult(intent, SOURCE_CROP);
    } catch (ActivityNotFoundException e) {
      // No app on the device crops: the avatar stays as it is.
      showToast(getString(R.string.change_fail));
    }
  }

  public void handleCropResult(Intent data) {
    Bundle extras = data.getExtras();
    // No extras or no bitmap in them (a crop app may ignore return-data) means nothing is uploaded.
    if (extras != null) {
      // get the cropped bitmap
      Bitmap bitmap = extras.getParcelable("data");
      if (bitmap == null) {
        showToast(getString(R.string.change_fail));
        return;
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // JPEG at quality 100; the resulting bytes are uploaded as they are, under avatarName.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

      //hanlder data bytes
      uploadAvatar(stream.toByteArray());
    }
  }

  @Background
  void loadAvatar() {
    // Runs off the UI thread because it queries the current user with the avatar; showAvatar is
    // @UiThread, so the view update is posted back.
    AVUser user = UserQuery.getInstance().getCurrentUserWithAvatar();
    if (user != null) {
      // No user or no "avatar" file leaves the view's existing image.
      AVFile avatarFile = user.getAVFile("avatar");
      if (avatarFile != null) {
        showAvatar(avatarFile);
      }
    }
  }

  /**
   * 上传
   */
  @Background
  public void uploadAvatar(byte[] bytes) {
    // On success the upload callback calls saveAvatar to link the file to the user; a failed
    // upload leaves the user unchanged.
    final AVFile avatarFile = new AVFile(avatarName, bytes);
    avatarFile.saveInBackground(new AvatarUploadCallback(this, avatarFile));
  }

  /**
   * 保存
   */
  @Background
  public void saveAvatar(AVFile avatar) {
    AVUser user = AVUser.getCurrentUser();
    // Uses the same "avatar" key that loadAvatar reads; UserSaveCallback shows the outcome and, on
    // success, finishes with RESULT_OK.
    user.put("avatar", avatar);
    user.saveInBackground(new UserSaveCallback(this));
  }
}
