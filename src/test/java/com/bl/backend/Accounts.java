package com.bl.backend;

/**
 * For tests: an account's coin balance on the backend stand-in, and a ban for violations (which
 * only a moderator gives, never a request).
 */
public final class Accounts {
    private Accounts() {
    }

    public static int coins(String userid) {
        return user(userid).coins;
    }

    public static void ban(String userid) {
        user(userid).banned = true;
    }

    private static Store.User user(String userid) {
        Store.User user = Backend.store.users.get(userid);
        if (user == null) throw new IllegalStateException("no account " + userid);
        return user;
    }
}
