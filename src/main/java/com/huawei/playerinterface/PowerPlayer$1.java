/*
 * Builds three lookup tables, one per enum type, that turn a constant's ordinal into a small
 * positive label. HASetParam constants get labels 1 to 73, HAGetParam constants get 1 to 44, and
 * NetMedia's DASH and HSS get 1 and 2. All three arrays are filled once, in the static
 * initializer, when the class is first initialized, and are then read by indexing with the
 * matching enum's ordinal(). Each array is sized from its enum's values() at that moment, so every
 * ordinal of the loaded enum falls in range. Any constant not listed keeps the default 0, which
 * matches no label.
 */
package com.huawei.playerinterface;

import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

/**
 * Holds only static state and declares no methods. The final modifier fixes which array each field
 * refers to, but it does not fix the array elements, which stay writable.
 */
public class PowerPlayer$1 {
    /**
     * Indexed by HASetParam ordinal. It holds labels 1 through 73, assigned in the order the
     * statements appear below, and that order need not match the ordinal order. Label n therefore
     * tells nothing about where the constant sits in HASetParam.
     */
    public static final int[] $SwitchMap$com$huawei$playerinterface$parameter$HASetParam;
    /**
     * Indexed by HAGetParam ordinal and filled with labels 1 through 44 in statement order. Its
     * numbering is independent of the HASetParam table.
     */
    public static final int[] $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam;
    /**
     * Indexed by NetMedia ordinal, which resolves from this same package because no import names
     * it. Only two slots receive labels, so every other NetMedia constant reads 0.
     */
    public static final int[] $SwitchMap$com$huawei$playerinterface$NetMedia;

