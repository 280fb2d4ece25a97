/*
 * Receives character ranges from a buffer, can be flushed, and reports whether it is valid.
 */
package parser;

public interface CharSink {


    void flush() throws ParseException;


    void write(char[] buffer, int offset, int length);


    boolean isValid();
}
