/*
 * Converts between byte arrays and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. A static initializer fills two lookup tables once. ENCODE_TABLE maps a 6-bit
 * value to its character, and DECODE_TABLE maps an ASCII character back to its 6-bit value or to
 * -1. encode walks the input three bytes at a time and pads the final group. decode strips
 * whitespace, checks each character against DECODE_TABLE and unpacks four characters into three
 * bytes, returning null for malformed input.
 */
package com.bl.aisphhcz.manager.pay;

public final class Base64Codec {

    private static final int BITS_PER_BYTE = 8;
    private static final int ASCII_SIZE = 128;
    private static final int BITS_16 = 16;
    private static final int QUARTET_SIZE = 4;
    private static final int BITS_PER_GROUP = 24;
    private static char PAD_CHAR;
    private static final int ALPHABET_SIZE = 64;
    private static final int NEGATIVE_LIMIT = -0x80;
    /**
     * Indexed by character code, so only codes below 128 are valid indices; isBase64Char checks c
     * < 128 before reading it.
     */
    private static byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    /**
     * Indexed by a 6-bit value 0..63, and every slot is filled by the static initializer.
     */
    private static char[] ENCODE_TABLE = new char[ALPHABET_SIZE];

    static {
        PAD_CHAR = '=';

        int i;
        // All ASCII codes are first marked invalid, so any character not assigned below decodes to
        // -1 and is rejected.
        for(i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }

        // 'A'..'Z' map to 0..25; for example 'T' (84) becomes 19.
        for(i = 90; i >= 65; --i) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        // 'a'..'z' map to 26..51.
        for(i = 122; i >= 97; --i) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }

        // '0'..'9' map to 52..61, and '+' and '/' below take 62 and 63.
        for(i = 57; i >= 48; --i) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        // The encode table is the inverse of the decode table above: 0..25 become 'A'..'Z', 26..51
        // become 'a'..'z' and 52..61 become '0'..'9'.
        for(i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }

        int j = 0;
        for(i = 26; i <= 51; ++i) {
            ENCODE_TABLE[i] = (char) (97 + j++);
        }

