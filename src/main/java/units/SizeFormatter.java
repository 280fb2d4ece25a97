package units;

/**
 * File sizes for messages to the user.
 */
public final class SizeFormatter {

    private SizeFormatter() {
    }

    /**
     * Whole megabytes in a byte count, rounded down: 104857600 gives 100.
     */
    public static long toMegabytes(long bytes) {
        return bytes / 1024 / 1024;
    }
}
