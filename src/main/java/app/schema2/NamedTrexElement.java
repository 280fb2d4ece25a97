package app.schema2;

import com.ctc.wstx.shaded.msv_core.grammar.O88_2;
import com.ctc.wstx.shaded.msv_core.grammar.Oo80O_2;
import com.ctc.wstx.shaded.msv_core.grammar.trex.Oo0_2;

public class NamedTrexElement extends Oo0_2 {
    private static final long serialVersionUID = 1L;
    public final String name;

    public NamedTrexElement( Oo80O_2 grammar, O88_2 loc, String name ) {
        // Passes grammar and loc straight to super and keeps a name that cannot change afterwards.
        super(grammar,loc);
        this.name = name;
    }
}
