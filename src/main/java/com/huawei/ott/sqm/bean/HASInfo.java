/*
 * Holds HAS streaming statistics (chunk and index request counts, delays, download speed, profile
 * switches and several histograms) and merges two instances into a new one through statistic. Each
 * average has a hidden running total beside it. The total getters rebuild a missing total as the
 * average times the sample count taken from the matching histogram, and the average getters derive
 * the average back from that total. The totals are excluded from JSON by the class-level ignore
 * list, and getters are not auto-detected, so the merge must write each derived average back into
 * its field for it to be serialized.
 */
package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.ott.sqm.utils.CommonUtils;

/**
 * HAS统计数据
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties({"totalIndexDelay", "totalChunkDelay", "totalDownloadSpeed"})
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class HASInfo {

    @JsonProperty("ChunksReceivedHistogram")
    private String chunksReceivedHistogram;

    @JsonProperty("ChunksExpectedHistogram")
    private String chunksExpectedHistogram;

    @JsonProperty("ChunksAbortedHistogram")
    private String chunksAbortedHistogram;

    @JsonProperty("ChunkNonavailableHistogram")
    private String chunkNonavailableHistogram;

    // Profile switch counts are plain sums across merges.
    @JsonProperty("ProfileSwitchDown")
    private int profileSwitchDown;

    @JsonProperty("ProfileSwitchUp")
    private int profileSwitchUp;

    // Not combined in a merge: the merged result takes the argument's value, even when that is
    // null.
    @JsonProperty("ChunkSource")
    private String chunkSource;

    @JsonProperty("IndexNum")
    private int indexNum;

    @JsonProperty("IndexSuccessNum")
    private int indexSuccessNum;

    @JsonProperty("IndexDelayAvg")
    private int indexDelayAvg;

    @JsonProperty("IndexDelayHistogram")
    private String indexDelayHistogram;

    @JsonProperty("ChunkNum")
    private int chunkNum;

    @JsonProperty("ChunkSuccessNum")
    private int chunkSuccessNum;

    @JsonProperty("ChunkDelayAvg")
    private int chunkDelayAvg;

    @JsonProperty("ChunkDelayHistogram")
    private String chunkDelayHistogram;

    @JsonProperty("DownloadSpeedAvg")
    private int downloadSpeedAvg;

    @JsonProperty("DownloadSpeedHistogram")
    private String downloadSpeedHistogram;

    // 临时字段
    @JsonProperty("totalIndexDelay")
    private int totalIndexDelay;

    // Like totalIndexDelay, this total is dropped from JSON in both directions by the class-level
    // ignore list despite its @JsonProperty; 0 means "not yet known" and triggers a rebuild in its
    // getter.
    @JsonProperty("totalChunkDelay")
    private int totalChunkDelay;

    @JsonProperty("totalDownloadSpeed")
    private int totalDownloadSpeed;


    // With a total present, the average is the total over the histogram's sample count, rounded:
    // 250 over 4 samples gives 62.5, which rounds to 63. With a total but no samples it returns 0
    // instead of dividing by zero. Without a total it falls back to the stored average.
    public int getChunkDelayAvg() {
        if (totalChunkDelay != 0) {
            int chunkDelayNum = CommonUtils.statisticTimes(chunkDelayHistogram);
            if (chunkDelayNum == 0) {
                return 0;
            }
            return Math.round(totalChunkDelay / (float) chunkDelayNum);
        }
        return chunkDelayAvg;
    }

    public String getChunkDelayHistogram() {
        return chunkDelayHistogram;
    }

    public String getChunkNonavailableHistogram() {
        return chunkNonavailableHistogram;
    }

    public int getChunkNum() {
        return chunkNum;
    }

    public String getChunkSource() {
        return chunkSource;
    }

    public int getChunkSuccessNum() {
        return chunkSuccessNum;
    }

    public String getChunksAbortedHistogram() {
        return chunksAbortedHistogram;
    }

    public String getChunksExpectedHistogram() {
        return chunksExpectedHistogram;
    }

    public String getChunksReceivedHistogram() {
        return chunksReceivedHistogram;
    }

    // Follows the same rule as the chunk delay average, using the download speed total and
    // histogram.
    public int getDownloadSpeedAvg() {
        if (totalDownloadSpeed != 0) {
            int downloadSpeedNum = CommonUtils.statisticTimes(downloadSpeedHistogram);
            if (downloadSpeedNum == 0) {
                return 0;
            }
            return Math.round(totalDownloadSpeed / (float) downloadSpeedNum);
        }
        return downloadSpeedAvg;
    }

    public String getDownloadSpeedHistogram() {
        return downloadSpeedHistogram;
    }

    public int getIndexDelayAvg() {
        if (totalIndexDelay != 0) {
            int indexDelayNum = CommonUtils.statisticTimes(indexDelayHistogram);
            if (indexDelayNum == 0) {
                return 0;
            }
            return Math.round(totalIndexDelay / (float) indexDelayNum);
        }
        return indexDelayAvg;
    }

    public String getIndexDelayHistogram() {
        return indexDelayHistogram;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public int getIndexSuccessNum() {
        return indexSuccessNum;
    }

    public int getProfileSwitchDown() {
        return profileSwitchDown;
    }

    public int getProfileSwitchUp() {
        return profileSwitchUp;
    }

    // Lazily rebuilds the total as average times sample count and caches it in the field, so this
    // getter changes the object: an average of 50 with 4 samples stores 200. If either factor is
    // 0, the total stays 0 and is recomputed on every call; the int product wraps on overflow.
    public int getTotalChunkDelay() {
        if (totalChunkDelay == 0) {
            totalChunkDelay = chunkDelayAvg * CommonUtils.statisticTimes(chunkDelayHistogram);
        }
        return totalChunkDelay;
    }

    public int getTotalDownloadSpeed() {
        if (totalDownloadSpeed == 0) {
            totalDownloadSpeed = downloadSpeedAvg * CommonUtils.statisticTimes(downloadSpeedHistogram);
        }
        return totalDownloadSpeed;
    }

    public int getTotalIndexDelay() {
        if (totalIndexDelay == 0) {
            totalIndexDelay = indexDelayAvg * CommonUtils.statisticTimes(indexDelayHistogram);
        }
        return totalIndexDelay;
    }

    public void setChunkDelayAvg(final int chunkDelayAvg) {
        this.chunkDelayAvg = chunkDelayAvg;
    }

    public void setChunkDelayHistogram(final String chunkDelayHistogram) {
        this.chunkDelayHistogram = chunkDelayHistogram;
    }

    public void setChunkNonavailableHistogram(final String chunkNonavailableHistogram) {
        this.chunkNonavailableHistogram = chunkNonavailableHistogram;
    }

    public void setChunkNum(final int chunkNum) {
        this.chunkNum = chunkNum;
    }

    public void setChunkSource(final String chunkSource) {
        this.chunkSource = chunkSource;
    }

    public void setChunkSuccessNum(final int chunkSuccessNum) {
        this.chunkSuccessNum = chunkSuccessNum;
    }

    public void setChunksAbortedHistogram(final String chunksAbortedHistogram) {
        this.chunksAbortedHistogram = chunksAbortedHistogram;
    }

    public void setChunksExpectedHistogram(final String chunksExpectedHistogram) {
        this.chunksExpectedHistogram = chunksExpectedHistogram;
    }

    public void setChunksReceivedHistogram(final String chunksReceivedHistogram) {
        this.chunksReceivedHistogram = chunksReceivedHistogram;
    }

    public void setDownloadSpeedAvg(final int downloadSpeedAvg) {
        this.downloadSpeedAvg = downloadSpeedAvg;
    }

    public void setDownloadSpeedHistogram(final String downloadSpeedHistogram) {
        this.downloadSpeedHistogram = downloadSpeedHistogram;
    }

    public void setIndexDelayAvg(final int indexDelayAvg) {
        this.indexDelayAvg = indexDelayAvg;
    }

    public void setIndexDelayHistogram(final String indexDelayHistogram) {
        this.indexDelayHistogram = indexDelayHistogram;
    }

    public void setIndexNum(final int indexNum) {
        this.indexNum = indexNum;
    }

    public void setIndexSuccessNum(final int indexSuccessNum) {
        this.indexSuccessNum = indexSuccessNum;
    }

    public void setProfileSwitchDown(final int profileSwitchDown) {
        this.profileSwitchDown = profileSwitchDown;
    }

    public void setProfileSwitchUp(final int profileSwitchUp) {
        this.profileSwitchUp = profileSwitchUp;
    }

    public void setTotalChunkDelay(final int totalChunkDelay) {
        this.totalChunkDelay = totalChunkDelay;
    }

    public void setTotalDownloadSpeed(final int totalDownloadSpeed) {
        this.totalDownloadSpeed = totalDownloadSpeed;
    }

    public void setTotalIndexDelay(final int totalIndexDelay) {
        this.totalIndexDelay = totalIndexDelay;
    }

    // Returns a new merged instance and leaves this instance's counters unchanged. The total
    // getters may, however, cache rebuilt totals in both this object and the argument.
    public HASInfo statistic(HASInfo hasInfoBean) {
        if (hasInfoBean == null) {
            // A null argument returns this same object, not a copy, so the caller then shares it.
            return this;
        }

        HASInfo hasInfo = new HASInfo();
        hasInfo.setChunksReceivedHistogram(
                CommonUtils.statisticHistogram(chunksReceivedHistogram, hasInfoBean.getChunksReceivedHistogram()));
        hasInfo.setChunksExpectedHistogram(
                CommonUtils.statisticHistogram(chunksExpectedHistogram, hasInfoBean.getChunksExpectedHistogram()));
        hasInfo.setChunksAbortedHistogram(
                CommonUtils.statisticHistogram(chunksAbortedHistogram, hasInfoBean.getChunksAbortedHistogram()));
        hasInfo.setChunkNonavailableHistogram(
                CommonUtils.statisticHistogram(chunkNonavailableHistogram, hasInfoBean.getChunkNonavailableHistogram()));

        // Counts are added field by field, and the int sums wrap on overflow.
        int pswd = profileSwitchDown;
        hasInfo.setProfileSwitchDown(pswd + hasInfoBean.getProfileSwitchDown());

        int pswu = profileSwitchUp;
        hasInfo.setProfileSwitchUp(pswu + hasInfoBean.getProfileSwitchUp());
        hasInfo.setChunkSource(hasInfoBean.getChunkSource());

        int indexNumTemp = indexNum;
        hasInfo.setIndexNum(indexNumTemp + hasInfoBean.getIndexNum());
        int indexSuccessNumTemp = indexSuccessNum;
        hasInfo.setIndexSuccessNum(indexSuccessNumTemp + hasInfoBean.getIndexSuccessNum());
        // The merged histogram has to be set before the total and average below, because
        // getIndexDelayAvg divides by the sample count of the result's own histogram.
        hasInfo.setIndexDelayHistogram(
                CommonUtils.statisticHistogram(indexDelayHistogram, hasInfoBean.getIndexDelayHistogram()));
        // Both totals are rebuilt if needed and then summed. An average of 100 over 2 samples
        // gives 200, and 40 over 3 gives 120, so the result holds 320; if its merged histogram
        // counts 5 samples, the average becomes 64.
        int totalIndexDelayTemp = getTotalIndexDelay();
        hasInfo.setTotalIndexDelay(totalIndexDelayTemp + hasInfoBean.getTotalIndexDelay());
        // Copies the derived average into the field, since JSON reads fields and would otherwise
        // write no average. The exact total travels with the result, so merging this result again
        // does not pile up rounding error from the stored average.
        hasInfo.setIndexDelayAvg(hasInfo.getIndexDelayAvg());

        int chunkNumTemp = chunkNum;
        hasInfo.setChunkNum(chunkNumTemp + hasInfoBean.getChunkNum());
        int chunkSuccessNumTemp = chunkSuccessNum;
        hasInfo.setChunkSuccessNum(chunkSuccessNumTemp + hasInfoBean.getChunkSuccessNum());
        hasInfo.setChunkDelayHistogram(
                CommonUtils.statisticHistogram(chunkDelayHistogram, hasInfoBean.getChunkDelayHistogram()));
        // Repeats the total-then-average sequence used for index delay, here with the chunk delay
        // histogram.
        int totalChunkDelayTemp = getTotalChunkDelay();
        hasInfo.setTotalChunkDelay(totalChunkDelayTemp + hasInfoBean.getTotalChunkDelay());
        hasInfo.setChunkDelayAvg(hasInfo.getChunkDelayAvg());

        hasInfo.setDownloadSpeedHistogram(
                CommonUtils.statisticHistogram(downloadSpeedHistogram, hasInfoBean.getDownloadSpeedHistogram()));
        // Repeats it once more for download speed, whose histogram is merged just above, before
        // its total is read.
        int totalDownloadSpeedTemp = getTotalDownloadSpeed();
        hasInfo.setTotalDownloadSpeed(totalDownloadSpeedTemp + hasInfoBean.getTotalDownloadSpeed());
        hasInfo.setDownloadSpeedAvg(hasInfo.getDownloadSpeedAvg());

        return hasInfo;
    }
}
