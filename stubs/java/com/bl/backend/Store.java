// Stand-in for the app's backend (not available): what the server keeps while it runs: accounts
// (with their coin balance and spending), SMS codes it sent, cloud works and their progress, pay
// orders (never paid), uploads and the texts behind the voice/subtitle files it serves.
package com.bl.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    static final int NEW_ACCOUNT_COINS = 100;

    static final class User {
        String userid;
        String sid;
        String authType;
        String authName;
        String name = "";
        String sex = "m";
        String telephone = "";
        String qq = "";
        String weixin = "";
        String email = "";
        String photo = "";
        int coins = NEW_ACCOUNT_COINS;
        final long created = System.currentTimeMillis();
        /** VIP until this time (ms); no order is ever paid here, so only a test's own code sets it. */
        long vipUntil;
        boolean firstLogin = true;
        /** Banned for violations (only a test's own code sets it): the AI commands refuse it with code 406. */
        boolean banned;
        final List<Bill> bills = Collections.synchronizedList(new ArrayList<>());
        final List<Work> works = Collections.synchronizedList(new ArrayList<>());
        final List<Work> subtitleWorks = Collections.synchronizedList(new ArrayList<>());
    }

    static final class Bill {
        String billId;
        String type;
        String title;
        int coins;
        long time;
        String state = "0";
        Map<String, String> invoice;
    }

    /**
     * A cloud work: queued for a moment, then generating, then done; its result is made then.
     */
    static final class Work {
        String id;
        String taskName;
        String kind;
        String text;
        long created;
        String result;
        String cover;
        int width = 720;
        int height = 1280;
        boolean failed;

        /** 3 queued, 2 generating, 1 done, 0 failed. */
        int status() {
            if (failed) return 0;
            long age = System.currentTimeMillis() - created;
            if (age < 1000) return 3;
            if (age < 3000) return 2;
            return 1;
        }
    }

    /**
     * A film the server makes: each scene's words and the url of its picture, at a size, under the
     * url of its background music (null or empty: none) at a volume.
     */
    static final class Film {
        final List<String> words;
        final List<String> pictures;
        final int width;
        final int height;
        final String music;
        final double musicVolume;

        Film(List<String> words, List<String> pictures, int width, int height, String music, double musicVolume) {
            this.words = words;
            this.pictures = pictures;
            this.width = width;
            this.height = height;
            this.music = music;
            this.musicVolume = musicVolume;
        }
    }

    static final class Order {
        String outTradeNo;
        String userid;
        String productName;
        String fee;
        long created;
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> userByAuth = new ConcurrentHashMap<>();
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Texts of the voice and subtitle files, by file key. */
    final Map<String, String> texts = new ConcurrentHashMap<>();
    /** Local-composition tasks (field/key) and the text they were made from. */
    final Map<String, String> localTasks = new ConcurrentHashMap<>();
    /** Speech recognition tasks: id to the uploaded file's url. */
    final Map<String, String[]> asrTasks = new ConcurrentHashMap<>();
    final Map<String, Long> qrCodes = new LinkedHashMap<>();
    /** Videos the server edits from uploaded files: id to the ffmpeg filter graphs (tried in turn) and inputs. */
    final Map<String, String[][]> edits = new ConcurrentHashMap<>();
    /** Films the server makes from texts and storyboards, by id. */
    final Map<String, Film> films = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 100000 * 1000);

    String nextId() {
        return Long.toString(ids.incrementAndGet());
    }

    String newSid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The account of the request's base parameters, when its userid and sid match.
     */
    User userOf(com.google.gson.JsonObject base) {
        if (base == null) return null;
        String userid = Json.str(base, "userid");
        if (userid == null || userid.isEmpty()) return null;
        User user = users.get(userid);
        if (user == null) return null;
        String sid = Json.str(base, "sid");
        if (sid != null && !sid.isEmpty() && !sid.equals(user.sid)) return null;
        return user;
    }

    /**
     * Spends coins; false (and nothing spent) when the balance is short.
     */
    boolean spend(User user, int coins, String title) {
        if (user == null) return false;
        synchronized (user) {
            if (user.coins < coins) return false;
            user.coins -= coins;
            Bill bill = new Bill();
            bill.billId = nextId();
            bill.type = "2";
            bill.title = title;
            bill.coins = coins;
            bill.time = System.currentTimeMillis();
            user.bills.add(bill);
            return true;
        }
    }
}
