// Stand-in for the sign-in service behind the account (no sign-in exists in the app): nobody is
// signed in, so no user is ever an admin.
package com.elderex.search.user;

public class userController {
    public static boolean isAdmin() {
        return false;
    }
}
