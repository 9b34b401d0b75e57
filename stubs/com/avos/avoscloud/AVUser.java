// Stand-in for the LeanCloud SDK's AVUser: a user of the in-memory back end (class "_User") with
// sign-up (unique username and e-mail), log-in (password checked), current user and log-out.
package com.avos.avoscloud;

public class AVUser extends AVObject {
    /**
     * Held only in this static field, so it is lost in a new process, while the SDK keeps the
     * logged-in user on the device across launches.
     */
    private static AVUser currentUser;
    String password;

    public AVUser() {
        super();
    }

    public static synchronized AVUser getCurrentUser() {
        return currentUser;
    }

    private static synchronized void changeCurrentUser(AVUser user) {
        currentUser = user;
    }

    public static AVUser logIn(String username, String password) throws AVException {
        AVUser user = LocalBackend.logIn(username, password);
        changeCurrentUser(user);
        return user;
    }

    public static void logOut() {
        changeCurrentUser(null);
    }

    /**
     * No mail server exists here: a request for a user's e-mail is recorded by LocalBackend.
     */
    public static void requestPasswordReset(String email) {
        LocalBackend.requestPasswordReset(email);
    }

    public void signUp() throws AVException {
        if (getUsername() == null || getUsername().isEmpty()) {
            throw new AVException(AVException.USERNAME_MISSING, "Username is missing or empty");
        }
        if (password == null || password.isEmpty()) {
            throw new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
        }
        save();
        changeCurrentUser(this);
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return getString("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }
}
