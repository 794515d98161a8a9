/*
 * Keeps three running histograms, stored as comma-separated count strings and indexed by
 * HistogramTypeId. Each fetchHistogram call pulls one new histogram from the binder and adds it
 * into all three. It then returns the requested type's total, resets that type to "0" and saves
 * its summed count for takeCount.
 */
package com.huawei.sqm;

import android.text.TextUtils;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;

public class Histogram {

    private static final String ALL_ZERO = "0";
    private static final String TAG = "Histogram";
    private int instanceId;
    /**
     * Index 0 to 2 comes from HistogramTypeId.getTypeId(); any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] histograms = {ALL_ZERO, ALL_ZERO, ALL_ZERO};
    private ClientBinder binder = null;
    private String sessionId = null;
    private int[] counts = {0, 0, 0};

    /**
     * constructor
     *
     * @param binder       client binder used to query histogram data
     * @param sessionid    session id
     * @param _instanceId  instance id
     */
    public Histogram(ClientBinder binder, String sessionid, int _instanceId) {
        this.binder = binder;
        this.sessionId = sessionid;
        this.instanceId = _instanceId;
    }

    /**
     * Adds the trimmed non-empty fields, so " 1, 2,,3" gives 6; null or empty input gives 0, and a
     * non-numeric field throws NumberFormatException.
     */
    private int sumCounts(String lmt) {
        if (TextUtils.isEmpty(lmt)) {
            return 0;
        }
        int c = 0;
        String[] split = lmt.split(",");
        for (String value : split) {
            value = value.trim();
            if (!value.isEmpty()) {
                c = c + Integer.parseInt(value);
            }
        }
        return c;
    }

    /**
     * Adds the two strings element by element, treating missing fields as 0: "1,2" merged with "3"
     * gives "4,2", and "0" merged with "1,2,3" gives "1,2,3".
     */
    private static String mergeHistogram(String old, String neo) {
        DmpLog.i(TAG, "get histogram is :" + old + ";  " + neo);
        if (TextUtils.isEmpty(old)) {
            return neo;
        }
        if (TextUtils.isEmpty(neo)) {
            return old;
        }
        String[] segOld = old.split(",");
        String[] segNew = neo.split(",");
        int cnt = 0, tmp = 0;
        if (segOld.length > segNew.length) {
            cnt = segOld.length;
        } else {
            cnt = segNew.length;
        }
        StringBuffer words = new StringBuffer();
        for (int i = 0; i < cnt; i++) {
            tmp = (i < segOld.length ? Integer.parseInt(segOld[i]) : 0);
            tmp += (i < segNew.length ? Integer.parseInt(segNew[i]) : 0);
            words.append(String.valueOf(tmp));
            if (i < cnt - 1) {
                words.append(",");
            }
        }
        return words.toString();
    }


    /**
     * 获取直方图数据
     *
     * @param type data type
     */
    public String fetchHistogram(HistogramTypeId type) {
        // A single request per call, so every type receives the same new data.
        String neo = binder.sqmExecute2(235, instanceId, sessionId, String
                .valueOf(0));
        int idx = type.getTypeId();
        histograms[0] = mergeHistogram(histograms[0], neo);
        histograms[1] = mergeHistogram(histograms[1], neo);
        histograms[2] = mergeHistogram(histograms[2], neo);
        String lmt = histograms[idx];
        counts[idx] = sumCounts(histograms[idx]);
        // Resetting only the requested type means its next fetch returns data added since now,
        // while the other types keep accumulating.
        histograms[idx] = ALL_ZERO;
        return lmt;
    }

    /**
     * take count
     *
     * @param type events type
     */
    public int takeCount(HistogramTypeId type) {
        int idx = type.getTypeId();
        int n = counts[idx];
        counts[idx] = 0;
        return n;
    }
}
