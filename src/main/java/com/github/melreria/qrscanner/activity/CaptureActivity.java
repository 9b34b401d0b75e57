/*
 * Runs the scanning screen. The camera is opened when the permissions allow and released on pause,
 * and its preview is drawn onto capturePreview once that surface exists. The fields camera and
 * hasSurface are the shared state that decides who starts the preview, so it begins in whichever
 * of openCamera and surfaceCreated comes second. Each preview frame is cropped to the on-screen
 * crop window and decoded as a QR code, and the first hit goes to the result screen while frame
 * delivery stops. A background load fills the drawer header with the signed-in user or a login
 * entry, and drawer items open the other screens.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;
import com.github.melreria.qrscanner.j.PermissionUtils;
import com.github.melreria.qrscanner.query.UserQuery;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;

/**
 * The main screen: scans QR codes from the camera preview inside the crop window, toggles the
 * torch, and leads through the drawer to the other screens.
 */
@EActivity(R.layout.activity_main)
@OptionsMenu(R.menu.menu_main)
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, NavigationView.OnNavigationItemSelectedListener {

    @ViewById
    ImageView imgTopBar;
    @ViewById
    RelativeLayout captureCropLayout;
    @ViewById
    DrawerLayout drawerLayout;
    @ViewById
    FloatingActionButton menuFlash;
    @ViewById
    Toolbar toolbar;
    @ViewById
    FrameLayout captureContainer;
    @ViewById
    ImageView captureScanLine;
    @ViewById
    NavigationView navigator;
    @ViewById
    SurfaceView capturePreview;

    /**
     * Null while no camera is held. It is set in openCamera and cleared in onPause after release,
     * and that null is what lets openCamera open the camera again on the next resume.
     */
    Camera camera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. openCamera reads it to decide whether
     * the preview can start right away.
     */
    private boolean hasSurface;

    @AfterViews
    public void afterViews() {
        setSupportActionBar(toolbar);
        // The toggle takes over the toolbar's navigation button, so it opens the drawer instead of
        // sending Home, which BaseActivity answers with finish().
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.scanner_drawer_open, R.string.scanner_drawer_close);
        // Registering the toggle as a drawer listener keeps its icon in step while the drawer
        // slides. syncState then matches the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigator.setNavigationItemSelectedListener(this);

        // Moves the scan line from the top of its parent down to 90% of the parent's height over
        // 2000 ms, then restarts from the top, forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        captureScanLine.startAnimation(animation);

        // Registering here lets surfaceCreated and surfaceDestroyed keep hasSurface current for
        // openCamera.
        capturePreview.getHolder().addCallback(this);
        // If the permissions are still missing when openCamera runs below, it opens nothing and
        // the camera waits for a later onResume.
        if (!PermissionUtils.hasScanPermissions(this)) {
            PermissionUtils.requestCameraPermissions(this);
        }
        openCamera();
        loadData();
    }

    @Override
    protected void onResume() {
        // openCamera's null check makes this a no-op while the camera is still held. After onPause
        // has released it, this reopens it and reloads the user data.
        super.onResume();
        openCamera();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared before stopping and releasing, so no frame reaches
        // onPreviewFrame for a released camera. Setting camera to null lets openCamera open a
        // fresh one.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Opens the camera once the permissions are granted; the preview starts as soon as the
     * surface exists.
     */
    void openCamera() {
        // A held camera is never opened twice, and without the permissions nothing is opened.
        if (camera == null && PermissionUtils.hasScanPermissions(this)) {
            camera = Camera.open();
            // onPreviewFrame maps the crop window through this same 90-degree turn, so changing
            // the rotation means changing that math too.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            // If the surface is not ready yet, surfaceCreated starts the preview instead.
            if (hasSurface) {
                startPreview(capturePreview.getHolder());
            }
        }
    }

    /**
     * Binds the camera to the surface and then starts frames flowing. An IOException from binding
     * is shown as a toast through showError, and startPreview is then never called.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            showError(e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview starts here only if openCamera already got a camera; otherwise openCamera
        // starts it later.
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later openCamera does not try to start a preview without a surface.
        // Releasing the camera is left to onPause.
        hasSurface = false;
    }

    /**
     * Decodes the part of the frame under the crop window. The preview is shown turned by 90
     * degrees, so the window's vertical span is the frame's horizontal one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame size is in sensor orientation, so after the 90-degree turn size.width runs
        // along the screen's vertical axis.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int containerWidth = captureContainer.getWidth();
        int containerHeight = captureContainer.getHeight();
        // Each crop edge is scaled from container pixels to frame pixels with the axes swapped.
        // The crop's top becomes the frame's left, and its distance from the container's right
        // edge becomes the frame's top. Example: frame 1920x1080, container 540x960, crop top 240,
        // right 450, height 300, width 360. This gives left 240*1920/960=480, top
        // (540-450)*1080/540=180, width 300*1920/960=600 and height 360*1080/540=720. Multiplying
        // before dividing keeps the integer division from losing precision.
        int left = captureCropLayout.getTop() * size.width / containerHeight;
        int top = (containerWidth - captureCropLayout.getRight()) * size.height / containerWidth;
        int width = captureCropLayout.getHeight() * size.width / containerHeight;
        int height = captureCropLayout.getWidth() * size.height / containerWidth;
        // Only the luminance plane at the start of data is read. The last argument false means no
        // horizontal flip, and the rectangle must lie inside the frame or the constructor throws.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
                size.height, left, top, width, height, false);
        try {
            // HybridBinarizer thresholds the luminance region by region. Checksum and format
            // failures arrive as ReaderException too, and are skipped like frames with no code.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // One result per scan: frames are decoded again once the screen resumes.
            camera.setPreviewCallback(null);
            loadDataWith(result.getText());
        } catch (ReaderException e) {
            // no code in this frame; the next one is tried
        }
    }

    @Click
    public void menuFlash() {
        // Does nothing while no camera is held, for example before the permissions are granted.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Any mode other than torch switches the torch on, including a null mode; only torch
            // switches it off. The changed parameters take effect only once setParameters writes
            // them back.
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item id not matched below opens HelpActivity_.
        Class<?> screen = HelpActivity_.class;
        if (id == R.id.navHistory) {
            screen = HistoryActivity_.class;
        } else if (id == R.id.navCollect) {
            screen = CollectActivity_.class;
        } else if (id == R.id.navShare) {
            screen = ShareActivity_.class;
        } else if (id == R.id.navHotShare) {
            screen = HotShareActivity_.class;
        } else if (id == R.id.navMember) {
            screen = MemberActivity_.class;
        }
        // The drawer is closed before the new screen starts, so it is shut when the user comes
        // back.
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, screen));
        // Returning true marks the item as handled.
        return true;
    }

    /**
     * Shows the user in the drawer header, or a login entry when nobody is signed in.
     */
    @UiThread
    public void showUser(AVUser user) {
        // The drawer header is the first header view, and the avatar and nickname views are looked
        // up inside it.
        View header = navigator.getHeaderView(0);
        SimpleDraweeView avatar = (SimpleDraweeView) header.findViewById(R.id.headerAvatar);
        TextView nickname = (TextView) header.findViewById(R.id.headerNickname);
        if (user != null) {
            nickname.setText((String) user.get("nickname"));
            AVFile file = user.getAVFile("avatar");
            if (file != null) {
                // Asks for a 140 by 140 thumbnail. An empty or null URL leaves whatever image the
                // avatar already shows.
                String url = file.getThumbnailUrl(false, 140, 140);
                if (!TextUtils.isEmpty(url)) {
                    avatar.setImageURI(Uri.parse(url));
                }
            }
            // The header view is the same across calls, so this removes a login listener left by
            // an earlier signed-out call.
            header.setOnClickListener(null);
        } else {
            nickname.setText(R.string.login);
            avatar.setImageURI(DateFormatter.resourceUri(this, R.drawable.ic_avatar_userinfo));
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CaptureActivity.this, LoginActivity_.class));
                }
            });
        }
    }

    /**
     * Marked UiThread so loadData can call it from its background thread, and startPreview from
     * the UI thread.
     */
    @UiThread
    public void showError(String message) {
        showToast(message);
    }

    /**
     * Loads the signed-in user with the avatar and the donation quota. A signed-in user who
     * cannot be fetched is an error.
     */
    @Background
    public void loadData() {
        // loadData runs off the UI thread, and showError and showUser are marked UiThread, so
        // their view work is posted back.
        AVUser user = UserQuery.getInstance().getCurrentUserWithAvatar();
        // A null result counts as signed out only when AVUser.getCurrentUser is also null. On
        // failure, the quota is not loaded and the header keeps its old content.
        if (user == null && AVUser.getCurrentUser() != null) {
            showError(getString(R.string.scanner_load_fail));
            return;
        }
        // For a signed-out user, null goes to both the quota load and showUser, which then shows
        // the login entry.
        DonationRatioCalculator.getInstance().load(user);
        showUser(user);
    }

    /**
     * Opens the result screen for a decoded text, which saves it in the local history.
     */
    @Background
    public void loadDataWith(String content) {
        // Reached only from onPreviewFrame after the preview callback is cleared, so at most one
        // result screen starts per camera opening. The text travels under "result", and
        // "setRecord" is set to true.
        Intent intent = new Intent(this, ResultActivity_.class);
        intent.putExtra("result", content);
        intent.putExtra("setRecord", true);
        startActivity(intent);
    }
}
