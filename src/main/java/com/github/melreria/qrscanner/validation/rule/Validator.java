/*
 * Base for single-field rules: subclasses implement validate(), passes() adds an emptiness check
 * and exception guard, and ValidationChain reports results to the callback.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.text.TextUtils;
import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

import java.util.regex.Pattern;

public abstract class Validator {

    /**
     * Failure codes are negative and success is 0.
     */
    public static final int CODE_EMPTY = -1;
    public static final int CODE_INVALID = -2;
    public static final int CODE_NULL_VIEW = -3;
    public static final int CODE_OK = 0;

    protected EditText view;

    private ValidationCallback callback;

    public Validator(EditText view, ValidationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    protected abstract boolean validate();

    public boolean isEmpty(){
        return TextUtils.isEmpty(view.getText().toString());
    }

    protected boolean passes() {
        boolean valid = false;
        try {
            // The short-circuit means validate() only sees non-empty text; any exception,
            // including one from a null view, yields false.
            valid = !isEmpty() && validate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    protected ValidationCallback getCallback(){
        return callback;
    }

    public static boolean matchesRegex(String s, String pattern) {
        // Compiles the pattern on every call; matches() requires the whole string to match.
        return Pattern.compile(pattern)
                .matcher(s)
                .matches();
    }
}
