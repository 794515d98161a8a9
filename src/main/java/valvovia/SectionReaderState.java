/*
 * Bundles a stream reader, its timestamp adjuster and a 64-byte scratch bit array. The three flags
 * and lastTimestamp are not set by the constructor, so they start as false and 0 and stay public
 * and mutable.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class SectionReaderState {

  public final ElementaryStreamReader reader;
  public final TimestampAdjuster timestampAdjuster;

  public final ParsableBitArray bitArray;

  public boolean seenPayloadStart;
  public boolean discontinuity;

  public boolean seenKeyframe;
  public long lastTimestamp;

  public SectionReaderState(ElementaryStreamReader reader, TimestampAdjuster timestampAdjuster) {
    this.reader = reader;
    this.timestampAdjuster = timestampAdjuster;
    this.bitArray = new ParsableBitArray(new byte[64]);
  }
}
