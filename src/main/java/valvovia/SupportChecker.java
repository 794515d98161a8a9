/*
 * Single-method contract answering whether something is supported.
 */
package valvovia;

public interface SupportChecker {
    boolean isSupported();
}
