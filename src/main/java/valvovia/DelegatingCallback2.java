/*
 * Forwards each event to one of two static dispatch routines, chosen by kind, along with the
 * report target and tag fixed at construction.
 */
package valvovia;

public final class DelegatingCallback2 implements yads.ResultConsumer {
    public final int kind;
    public final yads.ReportTarget owner;
    public final String tag;

    public DelegatingCallback2(yads.ReportTarget reportTarget, String tag, int kind) {
        this.kind = kind;
        this.owner = reportTarget;
        this.tag = tag;
    }

    @Override // yads.ResultConsumer
    public final void invoke(Object event) {
        // Kind 0 uses dispatch and every other value uses dispatchAlternate; the event must be an
        // EventData, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                yads.EventDispatch.dispatch(owner, tag, (yads.EventData) event);
                return;
            default:
                yads.EventDispatch.dispatchAlternate(owner, tag, (yads.EventData) event);
                return;
        }
    }
}
