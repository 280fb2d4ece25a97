/*
 * Kotlin inline-only bitwise helpers for byte and short. Each private method widens its operands
 * to int, applies and, or, xor or inversion, and casts the result back, which drops the high bits.
 */
package app.meta;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class BitOpsKt {
    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final short xorShort(short a, short b) {
        return (short)(a ^ b);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final short invertShort(short a) {
        // Inversion flips every bit of the widened int and the cast keeps the low 16, so
        // invertShort(0) is -1 and invertShort(0x7FFF) is -32768.
        return (short)(~a);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final short andShort(short a, short b) {
        return (short)(a & b);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final byte invertByte(byte a) {
        return (byte)(~a);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final short orShort(short a, short b) {
        return (short)(a | b);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final byte orByte(byte a, byte b) {
        // Sign extension before the or does no harm: orByte(-128, 1) computes 0xFFFFFF80 | 1 =
        // 0xFFFFFF81, which casts back to -127.
        return (byte)(a | b);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final byte xorByte(byte a, byte b) {
        return (byte)(a ^ b);
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.1"
    )
    private static final byte andByte(byte a, byte b) {
        return (byte)(a & b);
    }
}
