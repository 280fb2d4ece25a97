/*
 * Callback that associates a grammar Expression with a name.
 */
package app.schema;

import com.ctc.wstx.shaded.msv_core.grammar.Expression;

public interface GrammarBinder {
    void bind(Expression part, String name);
}
