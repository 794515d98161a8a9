/*
 * Builds request URLs as strings, using Android's Uri.Builder with the fixed scheme, hosts, path
 * segments and query-parameter keys held in the static fields. Most builders also append the fixed
 * version code as ver. The absolute builders log their result through NLog before returning it.
 * The two target builders return a relative path plus query with no scheme or host, and they log
 * nothing. The last two helpers rewrite finished URLs. clearUrlBeforeSend reads the current NSC id
 * from NskConfiguration, so its result depends on that value at call time.
 */
package nsk.ads.sdk.library.configurator.net.download;

import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;

public class Url {

    private static final String scheme = "https";
    private static final String authority = "sdk.adserver.example";
    private static final String configPath = "api/v1";
    private static final String configLastPath = "config";
    private static final String pbdName = "gaid";
    private static final String authorityDmp = "dmp-users.adserver.example";
    private static final String dmpUrl_uid = "uid";
    private static final String dmpUrl_finger_id = "finger_id";
    private static final String dmpUrl_google_id = "GOOGLE_AID";
    private static final String dmpUrl_huawei_id = "HUAWEI_OAID";
    private static final String dmpUrl_idfa_id = "IDFA";
    private static final String dmpUrl_ifv_id = "IFV";
    private static final String dmpUrl_ifa_id = "ifa";
    private static final String dmpUrl_ifa_type = "ifa_type";
    private static final String stream_id = "stream_id";
    private static final String bundle_id = "bundle_id";
    private static final String nsc_id = "nsc_id";
    private static final String sid = "sid";
    private static final String ch_ver = "ch_ver";
    private static final String ver = "ver";
    /**
     * Sent as the ver query value by the configuration, PBD, DMP and both target builders; the
     * programs/info and blocks/dur URLs do not include it.
     */
    private static final String versionCode = "70504";

    public Url() {
    }

    /**
     * Формирует url для получения конфигурации по основному пути
     */
    public static String getMainConfigurationUrl(String bundleId, String sha256Channel, String sid, String streamId,
                                                 String nscId, Boolean debug, Boolean isBigScreen) {
        // Both Boolean flags are unboxed, here and at the debug check, so a null debug or
        // isBigScreen throws NullPointerException; true gives big_screen=1 and false gives 0.
        String tmp = String.valueOf(isBigScreen ? 1 : 0);
        // The sid parameter shadows the static key field, so Url.sid names the key while sid is
        // the value; parameters keep the order appended here and Uri.Builder percent-encodes each
        // key and value.
        Uri.Builder buildUrl = new Uri.Builder().scheme(scheme)
                .authority(authority)
                .appendEncodedPath(configPath)
                .appendEncodedPath(configLastPath)
                .appendQueryParameter(bundle_id, bundleId)
                .appendQueryParameter(Url.sid, sid)
                .appendQueryParameter(stream_id, streamId)
                .appendQueryParameter(ver, versionCode)
                .appendQueryParameter(nsc_id, nscId)
                .appendQueryParameter("big_screen", tmp);
        // sha256Channel must be non-null; an empty string leaves ch_ver out of the URL altogether.
        if (!sha256Channel.isEmpty()) {
            buildUrl.appendQueryParameter(ch_ver, sha256Channel);
        }
        // Changing the authority after the query is built keeps the path and every parameter; only
        // the host in the final string changes.
        if (debug) {
            buildUrl.authority("test.sdk.adserver.example");
        }
        String mainConfigurationUrl = buildUrl.build().toString();
        NLog.printConfLog("mainConfigurationUrl = " + mainConfigurationUrl);
        return mainConfigurationUrl;
    }

    /**
     * Формирует url для получения pbd
     */
    public static String getPbd(String adid, String reg, String endDomain) {
        String[] ss = endDomain.split("\\{\\{NSC_ID\\}\\}");
        String tmp = ss[0];
        tmp = tmp.replaceAll("https://", "");
        // ss[1] exists only if the placeholder occurs and is followed by at least one character,
        // because split drops trailing empty strings; otherwise this throws
        // ArrayIndexOutOfBoundsException. Any text after a second placeholder is ignored.
        String testPbd = ss[1];
        String testEnd = tmp + reg + testPbd;
        // The whole spliced string is used as the authority, and adid travels under the key gaid.
        Uri buildTestUrl = new Uri.Builder().scheme(scheme)
                .authority(testEnd)
                .appendQueryParameter(pbdName, adid)
                .appendQueryParameter(ver, versionCode)
                .build();
        String pbdUrl = buildTestUrl.toString();
        NLog.printConfLog("pbdUrl = " + pbdUrl);
        return pbdUrl;
    }

    /**
     * Формирует url для получения программы передач
     */
    public static String getEpgUrl(String streamId, String bundleId) {
        // Uses the main host with path programs/info and sends only the stream and bundle ids.
        Uri buildUrl = new Uri.Builder().scheme(scheme)
                .authority(authority)
                .appendEncodedPath("programs/info")
                .appendQueryParameter(stream_id, streamId)
                .appendQueryParameter(bundle_id, bundleId)
                .build();
        String epgUrl = buildUrl.toString();
        NLog.printConfLog("epgUrl = " + epgUrl);
        return epgUrl;
    }

