/*
 * Top level of a three-level stub store. A quality string maps to a StubOneQualityMap, which maps
 * a StubPriority to a StubOnePriorityArray of StubLink. The static helpers treat a null map as
 * empty and walk every level to reset showed marks, to test for any non-null stub, or to look for
 * a duration. The instance methods delegate to them with this map.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Мап всех заглушек.
 * String --> качество картинки.
 */
public final class StubMap extends HashMap<String, StubOneQualityMap> {
  public StubMap() { super(); }

  public static void resetShowedInStabMap(@Nullable final StubMap stubMap) {
    if (stubMap != null) {
      for (final Map.Entry<String, StubOneQualityMap> pairQoMap : stubMap.entrySet()) {
        StubOneQualityMap.resetShowedInStabOneQualityMap(pairQoMap.getValue());
      }
    }
  }

  public static boolean stabMapIsNotEmpty(final StubMap stubMap) {
    if (stubMap == null) return false;
    for (final Map.Entry<String, StubOneQualityMap> pairQoMap : stubMap.entrySet()) {
      if (StubOneQualityMap.stabOneQualityMapIsNotEmpty(pairQoMap.getValue())) {
        return true;
      }
    }
    return false;
  }

  /**
   * true - если duration присуствует в указанной instance Stub массиве.
   */
  public static boolean stabMapContainsDuration(final StubMap stubMap, final int inputDuration) {
    if (stubMap == null) return false;
    for (final Map.Entry<String, StubOneQualityMap> pairQonM : stubMap.entrySet()) {
      for (final Map.Entry<StubPriority, StubOnePriorityArray> pairPanAr : pairQonM.getValue().entrySet()) {
        for (final StubLink stubLink : pairPanAr.getValue()) {
          // Durations are rounded to the nearest whole second before comparing, so a 14.6 s stub
          // matches 15 and a 14.4 s stub matches 14.
          if (Math.round(stubLink.getDuration()) == inputDuration) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * An unknown or null quality yields a new empty map that is not stored, so adding to it leaves
   * this map unchanged.
   */
  public StubOneQualityMap getStubOneQualityMapOrEmpty(@Nullable final String definition) {
    return StubOneQualityMap.getStabOneQualityMapOrEmpty(StubMap.this, definition);
  }

  public void resetShowedInStabMap() {
    StubMap.resetShowedInStabMap(StubMap.this);
  }
}
