/*
 * Percent-encodes a string as UTF-8 with URLEncoder, then rewrites the tokens that form encoding
 * treats differently. Spaces become %20, asterisks become %2A and tildes stay literal, and slashes
 * can optionally stay unescaped. One precompiled alternation pattern finds every token to rewrite
 * in a single left-to-right pass, and unmatched text is copied through unchanged.
 */
package app.sign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UrlEncoder {
    private static final Logger LOG = LoggerFactory.getLogger(UrlEncoder.class);
    private static final String ENCODING = "UTF-8";
    private static final Pattern ENCODE_PATTERN;

    public UrlEncoder() {
    }

    public static String encode(String url, boolean keepPathSlash) throws UnsupportedEncodingException {
        // A null input returns an empty string instead of throwing.
        if(url == null) {
            return "";
        } else {
            try {
                // URLEncoder emits + for a space, leaves * as is, and escapes ~ as %7E and / as
                // %2F, which is why exactly those four tokens are matched below.
                String encoded = URLEncoder.encode(url, ENCODING);
                Matcher matcher = ENCODE_PATTERN.matcher(encoded);
                StringBuffer buffer = new StringBuffer(encoded.length());

                while(matcher.find()) {
                    String replacement;
                    resolve:
                    {
                        replacement = matcher.group(0);
                        if("+".equals(replacement)) {
                            replacement = "%20";
                        } else if("*".equals(replacement)) {
                            replacement = "%2A";
                        } else if("%7E".equals(replacement)) {
                            replacement = "~";
                        } else {
                            // When keepPathSlash is false, %2F falls through with its own text as
                            // the replacement, so it stays encoded.
                            if(keepPathSlash) {
                                if("%2F".equals(replacement)) {
                                    replacement = "/";
                                    // Leaving the labelled block has the same effect as falling
                                    // out of it; the replacement is already set.
                                    break resolve;
                                }
                            }
                        }
                    }

                    // No replacement contains a dollar sign or a backslash, so appendReplacement
                    // copies each one literally. For example, a b/~ with keepPathSlash encodes to
                    // a+b%2F%7E and is rewritten to a%20b/~.
                    matcher.appendReplacement(buffer, replacement);
                }

                // Copies whatever follows the last match, or the whole string if nothing matched.
                matcher.appendTail(buffer);
                return buffer.toString();
            } catch (UnsupportedEncodingException ex) {
                // Logs the failure and rethrows it, so callers still see the exception.
                LOG.info("fail to encode url: ", ex.getMessage());
                throw ex;
            }
        }
    }

    static {
        // Pattern.quote is needed because + and * are regex metacharacters.
        ENCODE_PATTERN = Pattern.compile(Pattern.quote("+") + "|" + Pattern.quote("*") + "|" + Pattern.quote("%7E") + "|" + Pattern.quote("%2F"));
    }
}
