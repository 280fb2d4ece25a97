/*
 * Node view exposing attribute lookup, presence and value checks, and a base URI.
 */
package parser;

public interface Node {


    String attr(String key);


    boolean hasAttr(String key);


    boolean hasValue(String key);


    String getBaseUri();
}
