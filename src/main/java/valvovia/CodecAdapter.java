package valvovia;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

/**
 * Codec lifecycle: start, queue plain or encrypted input, flush, set parameters, then release or
 * shut down.
 */
public interface CodecAdapter {

    void release();

    void flush();

    void queueInputBuffer(int i, int i2, int i3, long j, int i4);

    void queueSecureInputBuffer(int i, int i2, CryptoInfo cryptoInfo, long j, int i3);

    void setParameters(Bundle bundle);

    void shutdown();

    void start();
}
