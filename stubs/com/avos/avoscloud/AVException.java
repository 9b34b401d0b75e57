// Stand-in for the LeanCloud SDK's AVException: the failure the in-memory back end throws; its
// message starts with LeanCloud's error code.
package com.avos.avoscloud;

public class AVException extends Exception {
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int MISSING_OBJECT_ID = 104;
    public static final int USERNAME_MISSING = 200;
    public static final int PASSWORD_MISSING = 201;
    public static final int USERNAME_TAKEN = 202;
    public static final int EMAIL_TAKEN = 203;
    public static final int USERNAME_PASSWORD_MISMATCH = 210;
    public static final int USER_DOESNOT_EXIST = 211;

    /**
     * Keeps the code only in the message, unlike the SDK's getCode.
     */
    public AVException(int code, String message) {
        super(code + ": " + message);
    }
}
