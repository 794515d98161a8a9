/*
 * Holds a fixed list of local VAST file URLs that can be looked up by position.
 */
package nsk.ads.sdk.library.adsmanagment.ads.helpers;

import java.util.ArrayList;
import java.util.List;

public class OrbitalMockedUrlHolder {
    /**
     * Filled once by the static block with eight entries and not changed afterwards.
     */
    private static final List<String> MOCKED_URLS = new ArrayList<>();

    static {
        MOCKED_URLS.add("file://weborama_vast.xml");
        MOCKED_URLS.add("file://drozdov_01_vast.xml");
        MOCKED_URLS.add("file://no_banner.xml");
        MOCKED_URLS.add("file://no_ad.xml");
        MOCKED_URLS.add("file://bad_mime_type.xml");
        MOCKED_URLS.add("file://no_media_vast.xml");
        MOCKED_URLS.add("file://good_vast.xml");
        MOCKED_URLS.add("file://get_shop_vast.xml");
    }

    public static String getUrlByIndex(int index) {
        // Out-of-range indexes give null instead of throwing: index 8 or -1 returns null, and
        // index 6 returns the seventh entry.
        if (index < 0 || index >= MOCKED_URLS.size())
            return null;
        return MOCKED_URLS.get(index);
    }

    public static int getUrlCount() {
        return MOCKED_URLS.size();
    }
}
