/*
 * Both read and close throw AssertionError, so any code path that reads from or closes this reader
 * fails at once.
 */
package valvovia;

import java.io.Reader;

public final class ThrowingReader extends Reader {
    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        throw new AssertionError();
    }

    @Override // java.io.Reader
    public final int read(char[] buffer, int offset, int length) {
        throw new AssertionError();
    }
}
