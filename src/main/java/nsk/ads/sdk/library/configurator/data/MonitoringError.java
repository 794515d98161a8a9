/*
 * Holds a monitoring error as two strings, a title and an errorAdv text, fixed at construction and
 * printed by toString.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.NonNull;

/**
 * Ошибка мониторинга.
 */
public class MonitoringError {
  public MonitoringError(final String errorTitle, final String errorAdv) {
    this.errorTitle = errorTitle;
    this.errorAdv = errorAdv;
  }

  public String getErrorAdv() {
    return errorAdv;
  }

  public String getErrorTitle() {
    return errorTitle;
  }

  private final String errorTitle;
  private final String errorAdv;

  @NonNull
  @Override
  public String toString() {
    return "MonitoringError {" +
        "errorTitle = '" + errorTitle + '\'' +
        ", errorAdv = '" + errorAdv + '\'' +
        '}';
  }
}
