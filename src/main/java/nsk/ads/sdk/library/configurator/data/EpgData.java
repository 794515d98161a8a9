/*
 * Immutable pair of content category and theme strings describing video content, compared by
 * value. equals and hashCode go through Objects for both fields, so either field may be null.
 * toString prints both fields in a record-like form.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

/**
 * Данные EPG о контенте.
 *
 * @param contentCategory Категория видео
 * @param contentTheme Тема видео
 */
public final class EpgData implements Serializable {
  public EpgData(final String contentCategory, final String contentTheme) {
    this.contentCategory = contentCategory;
    this.contentTheme = contentTheme;
  }

  /**
   * Категория видео
   */
  private final String contentCategory;
  /**
   * Theme of the video; it may be null, since equals and hashCode tolerate null.
   */
  private final String contentTheme;

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) return true;
    if (obj == null || obj.getClass() != this.getClass()) return false;
    final EpgData that = (EpgData) obj;
    return Objects.equals(this.contentCategory, that.contentCategory) &&
        Objects.equals(this.contentTheme, that.contentTheme);
  }

  public String getContentCategory() { return contentCategory; }

  public String getContentTheme() { return contentTheme; }

  @Override
  public int hashCode() {
    return Objects.hash(contentCategory, contentTheme);
  }

  @NonNull
  @Override
  public String toString() {
    return "EpgData[" +
        "contentCategory=" + contentCategory + ", " +
        "contentTheme=" + contentTheme + ']';
  }
}
