/*
 * Passes when the field holds the word true in any letter case.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class BooleanValidator extends Validator {
    public BooleanValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    protected boolean validate() {
        return isTrue(view.getText().toString());
    }

    public static boolean isTrue(String s) {
        // No trimming: "TRUE" passes but " true" fails.
        return s.toLowerCase().equals("true");
    }
}
