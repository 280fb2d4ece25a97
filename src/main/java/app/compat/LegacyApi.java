/*
 * Holds one static no-op method, marked as available since Kotlin 1.6.
 */
package app.compat;

import kotlin.SinceKotlin;

public final class LegacyApi {

    @SinceKotlin(version = "1.6")
    public static void invokeLegacy() {
        // Intentionally empty.
    }
}
