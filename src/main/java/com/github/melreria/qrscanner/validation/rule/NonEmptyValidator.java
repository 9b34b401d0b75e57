/*
 * Passes when the field has any text.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class NonEmptyValidator extends Validator {

    public NonEmptyValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    protected boolean validate() {
        // Through passes(), emptiness is rejected before this runs, so this returns true there.
        return !isEmpty();
    }
}
