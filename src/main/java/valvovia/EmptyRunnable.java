/*
 * Runnable whose run only reads its stored code; reset and release are empty.
 */
package valvovia;

public final class EmptyRunnable implements Runnable {
    public final int code;

    public EmptyRunnable(int code) {
        this.code = code;
    }

    private final void reset() {
    }
    
    private final void release() {
    }


    @Override
    public final void run() {
        int n = this.code;
    }
}