        int k = 0;
        for(i = 52; i <= 61; ++i) {
            ENCODE_TABLE[i] = (char) (48 + k++);
        }

        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;

    }

    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    /**
     * Returns null for null input, for a length that is not a multiple of four after whitespace
     * removal, for any character outside the alphabet, for padding anywhere but the end of the
     * last group, and for non-zero leftover bits in a padded group. If nothing remains after
     * whitespace removal, the result is an empty array.
     */
    public static byte[] decode(String in) {
        if(in == null) {
            return null;
        } else {
            char[] base64Data = in.toCharArray();
            // Whitespace is compacted in place in the char copy, and only the first len entries
            // are meaningful afterwards.
            int len = removeWhitespace(base64Data);
            if(len % 4 != 0) {
                return null;
            } else {
                int numberQuadruple = len / 4;
                if(numberQuadruple == 0) {
                    return new byte[0];
                } else {
                    // Sized for the unpadded case; padded endings copy into a shorter array
                    // instead.
                    byte[] decodedData = new byte[numberQuadruple * 3];
                    int k = 0;
                    byte[] octetTwo = null;

                    int i;
                    int j;

                    char d1;
                    // Every group except the last is decoded here, and the loop leaves i equal to
                    // numberQuadruple - 1, which the tail code uses as its offset.
                    for(i = 0; i < numberQuadruple - 1; ++i) {
                        j = i * 4;
                        char c1 = base64Data[j];
                        if (!isBase64Char(c1)) {
                            return null;
                        }
                        d1 = base64Data[j + 1];
                        if (!isBase64Char(d1)) {
                            return null;
                        }
                        char c3 = base64Data[j + 2];
                        if (!isBase64Char(c3)) {
                            return null;
                        }
                        char c4 = base64Data[j + 3];
                        if (!isBase64Char(c4)) {
                            return null;
                        }
                        byte byte1 = DECODE_TABLE[c1];
                        byte byte2 = DECODE_TABLE[d1];
                        byte byte3 = DECODE_TABLE[c3];
                        byte byte4 = DECODE_TABLE[c4];
                        // Four 6-bit values a, b, c, d pack into 24 bits: a plus b's top 2 bits,
                        // then b's low 4 plus c's top 4, then c's low 2 plus d, with the byte cast
                        // dropping higher bits. For "TWFu" (19, 22, 5, 46) this gives 77, 97, 110,
                        // which is "Man".
                        decodedData[k++] = (byte) (byte1 << 2 | byte2 >> 4);
                        decodedData[k++] = (byte) ((byte2 & 15) << 4 | byte3 >> 2 & 15);
                        decodedData[k++] = (byte) (byte3 << 6 | byte4);
                    }

                    // last quadruple may carry padding
                    j = i * 4;
                    // If either of the first two characters is outside the alphabet, control falls
                    // through to the final return null.
                    char d2 = base64Data[j];
                    if (isBase64Char(d2)) {
                        d1 = base64Data[j + 1];
                        if (isBase64Char(d1)) {
                            byte b1 = DECODE_TABLE[d2];
                            byte b2 = DECODE_TABLE[d1];
                            char c2 = base64Data[j + 2];
                            char c3 = base64Data[j + 3];
                            if (!isBase64Char(c2) || !isBase64Char(c3)) {
                                // Two pads mean one byte was encoded, so the low 4 bits of the
                                // second value must be zero; the result keeps the i*3 full bytes
                                // plus this one.
                                if (isPadChar(c2) && isPadChar(c3)) {
                                    if ((b2 & 15) != 0) {
                                        return null;
                                    } else {
                                        octetTwo = new byte[i * 3 + 1];
                                        System.arraycopy(decodedData, 0, octetTwo, 0, i * 3);
                                        // k equals i * 3 here, so the extra byte lands right after
                                        // the copied bytes.
                                        octetTwo[k] = (byte) (b1 << 2 | b2 >> 4);
                                        return octetTwo;
                                    }
                                } else if (!isPadChar(c2) && isPadChar(c3)) {
                                    byte byte3 = DECODE_TABLE[c2];
                                    if ((byte3 & 3) != 0) {
                                        return null;
                                    } else {
                                        octetTwo = new byte[i * 3 + 2];
                                        System.arraycopy(decodedData, 0, octetTwo, 0, i * 3);
                                        octetTwo[k++] = (byte) (b1 << 2 | b2 >> 4);
                                        octetTwo[k] = (byte) (byte3 >> 2 & 15 | (b2 & 15) << 4);
                                        return octetTwo;
                                    }
                                } else {
                                    return null;
                                }
                            } else {
                                // With no padding, the last group decodes as in the loop and the
                                // full-size array is returned.
                                byte byte6 = DECODE_TABLE[c2];
                                byte byte7 = DECODE_TABLE[c3];
                                decodedData[k++] = (byte) (b1 << 2 | b2 >> 4);
                                decodedData[k++] = (byte) ((b2 & 15) << 4 | byte6 >> 2 & 15);
                                decodedData[k++] = (byte) (byte7 | byte6 << 6);
                                return decodedData;
                            }
                        }
                    }
                    return null;
                }
            }
        }
    }


    /**
     * Only space, carriage return, line feed and tab count as whitespace, so other control
     * characters later fail isBase64Char.
     */
    private static boolean isWhitespace(char ch) {
        return ch == 32 || ch == 13 || ch == 10 || ch == 9;
    }

    /**
     * Shifts non-whitespace characters to the front of data, overwriting it, and returns how many
     * were kept; entries past that count are stale. Null input gives 0.
     */
    private static int removeWhitespace(char[] data) {
        if(data == null) {
            return 0;
        } else {
            int length = data.length;
            int ctr = 0;

            for(int i = 0; i < length; ++i) {
                if(!isWhitespace(data[i])) {
                    data[ctr++] = data[i];
                }
            }

            return ctr;
        }
    }


    /**
     * Also returns false for '=', because the padding character keeps its -1 entry.
     */
    private static boolean isBase64Char(char c) {
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    /**
     * Returns null for null input and "" for an empty array. Otherwise it produces 4 characters
     * per started group of 3 bytes: 1 byte gives 4 characters ending in "==", 2 bytes end in one
     * "=", and 4 bytes give 8 characters.
     */
    public static String encode(byte[] binaryData) {

        if(binaryData == null) {
            return null;
        } else {
            int lengthDataBits = binaryData.length * BITS_PER_BYTE;
            if(lengthDataBits == 0) {
                return "";
            } else {
                int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;
                int numberTriplets = lengthDataBits / BITS_PER_GROUP;
                int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
                char[] encodedData = new char[numberQuartet * QUARTET_SIZE];

                int encodedIndex = 0;
                int dataIndex = 0;

                byte d3;
                byte d4;
                byte d5;
                byte b3;
                for(int i = 0; i < numberTriplets; ++i) {
                    b3 = binaryData[dataIndex++];
                    d3 = binaryData[dataIndex++];
                    d4 = binaryData[dataIndex++];
                    byte val1 = (byte) (d3 & 15);
                    byte val2 = (byte) (b3 & 3);
                    // Java bytes are signed and >> copies the sign bit, so for a negative byte the
                    // XOR clears the sign-extended high bits, matching an unsigned shift. For
                    // example, 0xF0 (-16) >> 2 is ...FC, and XOR 192 gives 0x3C (60).
                    d5 = (b3 & -128) == 0 ? (byte) (b3 >> 2) : (byte) (b3 >> 2 ^ 192);
                    byte val3 = (d3 & -128) == 0 ? (byte) (d3 >> 4) : (byte) (d3 >> 4 ^ 240);
                    byte val4 = (d4 & -128) == 0 ? (byte) (d4 >> 6) : (byte) (d4 >> 6 ^ 252);
                    // The four indices are b3's top 6 bits, b3's low 2 with d3's top 4, d3's low 4
                    // with d4's top 2, and d4's low 6. "Man" (77, 97, 110) gives 19, 22, 5, 46,
                    // which is "TWFu".
                    encodedData[encodedIndex++] = ENCODE_TABLE[d5];
                    encodedData[encodedIndex++] = ENCODE_TABLE[val3 | val2 << 4];
                    encodedData[encodedIndex++] = ENCODE_TABLE[val1 << 2 | val4];
                    encodedData[encodedIndex++] = ENCODE_TABLE[d4 & 63];
                }

                // A single leftover byte fills one index and the top 2 bits of the next, whose low
                // 4 bits stay zero, followed by two pads.
                if(fewerThan24bits == 8) {
                    b3 = binaryData[dataIndex];
                    d5 = (byte) (b3 & 3);
                    d3 = (b3 & -128) == 0 ? (byte) (b3 >> 2) : (byte) (b3 >> 2 ^ 192);
                    encodedData[encodedIndex++] = ENCODE_TABLE[d3];
                    encodedData[encodedIndex++] = ENCODE_TABLE[d5 << 4];
                    encodedData[encodedIndex++] = PAD_CHAR;
                    encodedData[encodedIndex++] = PAD_CHAR;
                } else if(fewerThan24bits == 16) {
                    b3 = binaryData[dataIndex++];
                    // d5 first holds the second byte and is then overwritten below with b3's low 2
                    // bits.
                    d5 = binaryData[dataIndex];
                    d3 = (byte) (d5 & 15);
                    d4 = (d5 & -128) == 0 ? (byte) (d5 >> 4) : (byte) (d5 >> 4 ^ 240);
                    d5 = (byte) (b3 & 3);
                    byte val1 = (b3 & -128) == 0 ? (byte) (b3 >> 2) : (byte) (b3 >> 2 ^ 192);
                    encodedData[encodedIndex++] = ENCODE_TABLE[val1];
                    encodedData[encodedIndex++] = ENCODE_TABLE[d4 | d5 << 4];
                    encodedData[encodedIndex++] = ENCODE_TABLE[d3 << 2];
                    encodedData[encodedIndex++] = PAD_CHAR;
                }

                return new String(encodedData);
            }
        }
    }
}
