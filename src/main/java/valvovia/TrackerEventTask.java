/*
 * Runnable holding a map, an event name, a label and a timestamp with an e0 instance; when run, it
 * passes all five to static e0.y when mode is 0, or to e0.u for any other mode.
 */
package valvovia;

import java.util.Map;

public final class TrackerEventTask implements Runnable {
   public final String eventName;
   public final String label;
   public final Map map;
   public final int mode;
   public final com.my.tracker.obfuscated.e0 tracker;
   public final long timestampMs;

   public TrackerEventTask(final com.my.tracker.obfuscated.e0 tracker, final Map map, final String eventName, final String label, final long timestampMs, final int mode) {
      this.mode = mode;
      this.tracker = tracker;
      this.map = map;
      this.eventName = eventName;
      this.label = label;
      this.timestampMs = timestampMs;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         com.my.tracker.obfuscated.e0.y(this.tracker, this.map, this.eventName, this.label, this.timestampMs);
         return;
      default:
         com.my.tracker.obfuscated.e0.u(this.tracker, this.map, this.eventName, this.label, this.timestampMs);
         return;
      }
   }
}