    /**
     * Формирует url для получения DMP по основному пути
     **/
    public static String getDmpUrl(String nscId, String fingerId, String google, String huawei, String idfa,
                                   String ifv, String ifa, String ifaType, String bundleId) {
        // Goes to the separate DMP host with path users/id; nscId is sent under the key uid, and
        // each identifier is appended as given.
        Uri buildUrl = new Uri.Builder().scheme(scheme)
                .authority(authorityDmp)
                .appendEncodedPath("users/id")
                .appendQueryParameter(dmpUrl_uid, nscId)
                .appendQueryParameter(dmpUrl_finger_id, fingerId)
                .appendQueryParameter(dmpUrl_google_id, google)
                .appendQueryParameter(dmpUrl_huawei_id, huawei)
                .appendQueryParameter(dmpUrl_idfa_id, idfa)
                .appendQueryParameter(dmpUrl_ifv_id, ifv)
                .appendQueryParameter(dmpUrl_ifa_id, ifa)
                .appendQueryParameter(dmpUrl_ifa_type, ifaType)
                .appendQueryParameter(bundle_id, bundleId)
                .appendQueryParameter(ver, versionCode)
                .build();
        String dmpUrl = buildUrl.toString();
        NLog.printConfLog("dmpUrl = " + dmpUrl);
        return dmpUrl;
    }

    /**
     * Формирует url для получения направленности по основному пути
     **/
    public static String getAdTargetConfigurationUrl(String encodedPath, String bundleId, String sid, String streamId,
                                                     String nscId, boolean isBigScreen) {
        String tmp = String.valueOf(isBigScreen ? 1 : 0);
        // With no prior path, the builder puts a "/" before the appended path, so toString starts
        // with that slash and substring(1) strips it. Example: encodedPath "ads/target" yields
        // "ads/target?bundle_id=...&ver=70504&big_screen=0".
        Uri buildUrl = new Uri.Builder()
                .appendEncodedPath(encodedPath)
                .appendQueryParameter(bundle_id, bundleId)
                .appendQueryParameter(Url.sid, sid)
                .appendQueryParameter(stream_id, streamId)
                .appendQueryParameter(nsc_id, nscId)
                .appendQueryParameter(ver, versionCode)
                .appendQueryParameter("big_screen", tmp)
                .build();
        String s = buildUrl.toString();
        s = s.substring(1);
        return s;
    }

    /**
     * Формирует url для получения направленности по целевому пути
     **/
    public static String getTargetConfigurationUrl(String encodedPath, String bundleId, String sid, String streamId, String nscId) {
        // Built the same relative way as getAdTargetConfigurationUrl but without big_screen; the
        // leading slash is removed by the same substring(1).
        Uri buildUrl = new Uri.Builder()
                .appendEncodedPath(encodedPath)
                .appendQueryParameter(bundle_id, bundleId)
                .appendQueryParameter(Url.sid, sid)
                .appendQueryParameter(stream_id, streamId)
                .appendQueryParameter(nsc_id, nscId)
                .appendQueryParameter(ver, versionCode)
                .build();
        String s = buildUrl.toString();
        s = s.substring(1);
        return s;
    }

    /**
     * Формирует url для запроса длительности
     **/
    public static String getDurationRequestUrl(String stream_id, String bundle_id, String upid, String avail_num) {
        // The parameters shadow the key fields, so Url.stream_id and Url.bundle_id name the keys
        // while the bare names are the caller's values.
        Uri buildUrl = new Uri.Builder().scheme(scheme)
                .authority(authority)
                .appendEncodedPath("blocks/dur")
                .appendQueryParameter(Url.stream_id, stream_id)
                .appendQueryParameter(Url.bundle_id, bundle_id)
                .appendQueryParameter("upid", upid)
                .appendQueryParameter("avail_num", avail_num)
                .build();
        String durationRequesterUrl = buildUrl.toString();
        NLog.printConfLog("durationRequesterUrl = " + durationRequesterUrl);
        return durationRequesterUrl;
    }

    /**
     * Подставляет NSC_ID и удаляет из url остальные шаблоны вида {{...}}
     **/
    public static String clearUrlBeforeSend(@NonNull String url) {
        // NSC_ID must be substituted first, because the next pattern matches any {{word}},
        // including {{NSC_ID}}, and would erase it. Example with NSC id "42": "x{{NSC_ID}}y{{CB}}"
        // becomes "x42y".
        url = url.replaceAll("\\{\\{NSC_ID\\}\\}", NskConfiguration.getNscId());
        // Only empty {{}} placeholders or ones made of letters, digits and underscores are
        // removed; one such as {{A-B}} stays in the URL.
        url = url.replaceAll("\\{\\{\\w*\\}\\}", "");
        return url;
    }

    /**
     * Добавить параметры в url
     **/
    public static String appendParamsToUrl(@NonNull String url, @NonNull ArrayMap<String, String> params) {
        Uri.Builder result;
        try {
            result = Uri.parse(url).buildUpon();
            // Entries are appended in the ArrayMap's index order; a key already present in the URL
            // gets a second occurrence rather than being replaced.
            for (int i = 0; i < params.size(); i++) {
                String key = params.keyAt(i);
                String value = params.valueAt(i);
                result.appendQueryParameter(key, value);
            }
            return result.build().toString();
        } catch (Exception ex) {
            NLog.printEvent("Url append failed!");
            return url;
        }
    }
}
