package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.validation.ValidationCallback;
import com.github.melreria.qrscanner.validation.rule.Validator;

/**
 * Turns the password field's validation code into a toast using the activity's strings:
 * CODE_NULL_VIEW or CODE_EMPTY gives the must-not-be-empty message, CODE_INVALID gives the
 * password rule, and any other code shows nothing, so a passing field stays quiet.
 */
final class RegisterPasswordCallback implements ValidationCallback {
    RegisterPasswordCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    private final RegisterActivity activity;

    @Override
    public void onValidated(Validator validator, int code) {
        if (code == Validator.CODE_NULL_VIEW || code == Validator.CODE_EMPTY) {
            DateFormatter.toast(activity.getString(R.string.password_must_not_empty));
        }
        if (code == Validator.CODE_INVALID) {
            DateFormatter.toast(activity.getString(R.string.password_rule));
        }
    }
}
