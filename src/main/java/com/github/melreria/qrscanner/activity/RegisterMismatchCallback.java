package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.validation.ValidationCallback;
import com.github.melreria.qrscanner.validation.rule.Validator;

/**
 * Reports the password and confirmation comparison from RegisterActivity: only CODE_INVALID shows
 * the toast asking for matching passwords, and every other code, including the empty ones, stays
 * silent.
 */
final class RegisterMismatchCallback implements ValidationCallback {
    RegisterMismatchCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    private final RegisterActivity activity;

    @Override
    public void onValidated(Validator validator, int code) {
        if (code == Validator.CODE_INVALID) {
            DateFormatter.toast(activity.getString(R.string.password_must_same));
        }
    }
}
