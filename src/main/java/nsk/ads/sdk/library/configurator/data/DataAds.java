/*
 * Builds, from a source map of ad lists keyed by AdType, a copy for one screen kind. In the copy,
 * each kept Ad's link already has the static SDK parameters, and the Everest parameters when
 * given, filled in. Ads are then served by type and position. The constructor filters by screen
 * kind and renumbers positions. getUrl later applies the request's own placeholders from a
 * VastUrlData on top of the stored link. Each copied Ad starts with no available calls, so
 * resetAdTypeCountAvailable must run for a type before isAdTypeHaveAvailableAds can report true or
 * provideOneCall can succeed.
 */
package nsk.ads.sdk.library.configurator.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;

import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;

/**
 * Хранит рекламу, уже подготовленные ссылки
 */
public final class DataAds implements Serializable {
  /**
   * Filtered copy built in the constructor; the source map passed in is only read, and its Ad
   * objects are not reused.
   */
  private final AdsMap adsMap;

  /**
   * Копирует рекламу, разрешённую для данного типа экрана, с подставленными параметрами в ссылках.
   */
  public DataAds(@NonNull final AdsMap adsMap,
                 @NonNull final GlobalParamsSdk gpsdk,
                 final EverestParams everestParams,
                 @Nullable final Boolean isBigScreen) {
    this.adsMap = new AdsMap();

    // Every source type gets an entry in the copy, even if no ad survives the filter; in that case
    // its list is empty.
    final ArrayList<AdType> keys = new ArrayList<>(adsMap.keySet());
    for (int i = 0; i < keys.size(); i++) {
      final AdType adType = keys.get(i);
      final AdList adsListTo = adsMap.get(adType);
      final AdList adsListFrom = new AdList();

      for (int j = 0; j < adsListTo.size(); j++) {
        final Ad ad = adsListTo.get(j);
        // A null isBigScreen is treated like false, so it selects mobile-allowed ads. Example:
        // from A (mobile only), B (big screen only) and C (both), a null isBigScreen keeps A and
        // C.
        if (Boolean.TRUE.equals(isBigScreen) && ad.isBigScreenAllowed()
                || !Boolean.TRUE.equals(isBigScreen) && ad.isMobileAllowed()) {
          // The position is the new list's size before adding, so kept ads are renumbered 0, 1, 2
          // without gaps. In the example above, A gets 0 and C gets 1 although C was third in the
          // source. The call limit is copied, but the availability counter and the failure flag
          // start fresh.
          adsListFrom.add(new Ad(replaceParamsInAdUrl(ad.getLink(), gpsdk, everestParams),
                  ad.getVastId(),
                  ad.getCategory(),
                  adsListFrom.size(), // position
                  ad.getCallLimit(),
                  ad.getSellerId(),
                  ad.isBigScreenAllowed(),
                  ad.isMobileAllowed()));
        }
      }
      this.adsMap.put(adType, adsListFrom);
    }
  }

  /**
   * Takes the stored link at the request's position and applies each placeholder pair in order, so
   * a later pair can rewrite text produced by an earlier one. Each key is used as a
   * case-insensitive regular expression, while each value is quoted so that a $ or a backslash in
   * it is inserted literally.
   */
  private static String getUrlWithReplacedPlaceholders(final VastUrlData vastUrlData, final AdList listFrom) {
    // Get url
    String url = listFrom.get(vastUrlData.getPosition()).getLink();

    // Replace custom placeholders
    if (!vastUrlData.getParamsForPlaceholder().isEmpty()) {
      for (int i = 0; i < vastUrlData.getParamsForPlaceholder().size(); i++) {
        final String key = vastUrlData.getParamsForPlaceholder().keyAt(i);
        final String val = vastUrlData.getParamsForPlaceholder().valueAt(i);
        url = url.replaceAll("(?i)" + key, Matcher.quoteReplacement(val)); // (?i) = игнорировать регистр
      }
    }

    return url;
  }

