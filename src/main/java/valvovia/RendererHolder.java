package valvovia;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.metadata.MetadataRenderer;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import com.google.common.base.Preconditions;

/**
 * Manages a primary and an optional secondary media3 Renderer serving one rendererIndex, plus an
 * integer streamState and two reset-pending flags. A period holder's sampleStreams[rendererIndex]
 * is the stream each renderer is compared against. findRendererWithStream picks the renderer
 * already reading it, canReplaceStream decides whether a renderer may move on, and advanceRenderer
 * keeps, retires or re-targets a renderer. streamState values 2, 3 and 4 count as a transition,
 * and the value also gates which renderer some checks, advances and starts apply to.
 */
public final class RendererHolder {
    public boolean primaryNeedsReset;
    public final Renderer primaryRenderer;
    public final int rendererIndex;
    public boolean secondaryNeedsReset;
    public final Renderer secondaryRenderer;
    public int streamState;

    public RendererHolder(Renderer primaryRenderer, Renderer secondaryRenderer, int i) {
        this.primaryRenderer = primaryRenderer;
        this.rendererIndex = i;
        this.secondaryRenderer = secondaryRenderer;
        this.streamState = 0;
        this.primaryNeedsReset = false;
        this.secondaryNeedsReset = false;
    }

    public static boolean isActive(Renderer renderer) {
        // State 0 is Renderer.STATE_DISABLED, so any enabled or started renderer counts as active.
        return renderer.getState() != 0;
    }

    public static void signalStreamEnd(Renderer renderer, long j) {
        renderer.setCurrentStreamFinal();
        // A TextRenderer also gets j as the end position of its final stream.
        if (renderer instanceof TextRenderer) {
            ((TextRenderer) renderer).setFinalStreamEndPositionUs(j);
        }
    }

    public final void disableRenderer(Renderer renderer, RendererReadingState rendererReadingState) {
        Preconditions.checkState(this.primaryRenderer == renderer || this.secondaryRenderer == renderer);
        if (isActive(renderer)) {
            // If the shared reading state points at this renderer, its source and renderer are
            // cleared and fallbackActive is set before disabling.
            if (renderer == rendererReadingState.activeRenderer) {
                rendererReadingState.activeSource = null;
                rendererReadingState.activeRenderer = null;
                rendererReadingState.fallbackActive = true;
            }
            // A started renderer (state 2) is stopped first, since Renderer.disable is only
            // allowed from the enabled state.
            if (renderer.getState() == 2) {
                renderer.stop();
            }
            renderer.disable();
        }
    }

    public final int countActiveRenderers() {
        int i = isActive(this.primaryRenderer) ? 1 : 0;
        Renderer renderer = this.secondaryRenderer;
        return (renderer == null || !isActive(renderer)) ? i : i + 1;
    }

    /**
     * Returns whichever renderer already reads the holder's stream at rendererIndex, checking the
     * primary first; null for a null holder, an empty slot or no match.
     */
    public final Renderer findRendererWithStream(jP0 mediaPeriodHolder) {
        if (mediaPeriodHolder == null) {
            return null;
        }
        SampleStream[] sampleStreamArr = mediaPeriodHolder.sampleStreams;
        int i = this.rendererIndex;
        if (sampleStreamArr[i] == null) {
            return null;
        }
        Renderer renderer = this.primaryRenderer;
        if (renderer.getStream() == sampleStreamArr[i]) {
            return renderer;
        }
        Renderer renderer2 = this.secondaryRenderer;
        if (renderer2 == null || renderer2.getStream() != sampleStreamArr[i]) {
            return null;
        }
        return renderer2;
    }

    public final boolean canReplaceStream(jP0 mediaPeriodHolder, Renderer renderer) {
        // A null renderer, or one with no stream, can always take a new one.
        if (renderer == null) {
            return true;
        }
        SampleStream sampleStream = mediaPeriodHolder.sampleStreams[this.rendererIndex];
        if (renderer.getStream() == null) {
            return true;
        }
        // While still on this holder's stream, replacing is allowed once the stream is read to the
        // end, or when the period continues into a prepared next holder and the renderer is text
        // or metadata or has read past that holder's start; e.g. reading at 5,000,000 us with a
        // next start of 4,000,000 us qualifies.
        if (renderer.getStream() == sampleStream) {
            if (sampleStream == null) {
                return true;
            }
            if (renderer.hasReadStreamToEnd()) {
                return true;
            }
            jP0 nextHolder = mediaPeriodHolder.getNext();
            if (mediaPeriodHolder.info.continuesIntoNext && nextHolder != null && nextHolder.prepared) {
                if ((renderer instanceof TextRenderer) || (renderer instanceof MetadataRenderer)) {
                    return true;
                }
                if (renderer.getReadingPositionUs() >= nextHolder.getStartPositionUs()) {
                    return true;
                }
            }
        }
        jP0 nextHolder2 = mediaPeriodHolder.getNext();
        // Otherwise only a renderer whose stream already equals the next holder's slot may
        // replace.
        return nextHolder2 != null && nextHolder2.sampleStreams[this.rendererIndex] == renderer.getStream();
    }

