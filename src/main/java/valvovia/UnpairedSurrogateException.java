/*
 * Thrown for an unpaired surrogate; e.g. index 3 of 10 gives "Unpaired surrogate at index 3 of
 * 10".
 */
package valvovia;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