    // Maps enum ordinals to switch case labels; constants missing at runtime are skipped.
    static {
        // Calling values().length initializes HASetParam before any ordinal() call below and gives
        // exactly one slot per constant. For example, if HASetParam declared 80 constants, the
        // array would have 80 slots, 73 set below and 7 left at 0.
        $SwitchMap$com$huawei$playerinterface$parameter$HASetParam = new int[HASetParam.values().length];
        // Each assignment has its own try block. Naming a constant that the loaded HASetParam
        // lacks throws NoSuchFieldError when the statement runs. The empty catch then leaves that
        // one slot at 0 and continues with the next entry instead of abandoning the rest of the
        // initializer. Any other throwable is not caught and escapes the initializer, after which
        // the class cannot be initialized again.
        try {
            // PERFORMANCE_ADAPTIVE takes label 1. Whatever its ordinal k is, slot k becomes 1, so
            // a later read at PERFORMANCE_ADAPTIVE.ordinal() yields 1.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.PERFORMANCE_ADAPTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // From here on, each label is one more than the previous entry's, which keeps 1..73 a
            // dense run with no gaps or repeats. Keeping it free of repeats means a new entry
            // needs an unused label, such as 74; reusing a label would make two constants
            // indistinguishable to a reader of this table.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.HTTP_MONITOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SEGMENT_MONITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.BWSWITCH_MONITOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NETWORK_SUSPEND gets 5, while NETWORK_RESUME gets 53 much further down. Labels
            // follow statement order only, so related-looking constants are not grouped by number.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.NETWORK_SUSPEND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SET_LOCALCACHE, SET_LOCALCACHE_PARAM and SET_LOCALCACHE_THREAD_NUM are three
            // separate constants with consecutive labels 6, 7 and 8. A shared name prefix gives
            // them no shared label.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_LOCALCACHE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_LOCALCACHE_PARAM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_LOCALCACHE_THREAD_NUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_AUDIO_FADE_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_LOG_OUTPUT_DIR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_LOG_LEVEL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_VOLUME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_VIDEO_SCALING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_DOLBY_DAA_END_POINT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_DOLBY_DAA_DAP_ONOFF.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_DOLBY_DAA_DIALOG_ENHANCEMENT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_BUFFERING_SIZE_LIMIT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            // MAX_PLAYER_BITRATE (18) and MAX_BITRATE (30) are distinct constants with distinct
            // labels. A lookup with one never returns the other's label, and the same holds for
            // MIN_PLAYER_BITRATE (19) and MIN_BITRATE (31).
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.MAX_PLAYER_BITRATE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.MIN_PLAYER_BITRATE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_QP_FOR_UVMOS_ENABLE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.DEFAULT_BITRATE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_THREE_TCP_THREADS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_THREE_TCP_SLICE_SIZE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SWITCH_BANDWIDTH_MODE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.VIDEO_TYPE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SET_PLAY_SPEED takes 26, while PLAY_RATE takes 46 further down. They occupy separate
            // slots keyed by their own ordinals.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_PLAY_SPEED.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_LOW_LATENCY_CONTENT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_AAC_MAX_OUT_CHANNEL.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.TSTV_LENGTH.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.MAX_BITRATE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.MIN_BITRATE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            // DRM takes label 30 plus 2, that is 32. Like every entry, it is set only if the
            // constant exists in the loaded HASetParam.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.DRM.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SCALE_MODE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.DESIGNATED_BITRATE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SWITCH_BANDWIDTH_SMOOTH.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SWITCH_AUDIO_TRACK.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SWITCH_SUBTITLES_TRACK.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_CC_ONOFF.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.TIME_DIFF_UTC.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.PROXY_ON.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.HISTORY_PLAY_POINT.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.AUDIO_PREFER_LANG.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.TEXT_PREFER_LANG.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_PLAY_BUFFER_PARA.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The constant name must match the HASetParam declaration exactly as spelled. A name
            // not declared there fails at that point and leaves no label.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.PLAY_RATE.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SUBTITLE_FONT_FILE_PATH.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_CC_SUBITITLE.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_SMPTE_LANGUAGE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SWITCH_SMPTE_SUBTITLE.ordinal()] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_BLACK_SWITCH.ordinal()] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.ASPECT_RATIO_USER.ordinal()] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NETWORK_RESUME gets 53. Together with NETWORK_SUSPEND at 5, this shows that labels
            // carry no meaning beyond identifying one constant in this table.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.NETWORK_RESUME.ordinal()] = 53;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.HLS_LIVE_PLAYLIST_SIZE_LIMIT.ordinal()] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_VISUALIZATION.ordinal()] = 55;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_BUFFERING_TIME.ordinal()] = 56;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_PE_SELECT.ordinal()] = 57;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_HTTP_LONG_CONNECTION.ordinal()] = 58;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_COOKIE.ordinal()] = 59;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_USER_AGENT.ordinal()] = 60;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_CLOSE_IPV6.ordinal()] = 61;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_X_ONLINE.ordinal()] = 62;
        } catch (NoSuchFieldError e) {
        }
        try {
            // USE_VR_SURFACE, SET_VR_ROTATE and SET_VR_ASPECT take 63, 64 and 65 in statement
            // order.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.USE_VR_SURFACE.ordinal()] = 63;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_VR_ROTATE.ordinal()] = 64;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_VR_ASPECT.ordinal()] = 65;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_CDN_DISASTER_RECOVERY.ordinal()] = 66;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_NO_CACHE.ordinal()] = 67;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_SURFACE_SIZE.ordinal()] = 68;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_SUBSCRIBE_ID.ordinal()] = 69;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_CONTENT_CODE.ordinal()] = 70;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_CONTENT_NAME.ordinal()] = 71;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.SET_PHYSICAL_DEVICE_ID.ordinal()] = 72;
        } catch (NoSuchFieldError e) {
        }
        try {
            // STOP_REQUEST_STREAM is the last HASetParam entry, with the highest label, 73. Any
            // HASetParam constant not named in this run keeps 0 in its slot.
            $SwitchMap$com$huawei$playerinterface$parameter$HASetParam[HASetParam.STOP_REQUEST_STREAM.ordinal()] = 73;
        } catch (NoSuchFieldError e) {
        }

        // Sized from HAGetParam.values(), which initializes that enum first. Numbering restarts at
        // 1, so label 1 here is unrelated to label 1 in the HASetParam table, and a label is
        // meaningful only together with the table it was read from.
        $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam = new int[HAGetParam.values().length];
        // Uses the same per-entry try pattern as above: a HAGetParam constant missing at run time
        // leaves its slot at 0 and does not stop the later entries.
        try {
            // BUFFER_LENTH takes label 1, with the name exactly as HAGetParam declares it.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.BUFFER_LENTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAY_BITRATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.AUDIO_TRACK_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // VIDOE_FPS (4) and VIDEO_INFO_FPS (7) are separate constants with separate labels.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.VIDOE_FPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.I_FRAME_NUM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.VIDEO_DROPPED_FRAMES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.VIDEO_INFO_FPS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.SMPTE_SWITCH_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.CC_PRESENT_CCID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PRESENT_AUDIO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAYING_ABSOLUTE_TIME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.CC_SWITCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            // DOLBY_DAA_END_POINT gets 13 here, while SET_DOLBY_DAA_END_POINT got 14 in the
            // HASetParam table. The two tables number independently, so matching names do not
            // share labels.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.DOLBY_DAA_END_POINT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.DOLBY_DAA_DAP_ONOFF.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // DOLBY_DAA_DIALOG_ENHANCEMENT takes 15, again one below its SET_ counterpart's 16 in
            // the other table, only because of where each sits in its own run.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.DOLBY_DAA_DIALOG_ENHANCEMENT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.GET_QP_FOR_UVMOS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.GET_PLAYING_TIME.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PRESENT_SUBTITLE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.SUBTITLES_TRACK_INFO.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.SMPTE_PRESENT_ID.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.SMPTE_SUBTITLE_DATA.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.CC_SUBTITLE_DATA.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            // REAL_TIME_BITRATE (23), MEDIA_BITRATES (26) and BITRATE_NUMBER (31) are distinct
            // constants, each with its own label.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.REAL_TIME_BITRATE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.MEDIA_CODEC_TYPE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAYER_VERSION.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.MEDIA_BITRATES.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.DOWNLOAD_SPEED.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.DOWNLOADED_SIZE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAYER_RECEIVED_BYTE_NUMBER.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PRESENT_STATE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.BITRATE_NUMBER.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            // ORIGINAL_URL and FINAL_URL get consecutive labels 32 and 33.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.ORIGINAL_URL.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.FINAL_URL.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAY_TYPE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.BITRATE_IDENTIFIER.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The three PLAYER_CHUNCK_SOURCE_ constants take 36, 37 and 38 in statement order,
            // each keyed by its own ordinal.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAYER_CHUNCK_SOURCE_IP.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAYER_CHUNCK_SOURCE_PORT.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.PLAYER_CHUNCK_SOURCE_HOST.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.MEDIA_PLAYING_STATUS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.LAST_ERROR.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.FIRST_PACKAGE_TIME.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.GET_VIDEO_FRAM.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.GET_CURRENT_DECODETYPE.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            // GET_PLAY_SESSIONID is the last HAGetParam entry, with label 44. It closes a dense
            // run 1..44 with no gaps or repeats.
            $SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[HAGetParam.GET_PLAY_SESSIONID.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }

        // Sized from NetMedia.values(). Only DASH and HSS are labelled below, so if NetMedia
        // declared, say, four constants, two of the four slots would stay 0.
        $SwitchMap$com$huawei$playerinterface$NetMedia = new int[NetMedia.values().length];
        try {
            // DASH takes label 1, and a missing DASH constant would leave its slot at 0 without
            // affecting the HSS entry.
            $SwitchMap$com$huawei$playerinterface$NetMedia[NetMedia.DASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // HSS takes label 2 and is the final statement. When it finishes, class initialization
            // completes and all three tables hold their labels for any later reader.
            $SwitchMap$com$huawei$playerinterface$NetMedia[NetMedia.HSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
