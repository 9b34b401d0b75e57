/*
 * Creates an account from the account, password and confirmation fields when the toolbar's
 * register item is picked. attemptRegister validates the input on the UI thread and, only if it
 * passes, hands the two strings to register, which runs on a background thread. register checks
 * whether the account name is taken, then either signs up a new AVUser and opens MainActivity_ or
 * shows a failure toast. The three Register*Callback classes supply the toasts for password
 * problems.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.util.validation.rule.AccountValidator;
import com.github.melreria.qrscanner.validation.rule.AlphanumericValidator;
import com.github.melreria.qrscanner.validation.rule.FieldMatchValidator;
import com.github.melreria.qrscanner.validation.rule.ValidationChain;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register)
@OptionsMenu(R.menu.menu_register_activity)
public class RegisterActivity extends BaseActivity {

    @ViewById
    EditText accountInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    EditText confirmInput;

    @ViewById
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void init() {
        setSupportActionBar(toolbar);
        //设置toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.register));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuRegister:
                attemptRegister();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 尝试注册
     */
    private void attemptRegister() {
        if (validateInput()) {
            // The text is read here on the UI thread, so the background register method receives
            // only plain strings.
            register(accountInput.getText().toString(),
                    passwordInput.getText().toString());
        }
    }

    @Background
    public void register(final String account, final String password) {
        showLoadingDialog(getString(R.string.tips),
                getString(R.string.registering),
                true, false);

        // This blocking server lookup runs before sign-up, so a taken account name gets its own
        // message instead of the generic failure.
        AVUser existingUser = UserQuery.getInstance().findUserByUsername(account);
        if (existingUser != null) {
            DateFormatter.toast(getString(R.string.this_account_has_already_register));
            dismissLoadingDialog();
        } else {
            AVUser user = new AVUser();
            user.setUsername(account);
            user.setPassword(password);
            // The account doubles as the email, so the same string is stored as both username and
            // email.
            user.setEmail(account);
            try {
                user.signUp();
                openMain();
            } catch (AVException e) {
                e.printStackTrace();
                // Any AVException from signUp ends here with the generic failure toast, and the
                // loading dialog is still dismissed on the next line.
                showRegisterFailed();
            }
            dismissLoadingDialog();
        }
    }

    @UiThread
    public void openMain() {
        startActivity(new Intent(this, MainActivity_.class));
    }

    private void showRegisterFailed() {
        DateFormatter.toast(getString(R.string.register_fail));
    }

    /**
     * 检查用户输入内容是否符合规范
     */
    private boolean validateInput() {
        // The account is checked first and with no callback, so its failure message is shown here,
        // and the password checks below never run when it fails.
        AccountValidator accountValidator = new AccountValidator(accountInput, null);
        if (!accountValidator.validate()) {
            DateFormatter.toast(getString(R.string.account_rule));
            return false;
        }

        // Password, confirmation and their match each report through their own callback, and the
        // combined result decides whether register is called.
        return new ValidationChain().check(new AlphanumericValidator(passwordInput, new RegisterPasswordCallback(RegisterActivity.this)))
                .check(new AlphanumericValidator(confirmInput, new RegisterConfirmCallback(RegisterActivity.this)))
                .check(new FieldMatchValidator(passwordInput, confirmInput, new RegisterMismatchCallback(RegisterActivity.this)))
                .isValid();
    }
}
