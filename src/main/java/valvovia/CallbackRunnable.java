package valvovia;

/**
 * Callback that passes the saved owner and argument to one of two static
 * methods of the owner's class, selected by {@code kind}.
 */
public final class CallbackRunnable implements yads.n6 {
    public final int kind;
    public final yads.v6 owner;
    public final yads.wa1 arg;

    public CallbackRunnable(yads.v6 owner, yads.wa1 event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = event;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                yads.v6.b(owner, arg);
                break;
            default:
                yads.v6.a(owner, arg);
                break;
        }
    }
}
