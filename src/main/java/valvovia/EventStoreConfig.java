/*
 * Value object holding five storage limits, with equals, hashCode and toString covering the same
 * five fields. The constructor sets every field, so two configs built from equal arguments compare
 * equal and hash alike.
 */
package valvovia;

/**
 * Limits applied to stored events.
 */
public final class EventStoreConfig extends EventStoreConfigBase {

  public EventStoreConfig(
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long maxStorageSizeInBytes,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow) {
    super();
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof EventStoreConfigBase) {
      final EventStoreConfig that = (EventStoreConfig) object;
      // Each field is compared with ==, so the two long limits must match exactly, not just after
      // folding.
      return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes
          && this.loadBatchSize == that.loadBatchSize
          && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
          && this.eventCleanUpAge == that.eventCleanUpAge
          && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying the running hash by 1000003 and then XORing the field,
    // so swapping two same-typed values changes the result.
    int h = 1;
    h *= 1000003;
    long maxStorageSizeInBytes = this.maxStorageSizeInBytes;
    // A long is folded to an int by XORing its high and low halves; 4294967297 (0x100000001) folds
    // to 0, the same as the value 0.
    h ^= (int) (maxStorageSizeInBytes ^ (maxStorageSizeInBytes >>> 32));
    h *= 1000003;
    h ^= this.loadBatchSize;
    h *= 1000003;
    h ^= this.criticalSectionEnterTimeoutMs;
    h *= 1000003;
    long eventCleanUpAge = this.eventCleanUpAge;
    h ^= (int) (eventCleanUpAge ^ (eventCleanUpAge >>> 32));
    h *= 1000003;
    h ^= this.maxBlobByteSizePerRow;
    return h;
  }

  @Override
  public final String toString() {
    return "EventStoreConfig{"
        + "maxStorageSizeInBytes="
        + this.maxStorageSizeInBytes
        + ", loadBatchSize="
        + this.loadBatchSize
        + ", criticalSectionEnterTimeoutMs="
        + this.criticalSectionEnterTimeoutMs
        + ", eventCleanUpAge="
        + this.eventCleanUpAge
        + ", maxBlobByteSizePerRow="
        + this.maxBlobByteSizePerRow
        + "}";
  }

  public final int loadBatchSize;
  public final int criticalSectionEnterTimeoutMs;
  public final int maxBlobByteSizePerRow;
  public final long maxStorageSizeInBytes;
  public final long eventCleanUpAge;

}
