package parser;

/**
 * Builds an Environment for the given grammar text.
 */
public interface ParserFactory {

    Environment create(String grammar);
}
