/*
 * Stream helpers that read input fully into memory. readString decodes UTF-8 text, and
 * copyAndReadString buffers the bytes and returns both a fresh stream and the decoded text.
 */
package com.dorsaren.sdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class Utils {

    public static final String UTF_8 = "UTF-8";

    public static String readString(InputStream is) {
        final char[] buffer = new char[1024];
        final StringBuilder out = new StringBuilder();
        Reader in = new InputStreamReader(is, Charset.forName(UTF_8));
        try {
            int rsz;
            // Reading stops at end of stream. Any exception also stops it, and the text read so
            // far is returned.
            while ((rsz = in.read(buffer, 0, buffer.length)) > 0) {
                out.append(buffer, 0, rsz);
            }

        } catch (Exception e) {
            /* ignored */
        }

        return out.toString();
    }

    public static InputStreamCopy copyAndReadString(InputStream is) {

        final int bufferSize = 1024;
        final byte[] buffer = new byte[bufferSize];
        final ByteArrayOutputStream os1 = new ByteArrayOutputStream();
        final ByteArrayOutputStream os2 = new ByteArrayOutputStream();

        // An exception during reading is swallowed, so the result holds only the bytes read before
        // it.
        try {
            while (true) {
                int rsz = is.read(buffer, 0, buffer.length);
                if (rsz <= 0) break;
                os1.write(buffer, 0, rsz);
                // The same bytes go to two buffers, so one can be decoded while the other is
                // returned unread.
                os2.write(buffer, 0, rsz);
            }
        } catch (Exception e) {
            /* ignored */
        }

        InputStream inputStream1 = new ByteArrayInputStream(os1.toByteArray());
        InputStream inputStream2 = new ByteArrayInputStream(os2.toByteArray());

        String text = Utils.readString(inputStream2);

        InputStreamCopy isc = new InputStreamCopy();
        isc.stream = inputStream1;
        isc.text = text;

        return isc;
    }

}
