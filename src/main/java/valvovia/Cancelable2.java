/*
 * Contract for work that reports readiness and can be cancelled.
 */
package valvovia;

public interface Cancelable2 {
    boolean isReady();

    void cancel();
}
