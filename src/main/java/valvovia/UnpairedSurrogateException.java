package valvovia;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        // Unchecked, so callers need not declare it.
        super("Unpaired surrogate at index " + i + " of " + i2);
    }
}