  /**
   * Заменяет заготовленные place holders в ссылке на реальные значения.
   */
  @NonNull
  private String replaceParamsInAdUrl(@NonNull final String adUrl,
                                      @NonNull final GlobalParamsSdk gpsdk,
                                      final EverestParams ep) {
    // Static parameters are replaced first, so they are filled in even when Everest parameters are
    // absent.
    String formatedAdUrl = TrackerHash.replaceStaticParams(adUrl, gpsdk);

    if (ep == null) {
      // Без Everest параметров заменяются только статические параметры.
      return formatedAdUrl;
    }

    // Every occurrence of each {{NAME}} is replaced, whatever its case. REFERER_DOMAIN and
    // VALVORO_SLUG both get the slug. AD_VID comes from the global SDK parameters, not from
    // Everest.
    formatedAdUrl = formatedAdUrl
        .replaceAll("(?i)\\{\\{VITRINA_UID\\}\\}",          ep.getValvoroUid())
        .replaceAll("(?i)\\{\\{REFERER_DOMAIN\\}\\}",       ep.getValvoroSlug())
        .replaceAll("(?i)\\{\\{VITRINA_SLUG\\}\\}",         ep.getValvoroSlug())
        .replaceAll("(?i)\\{\\{SDK_VERSION\\}\\}",          ep.getValvoroSdkVersion())
        .replaceAll("(?i)\\{\\{CHANNEL_SLUG\\}\\}",         ep.getChannelSlug())
        .replaceAll("(?i)\\{\\{CONTRACTOR_PROJECT_ID\\}\\}",ep.getContractorProjectId())
        .replaceAll("(?i)\\{\\{CONTRACTOR_SEASON_ID\\}\\}", ep.getContractorSeasonId())
        .replaceAll("(?i)\\{\\{CONTRACTOR_CATEGORY_ID\\}\\}",ep.getContractorCategoryId())
        .replaceAll("(?i)\\{\\{REN_EXT_OR_INT\\}\\}",       ep.getRenExtOrInt())
        .replaceAll("(?i)\\{\\{AD_VID\\}\\}",               gpsdk.getGaid())
        .replaceAll("(?i)\\{\\{APPBUNDLE\\}\\}",            ep.getPackageName())
        .replaceAll("(?i)\\{\\{DEVICE_VENDOR\\}\\}",        ep.getDeviceVendor())
        .replaceAll("(?i)\\{\\{DEVICE_MODEL\\}\\}",         ep.getDeviceModel())
        .replaceAll("(?i)\\{\\{USER_OS_VER_MAJOR\\}\\}",    ep.getUserOsVer())
    ;

    return formatedAdUrl;
  }

  /**
   * Возвращает рекламу данного типа по позиции или null.
   */
  @Nullable
  public Ad getAd(@NonNull final AdType adType, @Nullable final Integer pos) {
    // Returns null when the type has no list, pos is null, or pos is at or beyond the list size.
    // With a list of 3, pos 2 returns the last ad and pos 3 returns null.
    final AdList ads = this.adsMap.get(adType);
    if (ads != null && pos != null && pos < ads.size()) {
      return ads.get(pos);
    }
    return null;
  }

  public int getAdListSize(@NonNull final AdType adType) {
    final AdList ads = this.adsMap.get(adType);
    if (ads == null) {
      return 0;
    }
    return ads.size();
  }

  /**
   * Возвращает ссылку с подставленными параметрами или пустую строку, если для типа рекламы нет списка.
   *
   * @param vastUrlData
   * @return URL
   */
  public String getUrl(final VastUrlData vastUrlData) {
    // Get adList
    final AdList ads = this.adsMap.get(vastUrlData.getAdType());
    if (ads == null) {
      return "";
    }

    // The stored link already has its static and Everest values; only the request's own
    // placeholders are added here.
    return getUrlWithReplacedPlaceholders(vastUrlData, ads);
  }

