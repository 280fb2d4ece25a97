package app.schema;

import com.ctc.wstx.shaded.msv_core.grammar.O88_2;

public interface GrammarBinder {
    /**
     * Binds the given grammar part under the given name.
     */
    void bind(O88_2 part, String name);
}
