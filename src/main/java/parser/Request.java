/*
 * Takes key-value settings scoped to a node, then executes to produce a tokenizer.
 */
package parser;

public interface Request {


    void setValue(String key, String value, Node scope) throws ParseException;


    Tokenizer execute() throws ParseException;
}
