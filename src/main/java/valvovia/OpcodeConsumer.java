/*
 * Pairs an ee2 target with an action code and, when invoked, casts its argument to oe2 and passes
 * both to one static method of ao0 picked by that code.
 */
package valvovia;

import yads.ao0;
import yads.ee2;
import yads.oe2;
import yads.of1;

public final class OpcodeConsumer implements of1 {
    public final int action;
    public final ee2 target;

    public OpcodeConsumer(ee2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Codes do not follow letter order: 0 and 1 call h and i, 2 to 7 call a to f, and any
        // other code calls g.
        switch (this.action) {
            case 0:
                ao0.h(this.target, (oe2) obj);
                return;
            case 1:
                ao0.i(this.target, (oe2) obj);
                return;
            case 2:
                ao0.a(this.target, (oe2) obj);
                return;
            case 3:
                ao0.b(this.target, (oe2) obj);
                return;
            case 4:
                ao0.c(this.target, (oe2) obj);
                return;
            case 5:
                ao0.d(this.target, (oe2) obj);
                return;
            case 6:
                ao0.e(this.target, (oe2) obj);
                return;
            case 7:
                ao0.f(this.target, (oe2) obj);
                return;
            default:
                ao0.g(this.target, (oe2) obj);
                return;
        }
    }
}
