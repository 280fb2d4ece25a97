/*
 * Emits tokens for nodes, resolves keys, compares values and tags, and creates character sinks per
 * node. It reports its state as one of four codes, 0 through 3.
 */
package parser;

public interface Tokenizer {


    int STATE_READING = 1;


    int STATE_DONE = 2;


    /**
     * START is numbered 0 even though it is declared after READING and DONE.
     */
    int STATE_START = 0;


    int STATE_ERROR = 3;


    void emit(String token, Node node) throws ParseException;


    boolean isFinished();


    CharSink createBuffer(Node node);


    int hashOf(Object value);


    boolean matchesValue(Object a, Object b);


    Object resolve(String key, Node node);


    boolean matchesTag(String name, Node target);


    int currentState();
}