    public final boolean isInStreamTransition() {
        int i = this.streamState;
        return i == 2 || i == 4 || i == 3;
    }

    public final boolean isSecondaryRendererActive() {
        int i = this.streamState;
        // In any other state the secondary must be non-null, or checkNotNull throws.
        return (i == 0 || i == 2 || i == 4) ? isActive(this.primaryRenderer) : isActive(Preconditions.checkNotNull(this.secondaryRenderer));
    }

    /**
     * true targets the primary, false the secondary; each is reset only while its pending flag is
     * set, and clearing the flag makes a repeat call do nothing.
     */
    public final void resetRenderer(boolean z) {
        if (z) {
            if (this.primaryNeedsReset) {
                this.primaryRenderer.reset();
                this.primaryNeedsReset = false;
                return;
            }
            return;
        }
        if (this.secondaryNeedsReset) {
            Preconditions.checkNotNull(this.secondaryRenderer).reset();
            this.secondaryNeedsReset = false;
        }
    }

    public final int advanceRenderer(Renderer renderer, jP0 mediaPeriodHolder, TrackSelectorResult trackSelectorResult, RendererReadingState rendererReadingState) throws ExoPlaybackException {
        // Returns 1 for a missing or disabled renderer, for the primary in states 2 or 4, and for
        // the secondary in state 3.
        if (renderer == null) {
            return 1;
        }
        if (renderer.getState() == 0) {
            return 1;
        }
        Renderer renderer2 = this.primaryRenderer;
        if (renderer == renderer2) {
            int i = this.streamState;
            if (i == 2) {
                return 1;
            }
            if (i == 4) {
                return 1;
            }
        }
        if (renderer == this.secondaryRenderer && this.streamState == 3) {
            return 1;
        }
        SampleStream stream = renderer.getStream();
        SampleStream sampleStream = mediaPeriodHolder.sampleStreams[this.rendererIndex];
        boolean streamChanged = stream != sampleStream;
        boolean rendererEnabled = trackSelectorResult.isRendererEnabled(this.rendererIndex);
        if (rendererEnabled && !streamChanged) {
            return 1;
        }
        // A final stream that has not ended yields 0. Once it has ended the renderer is disabled,
        // and also reset when its track is deselected or a transition is under way, and 1 is
        // returned.
        if (renderer.isCurrentStreamFinal()) {
            if (!renderer.isEnded()) {
                return 0;
            }
            disableRenderer(renderer, rendererReadingState);
            if (!rendererEnabled || isInStreamTransition()) {
                resetRenderer(renderer == renderer2);
            }
            return 1;
        }
        TrackSelection trackSelection = trackSelectorResult.selections[this.rendererIndex];
        // Builds the selected formats, or an empty array when there is no selection, then replaces
        // the stream using the holder's start position, offset and period id, and returns 3.
        Format[] formatArr = new Format[trackSelection != null ? trackSelection.length() : 0];
        for (int i2 = 0; i2 < formatArr.length; i2++) {
            formatArr[i2] = ((ExoTrackSelection) Preconditions.checkNotNull(trackSelection)).getFormat(i2);
        }
        renderer.replaceStream(formatArr, Preconditions.checkNotNull(mediaPeriodHolder.sampleStreams[this.rendererIndex]), mediaPeriodHolder.getStartPositionUs(), mediaPeriodHolder.getOffsetUs(), mediaPeriodHolder.info.periodId);
        return 3;
    }

    /**
     * Resets the primary if it is disabled and the secondary if present and disabled, each only
     * when its pending flag is set.
     */
    public final void updateResetFlags() {
        if (!isActive(this.primaryRenderer)) {
            resetRenderer(true);
        }
        Renderer renderer = this.secondaryRenderer;
        if (renderer == null || renderer.getState() != 0) {
            return;
        }
        resetRenderer(false);
    }

    /**
     * Starts at most one renderer: the primary when enabled (state 1) and streamState is not 4,
     * otherwise the secondary when present, enabled and streamState is not 3.
     */
    public final void startRenderers() throws ExoPlaybackException {
        Renderer renderer = this.primaryRenderer;
        int state = renderer.getState();
        int i = this.streamState;
        if (state == 1 && i != 4) {
            renderer.start();
            return;
        }
        Renderer renderer2 = this.secondaryRenderer;
        if (renderer2 == null || renderer2.getState() != 1 || i == 3) {
            return;
        }
        renderer2.start();
    }
}
