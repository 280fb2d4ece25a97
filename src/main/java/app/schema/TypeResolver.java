/*
 * Resolves datatype names to Tokenizers, which may throw ParseException, and maps start tags to
 * reader States.
 */
package app.schema;

import com.ctc.wstx.shaded.msv_core.reader.State;
import com.ctc.wstx.shaded.msv_core.util.StartTagInfo;

import parser.ParseException;
import parser.Tokenizer;

public interface TypeResolver {
    Tokenizer getType(String name) throws ParseException;
    State resolve(StartTagInfo context);
}
