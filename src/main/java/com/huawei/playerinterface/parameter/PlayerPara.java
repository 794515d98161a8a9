package com.huawei.playerinterface.parameter;

import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.ott.eop.OTTEop;

import java.util.HashMap;
import java.util.Map;

public class PlayerPara {
    public static final int EXTRA_MODE_DEFAULT = 0;
    public static final int EXTRA_MODE_MULTIMEDIA = 1;
    private boolean autoPlay;
    private int resumePosition = 0;
    private int duration = 0;
    private int startPosition;
    private int audioTrack = -1;
    private int subtitleTrack = 0;
    private boolean looping = false;
    private int bufferSize = 0;
    private boolean muted = false;
    private boolean hardwareDecode;
    private int extraMode;
    private String url;
    private String title;

    private String header = null;
    private String userAgent = "";
    private boolean fullScreen = false;
    private String referer = "";

    private int seekTime = -1;
    private int videoMode = 0;
    private boolean live=false;

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public boolean getHardwareDecode() {
        return hardwareDecode;
    }

    public int getExtraMode() {
        return extraMode;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public boolean isLive() {
        return live;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getResumePosition() {
        return resumePosition;
    }

    public int getDuration() {
        return duration;
    }

    public int getStartPosition() {
        return startPosition;
    }

    /**
     * The stored value is cast to Integer, so anything else put under VIDEO_TYPE throws
     * ClassCastException here; an absent key gives 0.
     */
    public int getVideoType() {
        Integer videoType = (Integer) getParam(HASetParam.VIDEO_TYPE);
        if (videoType != null) {
            return videoType;
        }
        return 0;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public int getSubtitleTrack() {
        return subtitleTrack;
    }

    public boolean isLooping() {
        return looping;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public String getReferer() {
        return referer;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setHardwareDecode(boolean hardwareDecode) {
        this.hardwareDecode = hardwareDecode;
    }

    public void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setAudioTrack(int audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void setSubtitleTrack(int subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setExtraMode(int extraMode) {
        this.extraMode = extraMode;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Takes the name after the last '/' and drops its last extension, e.g.
     * "/sdcard/fonts/my.font.ttf" gives "my.font" with the full path and 6. A path without '/' or
     * with only a leading one returns null, ".ttf" keeps its dot since lastPoint is 0, a trailing
     * '/' yields an empty name, and null throws NullPointerException.
     */
    public PEFontStyle buildFontStyle(String externSubtitle) {
        String apkPath = externSubtitle;
        int index = apkPath.lastIndexOf('/');
        if (index > 0) {
            String apkDir = apkPath.substring(index + 1);
            String apkName = apkDir;
            int lastPoint = apkDir.lastIndexOf('.');
            if (lastPoint > 0) {
                apkName = apkName.substring(0, lastPoint);
            }
            return new PEFontStyle(apkName, apkPath, 6);
        }
        return null;
    }

    public void setUrl(String url) {
        if (url != null && url.startsWith("offline://")) {
            OTTEop.eopInit();
            this.url = OTTEop.eopGetPlayUrl(url.substring(10));
            return;
        }
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * Holds one value per key; putParam replaces any earlier value, and getParam returns null for
     * keys never put or already removed.
     */
    private Map<HASetParam, Object> params = new HashMap<>();

    public Object getParam(HASetParam type) {
        return params.get(type);
    }

    public void removeParam(HASetParam type) {
        params.remove(type);
    }

    public void putParam(HASetParam type, Object value) {
        this.params.put(type, value);
    }
}
