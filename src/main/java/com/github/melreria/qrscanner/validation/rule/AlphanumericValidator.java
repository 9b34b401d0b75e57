/*
 * Accepts field text consisting only of 6 to 22 ASCII letters or digits.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class AlphanumericValidator extends Validator {

    public AlphanumericValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    protected boolean validate() {
        return isAlphanumeric(view.getText().toString());
    }

    public static boolean isAlphanumeric(String s) {
        // Anchored pattern, so "abc12" fails for length and "abc 123" fails for the space.
        return Validator.matchesRegex(s, "^[A-Za-z0-9]{6,22}$");
    }
}
