/*
 * Middle level of the stub store, mapping each StubPriority to its StubOnePriorityArray for one
 * picture quality. The static helpers treat null as empty, so lookups through StubMap can chain
 * without null checks. A missing quality or priority yields a new empty container instead of null.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Мап заглушек для КОНКРЕТНОГО разрешения.
 */
public final class StubOneQualityMap extends HashMap<StubPriority, StubOnePriorityArray> {

  public StubOneQualityMap() { super(); }

  public StubOneQualityMap(final int initialCapacity) { super(initialCapacity); }

  public static boolean stabOneQualityMapIsNotEmpty(@Nullable final StubOneQualityMap stabOneQualityMap) {
    if (stabOneQualityMap == null) return false;
    for (final Map.Entry<StubPriority, StubOnePriorityArray> pairStubMap : stabOneQualityMap.entrySet()) {
      if (StubOnePriorityArray.stabOnePriorityArrayIsNotEmpty(pairStubMap.getValue())) return true;
    }
    return false;
  }

  /**
   * Combines the lookup and the check: a quality absent from stubMap yields an empty map, and so
   * false.
   */
  public static boolean stabOneQualityMapIsNotEmpty(@Nullable final StubMap stubMap, @Nullable final String stubQuality) {
    return stabOneQualityMapIsNotEmpty(getStabOneQualityMapOrEmpty(stubMap, stubQuality));
  }

  public static StubOneQualityMap getStabOneQualityMapOrEmpty(
          @Nullable final StubMap stubMap,
          @Nullable final String stubQuality) {
    // The fresh empty map returned otherwise is not put into stubMap.
    if (stubMap != null && stubQuality != null && stubMap.get(stubQuality) != null) {
      return stubMap.get(stubQuality);
    }
    return new StubOneQualityMap();
  }

  public static void resetShowedInStabOneQualityMap(@Nullable final StubOneQualityMap stabOneQualityMap) {
    if (stabOneQualityMap != null) {
      for (final Map.Entry<StubPriority, StubOnePriorityArray> stabOneQualityMapEntry : stabOneQualityMap.entrySet()) {
        StubOnePriorityArray.resetShowedInStabOnePriorityArray(stabOneQualityMapEntry.getValue());
      }
    }
  }

  /**
   * return StubArray НЕ НУЛЛ.
   */
  public StubOnePriorityArray getStabOnePriorityArrayOrEmpty(@Nullable final StubPriority priority) {
    // A missing priority gives a new empty array that is not stored in this map.
    return StubOnePriorityArray.getStubOnePriorityArrayOrEmpty(StubOneQualityMap.this, priority);
  }
}
