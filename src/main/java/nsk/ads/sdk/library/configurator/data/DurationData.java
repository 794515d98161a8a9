/*
 * Immutable triple of a duration, a block id and an onAir string, compared by all three fields.
 * equals requires the same runtime class and compares the string with onAir.equals. hashCode
 * combines the same three fields, so equal instances produce equal hashes.
 */
package nsk.ads.sdk.library.configurator.data;

import java.util.Objects;

public class DurationData {
  private final long duration;
  private final long blockId;
  private final String onAir;

  public DurationData(final long duration, final long blockId, final String onAir) {
    this.duration = duration;
    this.blockId = blockId;
    this.onAir = onAir;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final DurationData that = (DurationData) obj;
    return (this.duration == that.duration) && (this.blockId == that.blockId) && this.onAir.equals(that.onAir);
  }

  public long getBlockId() { return this.blockId; }

  public long getDuration() { return this.duration; }

  public String getOnAir() { return this.onAir; }

  @Override
  public int hashCode() { return Objects.hash(this.duration, this.blockId, this.onAir); }

  @Override
  public String toString() {
    return "DurationData{" + "durationStr='" + this.duration + '\'' + ", blockId='" + this.blockId + '\'' + ", onAir='" + this.onAir + '\'' + '}';
  }
}
