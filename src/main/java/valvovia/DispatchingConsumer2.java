/*
 * Forwards an event to one of four static handlers on yads.kb0, chosen by kind, and passes along
 * the owner and stage fixed at construction.
 */
package valvovia;

public final class DispatchingConsumer2 implements yads.of1 {
    public final int kind;
    public final yads.ye owner;
    public final int stage;

    public DispatchingConsumer2(yads.ye report, int stage, int kind) {
        this.kind = kind;
        this.owner = report;
        this.stage = stage;
    }

    @Override
    public final void invoke(Object event) {
        // Kinds 0, 1 and 2 map to d, b and c, and any other kind falls through to a. The event is
        // cast to yads.af, so any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                yads.kb0.d(this.owner, this.stage, (yads.af) event);
                return;
            case 1:
                yads.kb0.b(this.owner, this.stage, (yads.af) event);
                return;
            case 2:
                yads.kb0.c(this.owner, this.stage, (yads.af) event);
                return;
            default:
                yads.kb0.a(this.owner, this.stage, (yads.af) event);
                return;
        }
    }
}
