/*
 * Signs a user in, either with account and password or through a third-party authorization, and
 * then opens MainActivity_. Click handlers check the inputs on the UI thread and start background
 * methods that make blocking AVUser calls. Navigation and error display are reached through
 * @UiThread methods or DateFormatter.show. Third-party login starts at ShareManager.authorize with
 * one listener per provider. onActivityResult forwards every result to ShareManager as well as to
 * the superclass.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.query.UserCounterQuery;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.model.lean.UserCounter;
import com.github.melreria.qrscanner.share.ShareManager;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.validation.rule.AlphanumericValidator;
import com.github.melreria.qrscanner.validation.rule.NonEmptyValidator;
import com.github.melreria.qrscanner.validation.rule.ValidationChain;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Map;

@EActivity(R.layout.activity_login)
@OptionsMenu(R.menu.menu_login_activity)
public class LoginActivity extends BaseActivity {
    @ViewById
    Toolbar toolbar;

    @ViewById
    EditText accountInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    TextView forgotPasswordText;

    @AfterViews
    public void initViews(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.login));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the QQ item is handled here; every item still goes to super, and super's result is
        // returned.
        switch (item.getItemId()){
            case R.id.menuQQLogin:
                loginWithQq();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Click
    public void onLoginClick(){
        attemptLogin();
    }

    private void attemptLogin(){
        // Login starts only when both validators pass. The texts are read here on the UI thread
        // and passed as plain strings to the background login.
        if(validateInputs()){
            login(accountInput.getText().toString(),
                    passwordInput.getText().toString());
        }
    }

    @Click
    public void onForgotPasswordClick(){
        // A password reset needs only a non-empty account; the password field is not checked.
        if(new ValidationChain().check(
                new NonEmptyValidator(accountInput, new AccountValidationListener(this)))
                .isValid()){
            sendPasswordReset();
        }
    }

    @Background
    public void sendPasswordReset(){
        // The account is read from the field on the background thread. The toast is requested only
        // after this call returns.
        AVUser.requestPasswordReset(accountInput.getText().toString());
        showToast(getString(R.string.email_is_sent));
    }

    @Background
    public void login(String account, String password){
        // The dialog is requested before the blocking logIn; the two flags are passed as true,
        // then false.
        showLoadingDialog(getString(R.string.tips), getString(R.string.loging), true, false);
        try {
            // Blocks until the service answers; navigateToMain is reached only when no AVException
            // is thrown.
            AVUser.logIn(account, password);
            navigateToMain();
        }catch (AVException e){
            e.printStackTrace();
            showLoginError();
        }
        // Reached after success and after an AVException alike, so the dialog is closed in both
        // cases; any other exception skips this line.
        dismissLoadingDialog();
    }

    @UiThread
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity_.class));
    }

    @UiThread
    public void showLoginError(){
        // Passes the account-or-password error string to DateFormatter.show.
        DateFormatter.show(getString(R.string.account_or_password_error));
    }

    private boolean validateInputs() {
        // The account must be non-empty and the password alphanumeric; each validator gets its own
        // listener.
        return new ValidationChain()
                .check(new NonEmptyValidator(accountInput, new EmailValidationListener(this)))
                .check(new AlphanumericValidator(passwordInput, new PasswordValidationListener(this)))
                .isValid();
    }

    @Click
    public void openRegister() {
        startActivity(new Intent(this, RegisterActivity_.class));
    }

    @Click
    public void loginWithQq(){
        ShareManager.getInstance().authorize(this,
                SHARE_MEDIA.QQ, new QqLoginListener(this));
    }

    @Background
    public void onThirdPartyLogin(String provider, Map userInfo){
        // Returns before the loading dialog is shown, so nothing is left to dismiss.
        if (TextUtils.isEmpty(provider) || userInfo == null){
            return;
        }
        // userInfo is a raw Map, so a value that is not a String makes this cast throw
        // ClassCastException.
        String token = (String) userInfo.get("access_token");
        if(TextUtils.isEmpty(token)){
            showRegisterError();
            return;
        }
        showLoadingDialog(getString(R.string.tips), getString(R.string.loging), true, false);
        StringBuilder userNameBuilder = new StringBuilder();
        // For example, provider "qq" and token "abc" give the username "qqabc"; the same provider
        // and token always map to the same account.
        userNameBuilder.append(provider).append(token);

        String username = userNameBuilder.toString();
        // The lookup result chooses between sign-up (no user found) and login (user exists).
        AVUser avUser = UserQuery.getInstance().findUserByUsername(username);
        if (avUser == null) {
            // Nickname example: header "User" and register counter 42 give "User42"; each part is
            // left out when it is missing.
            StringBuilder nicknameBuilder = new StringBuilder();
            String name = getString(R.string.nickname_header);
            if(!TextUtils.isEmpty(name)){
                nicknameBuilder.append(name);
            }
            UserCounter userCounter = UserCounterQuery.getInstance().findLatestCounter();
            if(userCounter != null){
                nicknameBuilder.append(userCounter.getRegisterCounter());
            }
            String nickname = nicknameBuilder.toString();

            AVUser user = new AVUser();
            user.setUsername(username);
            user.setPassword(username);
            user.put("nickname", nickname);
            try {
                // Blocks; navigateToHome runs only when sign-up throws no AVException.
                user.signUp();
                navigateToHome();
            } catch (AVException e) {
                e.printStackTrace();
                showRegisterError();
            }
        } else {
            try {
                // Uses the same credentials that the sign-up branch sets for this username.
                AVUser.logIn(username, username);
                navigateToHome();
            } catch (AVException e) {
                e.printStackTrace();
                showRegisterError();
            }
        }
        // Reached on both branches, after success or an AVException.
        dismissLoadingDialog();
    }

    @UiThread
    public void navigateToHome(){
        startActivity(new Intent(this, MainActivity_.class));
    }

    /**
     * Used both for a missing token and for a failed sign-up or login; it passes the failure
     * string to DateFormatter.show.
     */
    private void showRegisterError() {
        DateFormatter.show(getString(R.string.register_fail));
    }

    @Click
    public void loginWithWeixin(){
        ShareManager.getInstance().authorize(this,
                SHARE_MEDIA.WEIXIN, new WeixinLoginListener(this));
    }

    @Click
    public void loginWithSina(){
        ShareManager.getInstance().authorize(this,
                SHARE_MEDIA.SINA, new SinaLoginListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to both the superclass and ShareManager.
        ShareManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
