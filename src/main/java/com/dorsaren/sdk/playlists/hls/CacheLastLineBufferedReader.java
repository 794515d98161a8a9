/*
 * Buffered reader that records the text it has read: each readLine appends the previous line and a
 * newline to cache, so a caller can rewrite lastLine before the next read and cache keeps the
 * rewritten text.
 */
package com.dorsaren.sdk.playlists.hls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class CacheLastLineBufferedReader extends BufferedReader {
    public String lastLine;
    public StringBuilder cache;

    public CacheLastLineBufferedReader(InputStreamReader inputStreamReader) {
        super(inputStreamReader);
        cache = new StringBuilder();
    }

    @Override
    public final String readLine() throws IOException {
        if (lastLine != null) {
            cache.append(lastLine);
            cache.append("\n");
        }

        lastLine = super.readLine();
        return lastLine;
    }
}
