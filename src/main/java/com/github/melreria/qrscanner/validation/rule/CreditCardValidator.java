/*
 * Validates card numbers by character set, then 13 to 19 digit length, then the Luhn checksum.
 */
package com.github.melreria.qrscanner.validation.rule;

import android.widget.EditText;

import com.github.melreria.qrscanner.validation.ValidationCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardValidator extends Validator {

    public CreditCardValidator(EditText view, ValidationCallback callback) {
        super(view, callback);
    }

    @Override
    protected boolean validate() {
        return isValidCardNumber(view.getText().toString());
    }

    public static boolean isValidCardNumber(String cardNumString) {
        // digits, spaces and dashes only
        Pattern pattern=Pattern.compile("[\\d -]*");
        Matcher matcher=pattern.matcher(cardNumString);
        if( !matcher.matches() ){
            return false;
        }
        // Drop spaces and dashes so only the digits are counted and summed.
        cardNumString = cardNumString.replaceAll("\\D","");

        int length = cardNumString.length();

        // Card number should be between 13 and 19 digits long
        if(13 > length || 19 < length){
            return false;
        }

        return passesLuhn(cardNumString, length);
    }

    /**
     * Caller guarantees digits only and that length matches the string.
     */
    private static boolean passesLuhn(String cardNumString, int length) {
        // Luhn algorithm
        boolean isOdd = true;
        int oddSum = 0;
        int evenSum = 0;

        // Walks from the rightmost digit; that one and every second digit leftward are added as
        // is.
        for(int i = length - 1; i >= 0; i--){
            int digit = Integer.parseInt(String.valueOf(cardNumString.charAt(i)), 10);

            if (isOdd) {
                oddSum += digit;
            } else {
                // Adds the digit sum of 2*digit: for 7, 7/5 + 14%10 = 1 + 4 = 5; digits 0 to 4
                // give digit/5 = 0.
                evenSum += digit / 5 + (2 * digit) % 10;
            }
            isOdd = !isOdd;
        }

        return ((oddSum + evenSum) % 10) == 0;
    }

}
