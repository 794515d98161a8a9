package valvovia;

/**
 * Runnable that calls one of three static actions on a saved tracker object.
 * The {@code kind} value selects the action.
 */
public final class ActionRunnable implements Runnable {
    public final com.my.tracker.obfuscated.a_2 target;
    public final int kind;

    public ActionRunnable(com.my.tracker.obfuscated.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 select their own action. Any other value, not only 2, falls through to a.
        switch (kind) {
            case 0:
                com.my.tracker.obfuscated.a_2.c(target);
                return;
            case 1:
                com.my.tracker.obfuscated.a_2.d(target);
                return;
            default:
                com.my.tracker.obfuscated.a_2.a(target);
                return;
        }
    }
}
