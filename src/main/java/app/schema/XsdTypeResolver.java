/*
 * Adapts the XSD datatype library to the app's parser interfaces. getType finds a Datatype by name
 * in one shared vocabulary and wraps it in a DatatypeTokenizer, whose methods each forward to that
 * Datatype. resolve hands a start tag to the vocabulary's top-level reader state. Each
 * DatatypeException that is caught comes back as a ParseException with the same index and message.
 * Nodes reach the datatype through contextOf, which builds a fresh context on every call.
 */
package app.schema;

import com.ctc.wstx.shaded.msv.relaxng_datatype.Datatype;
import com.ctc.wstx.shaded.msv.relaxng_datatype.DatatypeException;
import com.ctc.wstx.shaded.msv.relaxng_datatype.DatatypeStreamingValidator;
import com.ctc.wstx.shaded.msv.relaxng_datatype.ValidationContext;
import com.ctc.wstx.shaded.msv_core.reader.State;
import com.ctc.wstx.shaded.msv_core.reader.datatype.xsd.XSDVocabulary;
import com.ctc.wstx.shaded.msv_core.util.StartTagInfo;

import java.io.Serializable;

import parser.CharSink;
import parser.Node;
import parser.ParseException;
import parser.Tokenizer;

/**
 * The XML Schema datatypes (namespace http://www.w3.org/2001/XMLSchema-datatypes) as a
 * TypeResolver: the library's XSD vocabulary, its datatypes seen through the app's parser
 * interfaces.
 */
public class XsdTypeResolver implements TypeResolver, Serializable {

    /**
     * Created with the resolver and reused by every getType and resolve call on it.
     */
    private final XSDVocabulary vocabulary = new XSDVocabulary();

    @Override
    public Tokenizer getType(String name) throws ParseException {
        try {
            return new DatatypeTokenizer(vocabulary.getType(name));
        } catch (DatatypeException e) {
            // The library's error index and message are kept, so callers still see where the value
            // failed.
            throw new ParseException(e.getIndex(), e.getMessage());
        }
    }

    @Override
    public State resolve(StartTagInfo context) {
        return vocabulary.createTopLevelReaderState(context);
    }

    /**
     * A Node read as the datatype's validation context.
     */
    private static ValidationContext contextOf(final Node node) {
        // A null node gives a null context, which is handed straight to the datatype.
        if (node == null) {
            return null;
        }
        // Each query is answered from the node. A prefix maps to the node's attribute of that
        // name. The base URI is the node's own. An unparsed entity is any name the node has as an
        // attribute, and a notation is any name the node has as a value.
        return new ValidationContext() {
            @Override
            public String resolveNamespacePrefix(String prefix) {
                return node.attr(prefix);
            }

            @Override
            public String getBaseUri() {
                return node.getBaseUri();
            }

            @Override
            public boolean isUnparsedEntity(String name) {
                return node.hasAttr(name);
            }

            @Override
            public boolean isNotation(String name) {
                return node.hasValue(name);
            }
        };
    }

    private static final class DatatypeTokenizer implements Tokenizer {
        private final Datatype datatype;

        DatatypeTokenizer(Datatype datatype) {
            this.datatype = datatype;
        }

        @Override
        public void emit(String token, Node node) throws ParseException {
            try {
                datatype.checkValid(token, contextOf(node));
            } catch (DatatypeException e) {
                throw new ParseException(e.getIndex(), e.getMessage());
            }
        }

        @Override
        public boolean isFinished() {
            return datatype.isContextDependent();
        }

        @Override
        public CharSink createBuffer(Node node) {
            // Each call creates its own streaming validator, so characters written to one buffer
            // never mix with another buffer's.
            final DatatypeStreamingValidator validator = datatype.createStreamingValidator(contextOf(node));
            return new CharSink() {
                @Override
                public void flush() throws ParseException {
                    try {
                        validator.checkValid();
                    } catch (DatatypeException e) {
                        throw new ParseException(e.getIndex(), e.getMessage());
                    }
                }

                @Override
                public void write(char[] buffer, int offset, int length) {
                    validator.addCharacters(buffer, offset, length);
                }

                @Override
                public boolean isValid() {
                    // Answers without throwing, unlike flush, which raises ParseException.
                    return validator.isValid();
                }
            };
        }

        @Override
        public int hashOf(Object value) {
            // Takes values made by resolve and follows the datatype's own value equality, as
            // matchesValue does.
            return datatype.valueHashCode(value);
        }

        @Override
        public boolean matchesValue(Object a, Object b) {
            return datatype.sameValue(a, b);
        }

        @Override
        public Object resolve(String key, Node node) {
            // The library's createValue gives null for a literal that is not valid, and that null
            // is returned as is.
            return datatype.createValue(key, contextOf(node));
        }

        @Override
        public boolean matchesTag(String name, Node target) {
            return datatype.isValid(name, contextOf(target));
        }

        @Override
        public int currentState() {
            return datatype.getIdType();
        }
    }
}
