/*
 * Package-private callback whose onValidated discards every result; it only stores the chain given
 * to its constructor.
 */
package com.github.melreria.qrscanner.validation.rule;

import com.github.melreria.qrscanner.validation.ValidationCallback;

class NoOpCallback implements ValidationCallback {
    final ValidationChain chain;

    NoOpCallback(ValidationChain chain) {
        this.chain = chain;
    }

    @Override
    public void onValidated(Validator validator, int code) {

    }
}
