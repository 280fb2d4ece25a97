/*
 * Measures elapsed milliseconds: start stores the current time and stop replaces it with the
 * difference.
 */
package app.tracking;

public class Timer {

    private long millis;

    public void stop() {
        this.millis = System.currentTimeMillis() - this.millis;
    }

    public void start() {
        this.millis = System.currentTimeMillis();
    }

    public long getMillis() {
        return this.millis;
    }
}
