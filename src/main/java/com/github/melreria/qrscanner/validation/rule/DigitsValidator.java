/*
 * Passes when every character of the field text is a digit.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class DigitsValidator extends Validator {
    public DigitsValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    protected boolean validate() {
        return isDigits(view.getText().toString());
    }

    public static boolean isDigits(String s) {
        // The cast picks the CharSequence overload instead of recursing into this one.
        return isDigits((CharSequence) s);
    }

    /**
     * An empty sequence returns true; Character.isDigit also accepts non-ASCII digits, such as
     * Arabic-Indic ones.
     */
    public static boolean isDigits(CharSequence s) {
        int size = s.length();
        for (int i = 0; i < size; i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
