/*
 * Runs validators in sequence and tracks whether all passed so far; check stops at the first
 * failure, while checkNow always runs and reports.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.text.TextUtils;

public class ValidationChain {

    private boolean valid = true;

    public ValidationChain check(Validator validator) {

        // Once invalid, later validators are neither run nor reported, so only the first failing
        // field gets a callback.
        if (valid) {
            int code;
            if (validator.view == null) {
                code = Validator.CODE_NULL_VIEW;
                valid = false;
            } else {
                try {
                    boolean passes = validator.passes();
                    code = passes ? Validator.CODE_OK : Validator.CODE_INVALID;
                    if (!passes) {
                        // A failure on empty text is reported as CODE_EMPTY rather than
                        // CODE_INVALID.
                        if (TextUtils.isEmpty(validator.view.getText().toString())) {
                            code = Validator.CODE_EMPTY;
                        }
                        valid = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    valid = false;
                    // Exceptions are reported as empty-field failures.
                    code = Validator.CODE_EMPTY;
                }
            }

            if (validator.getCallback() != null) {
                validator.getCallback().onValidated(validator, code);
            }
        }


        return this;
    }

    /**
     * Ignores the current state and the null-view check, and reports empty text as CODE_INVALID
     * since passes() folds it into false.
     */
    public ValidationChain checkNow(Validator validator) {
        int code;
        try {
            boolean passes = validator.passes();

            code = passes ? Validator.CODE_OK : Validator.CODE_INVALID;
            if (!passes) {
                valid = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            code = Validator.CODE_EMPTY;
            valid = false;
        }

        validator.getCallback().onValidated(validator, code);

        return this;
    }

    public boolean isValid() {
        return valid;
    }

    private void reset() {
        new ValidationChain()
                .check(new PhoneValidator(null, new NoOpCallback(this)));
    }
}
