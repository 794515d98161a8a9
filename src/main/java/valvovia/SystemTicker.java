package valvovia;

import com.google.common.base.Ticker;

/** A ticker that reads values from System.nanoTime(). */
public final class SystemTicker extends Ticker {
  @Override
  public long read() {
    // Only differences are meaningful, because nanoTime has no fixed origin.
    return System.nanoTime();
  }
}
