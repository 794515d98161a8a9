/*
 * A BufferedOutputStream that can be pointed at a new underlying stream after it has been closed,
 * so one buffer can be reused across outputs. close must come before reuse, and reuse then swaps
 * in the new stream and empties the buffer.
 */
package valvovia;

import androidx.media3.common.util.Util;

import com.google.common.base.Preconditions;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ResettableBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ResettableBufferedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public ResettableBufferedOutputStream(java.io.OutputStream out, int size) {
        super(out, size);
    }

    public final void reuse(java.io.OutputStream out) {
        // Throws IllegalStateException while the stream is still open, so the pending bytes of an
        // open stream cannot be redirected.
        Preconditions.checkState(this.closed);
        this.out = out;
        // Discards any bytes left in the buffer, for example after a flush that failed.
        this.count = 0;
        this.closed = false;
    }

    @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Set first, so the stream counts as closed and reusable even if flushing or closing below
        // fails.
        this.closed = true;
        Throwable exception = null;
        try {
            flush();
        } catch (Throwable th) {
            exception = th;
        }
        try {
            this.out.close();
        } catch (Throwable th2) {
            if (exception == null) {
                exception = th2;
            }
        }
        // The underlying stream is closed even when flush failed. The first failure is rethrown
        // unchecked, and any later one is dropped.
        if (exception != null) {
            Util.sneakyThrow(exception);
        }
    }
}
