package com.elderex.search.user;

/**
 * The signed-in user's account. The app has no sign-in, so no user is ever an admin.
 */
public class userController {
    public static boolean isAdmin() {
        return false;
    }
}
