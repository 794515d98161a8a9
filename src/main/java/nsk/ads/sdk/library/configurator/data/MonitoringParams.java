/*
 * Carries the seven values of a monitoring section as plain strings, fixed at construction and
 * exposed through getters. Nothing is parsed or checked here. Even adRequestNum, creativeNum and
 * isNoBanner stay text, and any conversion is left to callers.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.NonNull;

/**
 * Параметры из секции monitoring.
 */
public class MonitoringParams {
    /**
     * All seven parameters are Strings, so the compiler cannot catch swapped arguments; they must
     * be passed in the order shown.
     */
    public MonitoringParams(final String adCreativeBannerId,
                         final String adRequestNum,
                         final String creativeNum,
                         final String creativeSrcUrl,
                         final String creativeSrcType,
                         final String vastUrl,
                         final String isNoBanner) {
        this.adCreativeBannerId = adCreativeBannerId;
        this.adRequestNum = adRequestNum;
        this.creativeNum = creativeNum;
        this.creativeSrcUrl = creativeSrcUrl;
        this.creativeSrcType = creativeSrcType;
        this.vastUrl = vastUrl;
        this.isNoBanner = isNoBanner;
  }

  private final String adCreativeBannerId;

  private final String adRequestNum;

  private final String creativeNum;

  private final String creativeSrcUrl;

  private final String creativeSrcType;

  private final String vastUrl;

  /**
   * Kept as a String rather than a boolean; toString prints it without quotes, unlike the other
   * fields.
   */
  private final String isNoBanner;

  public String getAdCreativeBannerId() {
    return adCreativeBannerId;
  }

  public String getAdRequestNum() {
    return adRequestNum;
  }

  public String getCreativeNum() {
    return creativeNum;
  }

  public String getCreativeSrcType() {
    return creativeSrcType;
  }

  public String getCreativeSrcUrl() {
    return creativeSrcUrl;
  }

  public String getIsNoBanner() {
    return isNoBanner;
  }

  public String getVastUrl() {
    return vastUrl;
  }

  @NonNull
  @Override
  public String toString() {
    return "MonitoringParams {" +
        "adCreativeBannerId = '" + adCreativeBannerId + '\'' +
        ", adRequestNum = '" + adRequestNum + '\'' +
        ", creativeNum = '" + creativeNum + '\'' +
        ", creativeSrcUrl = '" + creativeSrcUrl + '\'' +
        ", creativeSrcType = '" + creativeSrcType + '\'' +
        ", vastUrl = '" + vastUrl + '\'' +
        ", isNoBanner = " + isNoBanner + '}';
  }
}
