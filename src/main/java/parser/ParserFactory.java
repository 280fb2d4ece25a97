package parser;

/**
 * Builds an Environment2 for the given grammar text.
 */
public interface ParserFactory {

    Environment2 create(String grammar);
}
