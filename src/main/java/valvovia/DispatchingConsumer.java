/*
 * Forwards each event, cast to yads.af, together with the stored owner and listener to one of two
 * static yads.kb0 methods.
 */
package valvovia;

public final class DispatchingConsumer implements yads.of1 {

    /**
     * 0 routes to kb0.a, and any other value routes to kb0.b.
     */
    public final int variant;

    public final yads.ye owner;

    public final yads.de2 listener;

    /**
     * The parameter type qn0 is assigned to a de2 field, so qn0 must be assignable to de2.
     */
    public DispatchingConsumer(yads.ye owner, yads.qn0 listener, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.listener = listener;
    }

    @Override // yads.of1
    public final void invoke(Object event) {
        int currentVariant = this.variant;
        yads.de2 listener = this.listener;
        yads.ye owner = this.owner;
        switch (currentVariant) {
            case 0:
                yads.kb0.a(owner, listener, (yads.af) event);
                return;
            default:
                yads.kb0.b(owner, listener, (yads.af) event);
                return;
        }
    }
}
