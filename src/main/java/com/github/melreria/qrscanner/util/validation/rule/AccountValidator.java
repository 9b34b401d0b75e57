/*
 * Checks an EditText against Android's e-mail pattern, and hands the view and callback to the
 * Validator base class.
 */
package com.github.melreria.qrscanner.util.validation.rule;

import android.util.Patterns;
import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;
import com.github.melreria.qrscanner.validation.rule.Validator;

/**
 * The account is also the e-mail address, so it must be one. Empty text is invalid.
 */
public class AccountValidator extends Validator {

    public AccountValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    public boolean validate() {
        // The whole text must match the pattern, so leading or trailing spaces or extra words make
        // it invalid.
        return Patterns.EMAIL_ADDRESS.matcher(view.getText().toString()).matches();
    }
}
