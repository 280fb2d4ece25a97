/*
 * Creates tokenizers for input text and opens named requests; either can fail with ParseException.
 */
package parser;

public interface Environment {


    Tokenizer getTokenizer(String input) throws ParseException;


    Request openRequest(String name) throws ParseException;
}
