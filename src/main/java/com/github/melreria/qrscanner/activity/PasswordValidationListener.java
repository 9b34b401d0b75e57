/*
 * Turns a Validator's result for the password field into a message. A null view or an empty value
 * yields password_must_not_empty, and an invalid value yields password_rule; each string is
 * resolved through LoginActivity and passed to DateFormatter.show.
 */
package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.validation.ValidationCallback;
import com.github.melreria.qrscanner.validation.rule.Validator;

class PasswordValidationListener implements ValidationCallback {

    final LoginActivity loginActivity;

    PasswordValidationListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onValidated(Validator validator, int code) {
        if (code == Validator.CODE_NULL_VIEW || code == Validator.CODE_EMPTY) {
            DateFormatter.show(loginActivity.getString(R.string.password_must_not_empty));
        }
        // This is a separate check rather than an else branch, so every code is tested against
        // both conditions; a code outside these three shows nothing.
        if (code == Validator.CODE_INVALID) {
            DateFormatter.show(loginActivity.getString(R.string.password_rule));
        }
    }
}
