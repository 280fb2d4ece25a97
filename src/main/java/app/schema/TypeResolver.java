package app.schema;

import com.ctc.wstx.shaded.msv_core.reader.oO8u3007_2;

import parser.ParseException;
import parser.Tokenizer;

public interface TypeResolver {
    /**
     * A name that cannot be turned into a type fails with ParseException.
     */
    Tokenizer getType(String name) throws ParseException;
    oO8u3007_2 resolve(com.ctc.wstx.shaded.msv_core.util.o8u30070u3007_2 context);
}