  /**
   * Проверяет, доступны ли в дпанном типе рекламы ссылки.
   *
   * @param adType
   * @return true - если есть ссылки доступные к показу в данном типе рекламы
   */
  public boolean isAdTypeHaveAvailableAds(@NonNull final AdType adType) {
    final AdList ads = this.adsMap.get(adType);
    if (ads != null) {
      for (final Ad ad : ads) {
        // Stops at the first ad with a positive counter. Ads whose counter was used up by
        // provideOneCall or zeroed by zeroCountAvailable don't count.
        if (Ad.getCountAvailable(ad) > 0) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Сбрасывает счетчики доступности рекламы в данном типе рекламы.
   *
   * @param adType
   */
  public void resetAdTypeCountAvailable(@NonNull final AdType adType) {
    final AdList ads = this.adsMap.get(adType);
    if (ads != null) {
      // Resetting also clears each ad's failure flag, so a type whose ads all failed becomes
      // available again.
      for (final Ad ad : ads) {
        ad.resetCountAvailable();
      }
    }
  }

  /**
   * One prepared ad plus a mutable call budget. resetCountAvailable fills the budget,
   * provideOneCall spends it one call at a time, and zeroCountAvailable empties it and marks the
   * ad failed.
   */
  public static final class Ad implements Serializable {
    private final String link;                // Ссылка показа
    private final int vastId;
    private final AdCategory category;
    private final int blockId;
    private final int callLimit;
    private final int sellerId;
    private final boolean bigScreenAllowed;
    private final boolean mobileAllowed;
    private int countAvailable = 0;           // Сколько раз можно обращаться к ссылке.
    /**
     * Set by adFailed or zeroCountAvailable, and cleared only by resetCountAvailable.
     */
    private boolean adFailed = false;

    public Ad(@NonNull final String link,
              final int vastId,
              @Nullable final AdCategory category,
              final int position,
              final int callLimit,
              final int sellerId,
              final boolean bigScreenAllowed,
              final boolean mobileAllowed) {
      this.link = link;
      this.vastId = vastId;
      this.category = category;
      this.blockId = position; // позиция рекламы в списке, начиная с 0
      this.callLimit = callLimit;
      this.sellerId = sellerId;
      this.bigScreenAllowed = bigScreenAllowed;
      this.mobileAllowed = mobileAllowed;
    }

    public int getBlockId() {
      return blockId;
    }

    public int getCallLimit() {
      return callLimit;
    }

    public AdCategory getCategory() {
      return category;
    }

    public String getLink() {
      return link;
    }

    public int getSellerId() {
      return sellerId;
    }

    public int getVastId() {
      return vastId;
    }

    public boolean isAdFailed() {
      return adFailed;
    }

    public boolean isBigScreenAllowed() {
      return bigScreenAllowed;
    }

    public boolean isMobileAllowed() {
      return mobileAllowed;
    }


    public void adFailed() {
      this.adFailed = true;
    }


    public static int getCountAvailable(final Ad adData) {
      return adData.countAvailable;
    }

    public boolean isAvailable() {
      return countAvailable > 0;
    }

    // Без лимита вызовов (callLimit == 0) разрешается 50 обращений.
    public void resetCountAvailable() {
      this.adFailed = false;
      if (callLimit == 0) {
        this.countAvailable = 50;
      } else {
        this.countAvailable = this.callLimit;
      }
    }

    /**
     * Spends one unit only if some remains, so the counter never drops below zero. With callLimit
     * 3 after a reset, three calls return true and the fourth returns false.
     */
    public boolean provideOneCall() {
      if (this.isAvailable()) {
        countAvailable--;
        return true;
      }
      return false;
    }

    public void zeroCountAvailable() {
      this.countAvailable = 0;
      this.adFailed();
    }

    @Override
    public String toString() {
      return "Ad{" +
              ", vastId=" + vastId +
              ", link='" + link + '\'' +
              ", category=" + category +
              ", blockId=" + blockId +
              ", callLimit=" + callLimit +
              ", sellerId=" + sellerId +
              ", bigScreenAllowed=" + bigScreenAllowed +
              ", mobileAllowed=" + mobileAllowed +
              '}';
    }
  }
}
