/*
 * Receives each checked validator with its result, one of the Validator CODE_ constants.
 */
package com.github.melreria.qrscanner.validation;

import com.github.melreria.qrscanner.validation.rule.Validator;

public interface ValidationCallback {
    void onValidated(Validator validator, int code);
}
