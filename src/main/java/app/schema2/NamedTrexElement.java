/*
 * Extends the MSV TREX element pattern, passing the name class and content expression to the
 * parent and keeping an extra immutable name string.
 */
package app.schema2;

import com.ctc.wstx.shaded.msv_core.grammar.Expression;
import com.ctc.wstx.shaded.msv_core.grammar.NameClass;
import com.ctc.wstx.shaded.msv_core.grammar.trex.ElementPattern;

public class NamedTrexElement extends ElementPattern {
    private static final long serialVersionUID = 1L;
    public final String name;

    public NamedTrexElement( NameClass grammar, Expression loc, String name ) {
        super(grammar,loc);
        this.name = name;
    }
}
