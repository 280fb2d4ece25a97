package com.bl.backend;

/**
 * For tests: makes an account a member on the backend stand-in for some days (no payment there
 * ever does), as a member a user would be.
 */
public final class Members {
    private Members() {
    }

    public static void grant(String userid, int days) {
        Store.User user = Backend.store.users.get(userid);
        if (user == null) throw new IllegalStateException("no account " + userid);
        user.vipUntil = System.currentTimeMillis() + days * 24L * 3600 * 1000;
    }
}
