/*
 * Relays the outcome of a metadata retrieval task to its MetadataRetrieverInternal. A prepared
 * result is wrapped in a MetadataResult of the tracks and timeline and passed to set on
 * retriever.g. A failure is passed to setException on it instead. Both paths hold the lock of
 * retriever.e, so neither runs at the same time as other code synchronized on that object.
 */
package valvovia;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.base.Preconditions;

public final class MetadataRetrievalCallback implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener, MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retriever;

    public MetadataRetrievalCallback(MetadataRetrieverInternal metadataRetrieverInternal) {
        this.retriever = metadataRetrieverInternal;
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnFailureListener
    public void onFailure(Exception exc) {
        MetadataRetrieverInternal metadataRetrieverInternal = this.retriever;
        synchronized (metadataRetrieverInternal.e) {
            // A null retriever.g throws NullPointerException here, while the lock is still held.
            Preconditions.checkNotNull(metadataRetrieverInternal.g).setException(exc);
        }
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnPreparedListener
    public void onPrepared(TrackGroupArray trackGroupArray, Timeline timeline) {
        MetadataRetrieverInternal metadataRetrieverInternal = this.retriever;
        synchronized (metadataRetrieverInternal.e) {
            Preconditions.checkNotNull(metadataRetrieverInternal.g).set(new MetadataResult(trackGroupArray, timeline));
        }
    }
}
