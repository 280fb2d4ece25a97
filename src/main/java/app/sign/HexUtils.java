/*
 * Converts a byte array to a lowercase hex string with two digits per byte.
 */
package app.sign;

import java.util.Locale;

public class HexUtils {
    public static String toHex(byte[] input) {
        StringBuffer hexString = new StringBuffer(input.length * 2);

        for(int i = 0; i < input.length; ++i) {
            byte aByte = input[i];
            // Negative bytes sign-extend to eight digits, so -1 gives ffffffff, which substring(6)
            // trims to ff. Values under 16 get a leading zero, so 10 becomes 0a.
            String hex = Integer.toHexString(aByte);
            if(hex.length() == 1) {
                hexString.append('0');
            } else if(hex.length() == 8) {
                hex = hex.substring(6);
            }

            hexString.append(hex);
        }

        return hexString.toString().toLowerCase(Locale.getDefault());
    }
}
