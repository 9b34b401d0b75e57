/*
 * Accepts field text that reads as a Java-style number: optional sign, then 0x hex digits or a
 * decimal with optional point, exponent and type suffix. The scan tracks flags for digits seen,
 * decimal point and exponent, leaving the last character for a separate suffix check.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

public class NumericValidator extends Validator {

    public NumericValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    protected boolean validate() {
        return isNumeric(view.getText().toString());
    }

    public static boolean isNumeric(String s) {
        return isNumericString(s);
    }

    /**
     Returns true if the string holds a Java numeric value.
     Hex values after 0x and the 'd', 'f', 'l' suffixes are recognized.
     @param s String to analyze
     @return true if the string is a numeric value
     */
    public static boolean isNumericString(String s) {
        // s must be non-empty: charAt(0) throws on "", which passes() avoids by checking emptiness
        // first.
        int index = 0;
        int length = s.length();
        boolean numbers = false;

        // Check for a sign.
        if (s.charAt(0) == '-' || s.charAt(0) == '+') {
            index++;
        }

        // Check the next two characters for 0x, followed by hex digits
        if (length > index + 1 &&
                s.charAt(index) == '0' &&
                s.charAt(index + 1) == 'x') {
            // Only a lowercase x is taken as a hex prefix; "0X1F" falls through to the decimal
            // scan and fails on the X.
            index += 2;

            if (index == length) {
                // nothing follows 0x
                return false;
            }

            // Every remaining char must be a hex digit, so "-0x1F" passes and "0x1G" fails.
            for (int i = index; i < s.length(); i++) {
                if (s.charAt(i) >= '0' && s.charAt(i) <= '9' ||
                        s.charAt(i) >= 'a' && s.charAt(i) <= 'f' ||
                        s.charAt(i) >= 'A' && s.charAt(i) <= 'F') {
                    // this is valid so continue;
                    numbers = true;
                    continue;
                } else {
                    return false;
                }
            }
            return numbers;
        }

        int end = length - 1;
        boolean allowSigns = false;
        boolean hasDecPoint = false;
        boolean sawExp = false;
        // Normally stops before the last character so the suffix check below can inspect it.
        while (index < end ||
                (index < (end + 1) && allowSigns && !numbers)) {
            if (s.charAt(index) >= '0' && s.charAt(index) <= '9') {

                numbers = true;
                allowSigns = false;
            } else if (s.charAt(index) == '.') {

                if (hasDecPoint || sawExp) {

                    return false;
                } else {

                    hasDecPoint = true;
                }
            } else if (s.charAt(index) == 'e' || s.charAt(index) == 'E') {
                if (sawExp || !numbers) {

                    return false;
                } else {

                    // After e or E a sign may follow, as in "1e-5".
                    allowSigns = true;
                    sawExp = true;
                }
            } else if (s.charAt(index) == '+' || s.charAt(index) == '-') {

                if (allowSigns) {
                    // Clearing numbers forces at least one digit after the exponent sign.
                    numbers = false;
                    allowSigns = false;
                } else {

                    return false;
                }
            } else {

                return false;
            }

            index++;
        }

        if (index < s.length()) {
            if (s.charAt(index) >= '0' && s.charAt(index) <= '9') {
                // Trace "1e5": 1 sets numbers, e sets sawExp, the loop ends at 5, which is a
                // digit, so true.
                return true;
            } else if (s.charAt(index) == 'e' || s.charAt(index) == 'E') {


                return false;
            } else if (!allowSigns && (s.charAt(index) == 'd' || s.charAt(index) == 'D' ||
                    s.charAt(index) == 'f' || s.charAt(index) == 'F')) {

                // A d or f suffix counts only if a digit came before it, e.g. "-1.5f" is true.
                return numbers;
            } else if ((s.charAt(index) == 'l' || s.charAt(index) == 'L') && !sawExp) {

                return numbers;
            } else {


                return false;
            }
        } else {
            // Reached when no character is left, such as the lone sign "-", which gives false.
            return (!allowSigns && numbers);
        }
    }
}
