/*
 * Accepts an 11-digit number starting with 1.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class PhoneValidator extends Validator {

    public PhoneValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    public boolean validate() {
        return isPhoneNumber(view.getText().toString());
    }

    public static boolean isPhoneNumber(String s) {
        // Whole-string match: "13800138000" passes; spaces, dashes, a plus prefix or a 12th digit
        // make it fail.
        return Validator.matchesRegex(s, "^1\\d{10}$");
    }

}
