/*
 * Reads from an upstream source whose stream carries a metadata block after each fixed count of
 * payload bytes. read passes the payload through, strips each metadata block and hands the
 * non-empty ones to a listener. bytesUntilMetadata carries the countdown from one read call to the
 * next, so every read of one stream must go through this instance, in order. Headers, the URI and
 * transfer listeners go straight to the upstream.
 */
package valvovia;

import android.net.Uri;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Map;

public final class IcyDataSource implements DataSource {
    public final int metadataInterval;
    public final IcyMetadataListener metadataListener;
    /**
     * Reused one-byte buffer for each block's length byte, so no array is allocated per block.
     */
    public final byte[] singleByte;
    public final DataSource upstream;
    /**
     * Payload bytes left before the next length byte; 0 means the next read must consume a
     * metadata block first.
     */
    public int bytesUntilMetadata;

    public IcyDataSource(DataSource dataSource, int metadataInterval, IcyMetadataListener icyMetadataListener) {
        // A zero or negative interval would leave no payload between blocks.
        Preconditions.checkArgument(metadataInterval > 0);
        this.upstream = dataSource;
        this.metadataInterval = metadataInterval;
        this.metadataListener = icyMetadataListener;
        this.singleByte = new byte[1];
        this.bytesUntilMetadata = metadataInterval;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Preconditions.checkNotNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int remaining = this.bytesUntilMetadata;
        DataSource dataSource = this.upstream;
        if (remaining == 0) {
            byte[] lengthByte = this.singleByte;
            if (dataSource.read(lengthByte, 0, 1) == -1) {
                return -1;
            }
            // The length byte counts blocks of 16 bytes
            int metadataLength = (lengthByte[0] & 255) << 4;
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int position = 0;
                int toRead = metadataLength;
                // The upstream may return fewer bytes than asked for, so the loop reads until the
                // block is full. End of stream inside a block returns -1 and leaves the countdown
                // at 0.
                while (toRead > 0) {
                    int read = dataSource.read(metadata, position, toRead);
                    if (read == -1) {
                        return -1;
                    }
                    position += read;
                    toRead -= read;
                }
                // Strip trailing zero padding
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    metadataLength--;
                }
                if (metadataLength > 0) {
                    this.metadataListener.onIcyMetadata(new ParsableByteArray(metadata, metadataLength));
                }
            }
            // The countdown is reset only after the whole block has been consumed, including an
            // empty block whose length byte is 0.
            this.bytesUntilMetadata = this.metadataInterval;
        }
        // Capping the request at the countdown keeps a read from crossing into the next block.
        // With 100 bytes left, a request for 4096 returns at most 100.
        int bytesRead = dataSource.read(buffer, offset, Math.min(this.bytesUntilMetadata, length));
        // On -1 (end of stream) the countdown is left unchanged.
        if (bytesRead != -1) {
            this.bytesUntilMetadata -= bytesRead;
        }
        return bytesRead;
    }
}
