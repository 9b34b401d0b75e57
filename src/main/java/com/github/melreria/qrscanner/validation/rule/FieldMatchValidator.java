/*
 * Passes when the field's text exactly equals a second field's text.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class FieldMatchValidator extends Validator {

    private EditText otherField;

    public FieldMatchValidator(EditText view, EditText otherField, ValidationCallback callback) {
        super(view, callback);
        this.otherField = otherField;
    }

    @Override
    protected boolean validate() {
        // Case-sensitive, untrimmed comparison; passes() checks only the first field for
        // emptiness.
        return view.getText().toString().equals(otherField.getText().toString());
    }


}
