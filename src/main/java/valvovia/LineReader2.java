/*
 * Reads lines one at a time, first from a queue of pending lines and then from a reader, holding
 * one looked-ahead line in current between hasNextLine and nextLine. Lines from the reader are
 * trimmed and blank ones skipped; queued lines are returned as they are.
 */
package valvovia;

import com.google.android.exoplayer2.util.Assertions;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.NoSuchElementException;

public final class LineReader2 {
    public final ArrayDeque<String> pending;
    public final BufferedReader reader;
    public String current;

    public LineReader2(ArrayDeque<String> pending, BufferedReader reader) {
        this.pending = pending;
        this.reader = reader;
    }

    public final boolean hasNextLine() throws IOException {
        if (current != null) {
            return true;
        }
        ArrayDeque<String> pending = this.pending;
        if (!pending.isEmpty()) {
            current = Assertions.checkNotNull(pending.poll());
            return true;
        }
        // For example, reader lines "  a ", "" and "b" give "a", then "b", then false once
        // readLine returns null.
        while (true) {
            current = reader.readLine();
            if (current == null) return false;
            current = current.trim();
            if (!current.isEmpty()) break;
        }
        return true;
    }

    public final String nextLine() throws IOException {
        if (!hasNextLine()) {
            throw new NoSuchElementException();
        }
        String result = current;
        current = null;
        return result;
    }
}
