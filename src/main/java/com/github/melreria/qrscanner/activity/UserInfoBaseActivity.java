package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.query.UserQuery;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The signed-in user's settings: nickname, account and avatar, with rows to edit the nickname
 * and the avatar, reset the password, donate and log out.
 */
@EActivity(R.layout.activity_user_info)
public class UserInfoBaseActivity extends BaseActivity {
    private static final int REQUEST_EDIT_AVATAR = 1;

    @ViewById
    TextView textNickname;

    @ViewById
    SimpleDraweeView imageAvatar;

    @ViewById
    TextView textAccount;

    @ViewById
    Toolbar toolbar;

    @AfterViews
    public void setupViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadUserInfo();
    }

    public void onAvatarClick() {
        startActivityForResult(new Intent(this, EditAvatarActivity_.class), REQUEST_EDIT_AVATAR);
    }

    public void onNicknameClick() {
        showOptionsDialog(getString(R.string.nickname), textNickname.getText().toString(), 0,
                new UserInfoDismissListener(this), new UserInfoNicknameCallback(this));
    }

    public void onDonateClick() {
        startActivity(new Intent(this, DonationActivity_.class));
    }

    public void onLogoutClick() {
        showConfirmDialog(getString(R.string.tips), getString(R.string.user_info_logout_confirm),
                getString(R.string.confirm), getString(R.string.cancel), new UserInfoLogoutCallback(this));
    }

    public void onEmailClick() {
        showMessageDialog(getString(R.string.tips), textAccount.getText().toString(), getString(R.string.confirm));
    }

    public void onPasswordClick() {
        sendPasswordReset();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit avatar screen returns OK once the new avatar is saved on the user.
        if (requestCode == REQUEST_EDIT_AVATAR && resultCode == RESULT_OK) {
            loadUserInfo();
        }
    }

    @UiThread
    public void updateTitle(String nickname) {
        setTitle(nickname);
        textNickname.setText(nickname);
    }

    @UiThread
    public void updateUserInfo(AVUser user) {
        AVFile avatar = null;
        if (user != null) {
            updateTitle((String) user.get("nickname"));
            textAccount.setText(user.getUsername());
            avatar = user.getAVFile("avatar");
        }
        if (avatar != null && !TextUtils.isEmpty(avatar.getThumbnailUrl(false, 140, 140))) {
            imageAvatar.setImageURI(Uri.parse(avatar.getThumbnailUrl(false, 140, 140)));
        } else {
            imageAvatar.setImageURI(DateFormatter.resourceUri(this, R.drawable.ic_avatar_userinfo));
        }
    }

    @Background
    public void loadUserInfo() {
        updateUserInfo(UserQuery.getInstance().getCurrentUserWithAvatar());
    }

    /**
     * Sends the password reset mail to the signed-in user's e-mail address.
     */
    @Background
    public void sendPasswordReset() {
        AVUser user = AVUser.getCurrentUser();
        if (user != null) {
            AVUser.requestPasswordReset(user.getEmail());
            showToast(getString(R.string.email_is_sent));
        }
    }

    @Background
    public void updateNickname(String nickname) {
        showLoadingDialog(getString(R.string.tips), getString(R.string.modfying), false, false);
        if (UserQuery.getInstance().updateNickname(nickname)) {
            showToast(getString(R.string.change_success));
            updateTitle(nickname);
        } else {
            showToast(getString(R.string.change_fail));
        }
        dismissLoadingDialog();
    }
}
