/*
 * Parses a loaded response by reading its first line as text with the platform default charset,
 * and converts that xs:dateTime string to a Long through Util.parseXsDateTime. Any lines after the
 * first are ignored.
 */
package valvovia;

import android.net.Uri;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class XsDateTimeParser implements ParsingLoadable.Parser<Long> {
    @Override // androidx.media3.exoplayer.upstream.ParsingLoadable.Parser
    public Long parse(Uri uri, InputStream inputStream) throws IOException {
        return Long.valueOf(Util.parseXsDateTime(new BufferedReader(new InputStreamReader(inputStream)).readLine()));
    }
}
