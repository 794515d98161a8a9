package valvovia;

/** A timestamped value, ordered by its timestamp. */
public final class TimestampedValue implements Comparable {

  /** The timestamp of this value. */
  public final long timestamp;

  /** The value. */
  public final double value;

  public TimestampedValue(double value, long timestamp) {
    this.timestamp = timestamp;
    this.value = value;
  }

  /**
   * Orders by timestamp only, so two entries with different values but equal timestamps compare as
   * 0.
   */
  @Override
  public final int compareTo(Object other) {
    TimestampedValue otherValue = (TimestampedValue) other;
    return Long.compare(timestamp, otherValue.timestamp);
  }
}
