/*
 * Checked exception that carries only a message string.
 */
package valvovia;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
