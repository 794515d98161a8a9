/*
 * Declares what a media codec wrapper exposes: the lifecycle calls start, flush, shutdown and
 * release, queuing of plain or encrypted input buffers, and parameter updates.
 */
package valvovia;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface CodecAdapter {

    void release();

    void flush();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);

    void shutdown();

    void start();
}
