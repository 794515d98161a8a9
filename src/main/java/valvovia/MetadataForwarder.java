/*
 * Receives each metadata batch as a MetadataOutput and passes it unchanged to DownloadHelper.e,
 * doing nothing else with it.
 */
package valvovia;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class MetadataForwarder implements MetadataOutput {
    @Override
    public final void onMetadata(final Metadata message) {
        DownloadHelper.e(message);
    }
}
