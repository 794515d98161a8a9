/*
 * Describes one stub video by id, URL and duration in seconds, and tracks how often it was handed
 * out. showCount only grows, while showed is a per-round mark that resetShowed clears. Callers can
 * therefore prefer stubs not yet shown this round and, among those, the least shown. The natural
 * ordering is by ascending duration; DurationComparatorDescending gives the reverse.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.NonNull;

import java.util.Comparator;

/**
 * Содержит ссылку на заглушку и все её характеристики.
 */
public class StubLink implements Comparable<StubLink> {
  private final int stubId;
  private final String url;
  private final double duration;
  private int showCount;
  private boolean showed;

  public StubLink(final int id, @NonNull final String urlString, final double durationSec) {
    this.stubId = id;
    this.url = urlString;
    this.duration = durationSec;
    this.showCount = 0;
    this.showed = false;
  }

  public static double getDuration2(final StubLink o) { return o.duration; }

  public double getDuration() { return duration; }

  public int getShowCount() { return showCount; }

  public int getStubId() { return stubId; }

  @NonNull
  public String getStubUrl() { return url; }

  /**
   * Does the same bookkeeping as show and also returns the URL, so fetching the link counts as one
   * showing.
   */
  @NonNull
  public String getUrlAndShow() {
    showCount++;
    showed = true;
    return url;
  }

  public boolean isShowed() { return showed; }

  public void resetShowed() {
    showed = false;
  }

  public void show() {
    showCount++;
    showed = true;
  }

  @Override
  public int compareTo(@NonNull final StubLink other) {
    return Double.compare(this.duration, other.duration);
  }

  @NonNull
  @Override
  public String toString() {
    return "StubLink{" + "id='" + stubId + '\'' + ", url=" + url +
           ", duration=" + duration + ", showCount=" + showCount +
           ", showed=" + showed + '}';
  }

  /**
   * Сортирует по убыванию длительности.
   */
  public static class DurationComparatorDescending implements Comparator<StubLink> {
    @Override
    public int compare(final StubLink o1, final StubLink o2) {
      // Negating Double.compare reverses the order: durations 10 and 30 sort as 30, then 10.
      return Double.compare(StubLink.getDuration2(o1), StubLink.getDuration2(o2)) * (-1);
    }
  }
}
