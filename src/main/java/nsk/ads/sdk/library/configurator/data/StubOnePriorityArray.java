/*
 * List of stubs for one quality and priority, with helpers that select stubs by showing state,
 * show count and duration without changing the list. filter and sortByDurationDescending return
 * new lists that hold the same StubLink objects, so marking a stub shown through a result also
 * changes it here. getShowCountListAscending gives the distinct show counts present, which callers
 * can walk from the least shown upward.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Массив Stub для конкретного приоритета и разрешения.
 */
public final class StubOnePriorityArray extends ArrayList<StubLink> {
  public StubOnePriorityArray() {}

  public StubOnePriorityArray(final Collection<? extends StubLink> copyFrom) { super(copyFrom); }

  /**
   * Returns the stored array when present, and otherwise a new detached empty array, so callers
   * never get null.
   */
  public static StubOnePriorityArray getStubOnePriorityArrayOrEmpty(
          @Nullable final StubOneQualityMap stabOneQualityMap,
          @Nullable final StubPriority priority) {
    if (stabOneQualityMap != null &&
        priority != null &&
        stabOneQualityMap.get(priority) != null) {
      return stabOneQualityMap.get(priority);
    }

    return new StubOnePriorityArray();
  }

  public static void resetShowedInStabOnePriorityArray(@Nullable final StubOnePriorityArray onePriorityArray) {
    if (onePriorityArray != null) {
      for (final StubLink stubLink : onePriorityArray) {
        stubLink.resetShowed();
      }
    }
  }

  /**
   * A list holding only null entries counts as empty.
   */
  public static boolean stabOnePriorityArrayIsNotEmpty(final StubOnePriorityArray stabOnePriorityArray) {
    if (stabOnePriorityArray == null) return false;
    for (final StubLink val : stabOnePriorityArray) {
      if (val != null) return true;
    }
    return false;
  }

  /**
   * Создаёт новый фильтрованный плейлист.
   * <p>
   * null - выключить фильтр
   */
  public StubOnePriorityArray filter(
      @Nullable final Boolean targetIsShowed,
      @Nullable final Integer targetShowCount,
      @Nullable final Double targetDuration,
      @Nullable final Integer targetMaxShowCount,
      @Nullable final Double maxDurationFor) {

    // A stub is kept only if every non-null criterion holds. Example: targetIsShowed false,
    // targetMaxShowCount 2 and maxDurationFor 30.0 keep stubs not shown this round, shown at most
    // twice and lasting at most 30 s.
    final StubOnePriorityArray stabOnePriorityArrayFiltered = new StubOnePriorityArray();
    for (final StubLink stubLink : this) {
      if (targetIsShowed != null && !targetIsShowed.equals(stubLink.isShowed()))
        continue;
      if (targetShowCount != null && !targetShowCount.equals(stubLink.getShowCount()))
        continue;
      // Duration is matched exactly through Double.equals, so 15.0 does not match 14.99.
      if (targetDuration != null && !targetDuration.equals(stubLink.getDuration()))
        continue;
      //Максимально возможный count показа
      if (targetMaxShowCount != null && targetMaxShowCount < stubLink.getShowCount())
        continue;
      if (maxDurationFor != null && maxDurationFor < stubLink.getDuration())
        continue;
      stabOnePriorityArrayFiltered.add(stubLink);
    }
    return stabOnePriorityArrayFiltered;
  }

  /**
   * возвращает весь список Integer значений по возрастанию.
   * режет до maxDuratiom - включительно.
   */
  public List<Integer> getShowCountListAscending(
      @Nullable final Double maxDuration,
      @Nullable final Boolean targetIsShowed) {

    final ArrayList<Integer> result = new ArrayList<>();
    // The MAX_VALUE sentinel means every count has a larger element to be inserted before, so the
    // inner loop always places it. The sentinel is removed before returning.
    result.add(Integer.MAX_VALUE);

    for (final StubLink stubLink : this) {
      // Showed stubs are skipped only when targetIsShowed is false; true or null does not filter
      // on the mark.
      if ((stubLink.isShowed() && targetIsShowed != null && !targetIsShowed) ||
          (maxDuration != null && stubLink.getDuration() > maxDuration)) {
        continue;
      }
      final Integer toCheck = stubLink.getShowCount();

      // Inserts the count before the first larger value in the sorted list. Example: counts 2, 0,
      // 2 give [2, MAX], then [0, 2, MAX]; the second 2 is already present, and the result is [0,
      // 2].
      for (int i = 0, sizeResult = result.size(); i < sizeResult; i++) {
        final Integer target = result.get(i);

        if (toCheck.equals(target)) {
          // уже есть, ничего не добавляем
          break;
        }

        if (toCheck < target) {
          // добавляем на нужную позицию
          result.add(i, toCheck);
          break;
        }
      }
    }

    result.remove(result.size() - 1); // в конце всегда Integer.MAX_VALUE

    return result;
  }

  /**
   * Возвращает новый экземпляр отсорт по DurationDesc
   */
  public StubOnePriorityArray sortByDurationDescending() {
    // Sorts a copy and leaves this list's order unchanged. Collections.sort is stable, so stubs of
    // equal duration keep their original order.
    final StubOnePriorityArray result = new StubOnePriorityArray(this);
    Collections.sort(result, new StubLink.DurationComparatorDescending());
    return result;
  }
}
