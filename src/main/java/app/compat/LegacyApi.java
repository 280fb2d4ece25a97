package app.compat;

import kotlin.u300788OO800_2;

public final class LegacyApi {

    /**
     * Calling invokeLegacy has no side effects and never throws.
     */
    @u300788OO800_2(version = "1.6")
    public static void invokeLegacy() {
        // Intentionally empty.
    }
}
