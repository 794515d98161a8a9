package valvovia;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        // Unchecked, so callers need not declare it.
        super(StringConcat.concatInts(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
