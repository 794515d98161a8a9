/*
 * Builds two static int lookup tables when the class is loaded, one for SQMSetParam constants and
 * one for SQMGetParam constants. Each entry pairs a fixed array slot with a small positive case
 * label. The static initializer runs once, before either field can be read, and fills each table
 * with one guarded store per constant. Each store first reads its enum constant, so if that
 * constant is absent from the loaded enum, the NoSuchFieldError is caught and only that slot stays
 * at 0. Labels are handed out in block order starting at 1, so a 0 slot means no label was
 * recorded.
 */
package com.huawei.sqm;

/**
 * Has no instance state and no methods; it only exposes the two arrays filled by its static
 * initializer.
 */
public class SQMManagerSwitchMaps {
    /**
     * Table for SQMSetParam with 16 slots holding labels 1 through 15. Slot 14 is never written
     * below, so it keeps the default 0, as does any slot whose constant fails to resolve.
     */
    public static final int[] SQM_SET_PARAM_SWITCH_MAP;
    /**
     * Table for SQMGetParam with 93 slots. The 93 stores below each hit a different slot from 0
     * through 92, with labels 1 through 93, so every slot is nonzero when all constants resolve.
     */
    public static final int[] SQM_GET_PARAM_SWITCH_MAP;

    static {
        // Maps enum ordinals to case labels; constants missing at runtime are skipped
        SQMSetParam.values();
        // The values() call just above forces SQMSetParam to be initialized before this table is
        // built. Size 16 caps usable slots at 15. A store past that would throw
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle, and
        // that would abort class initialization.
        SQM_SET_PARAM_SWITCH_MAP = new int[16];
        // Each try covers both the constant read and the store. A missing constant therefore skips
        // only its own store and leaves that slot at 0, while every later block still runs.
        try {
            // Reading the constant is the step that can raise NoSuchFieldError. It must come
            // before the store so that a missing constant never records a label.
            SQMSetParam param = SQMSetParam.SQM_USE_DIGEST_AUTH;
            // Worked example: SQM_USE_DIGEST_AUTH is the first block, so it takes label 1 and
            // writes it into slot 12; reading slot 12 afterwards returns 1.
            SQM_SET_PARAM_SWITCH_MAP[12] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_USE_HTTPS;
            // Labels follow block order, not slot order. SQM_USE_HTTPS is second and gets label 2
            // although its slot is 9, while SQM_USER_NAME, fourth, puts label 4 in slot 7.
            SQM_SET_PARAM_SWITCH_MAP[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_USE_HTTPS_CERT;
            SQM_SET_PARAM_SWITCH_MAP[10] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_USER_NAME;
            SQM_SET_PARAM_SWITCH_MAP[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_USER_PASSWORD;
            SQM_SET_PARAM_SWITCH_MAP[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_HTTPS_CERT_FULLPATH;
            SQM_SET_PARAM_SWITCH_MAP[11] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_SUBSCIBER_SWITCH;
            SQM_SET_PARAM_SWITCH_MAP[13] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_UPDATE_DOWNLOAD_VALUE;
            // SQM_UPDATE_DOWNLOAD_VALUE writes slot 15, the last valid index of the 16-element
            // array, with label 8.
            SQM_SET_PARAM_SWITCH_MAP[15] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_SET_CPUUSAGR;
            // The CPU and RAM usage constants take the adjacent slots 5 and 6 with the consecutive
            // labels 9 and 10.
            SQM_SET_PARAM_SWITCH_MAP[5] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_SET_RAMUSAGE;
            SQM_SET_PARAM_SWITCH_MAP[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_SESSIONID;
            // Slots 0 through 4 are filled by the last five set blocks, in ascending slot order,
            // with labels 11 through 15; slot 0 gets 11 here.
            SQM_SET_PARAM_SWITCH_MAP[0] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_TOKEN;
            SQM_SET_PARAM_SWITCH_MAP[1] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_DEVICEID;
            SQM_SET_PARAM_SWITCH_MAP[2] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_SUBSCRIBEID;
            SQM_SET_PARAM_SWITCH_MAP[3] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            SQMSetParam param = SQMSetParam.SQM_DISPATCHINFO;
            SQM_SET_PARAM_SWITCH_MAP[4] = 15;
        } catch (NoSuchFieldError e) {}
        // Same pattern as the set table. values() initializes SQMGetParam before its table exists,
        // and the table must be allocated before any guarded store below indexes into it.
        SQMGetParam.values();
        // 93 slots cover indices 0 to 92, exactly the range the stores below use; slot 92 is
        // written near the end by the download buffer block.
        SQM_GET_PARAM_SWITCH_MAP = new int[93];
        try {
            SQMGetParam param = SQMGetParam.SQM_REPORT_PARAM;
            // First get block: SQM_REPORT_PARAM takes label 1 in slot 4. Numbering restarts at 1
            // for this table and is independent of the set table's labels.
            SQM_GET_PARAM_SWITCH_MAP[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ERROR_EVENT_PARA;
            SQM_GET_PARAM_SWITCH_MAP[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ERROR_EVENT_TYPE;
            SQM_GET_PARAM_SWITCH_MAP[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_REG_RESPONSE_PARA;
            // SQM_REG_RESPONSE_PARA jumps to slot 53 with label 4. Slots 51 and 52 are filled much
            // later by the error interval and error cache blocks, with labels 18 and 19.
            SQM_GET_PARAM_SWITCH_MAP[53] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_SUBSCIBER_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[20] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_DEVICE_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[21] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_MOS_TRIGER;
            SQM_GET_PARAM_SWITCH_MAP[22] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_REALTIME_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[26] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ALARM_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[27] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_STATISTICS_CYCLE;
            // Slots 0 to 3 get labels 10 to 13 here, after slots 4 to 6 and several higher slots
            // were already set. Store order does not matter, since each slot is written only once.
            SQM_GET_PARAM_SWITCH_MAP[0] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_REPORT_LOG_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[1] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_CRASH_LOG_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[2] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ERROR_LOG_SWITCH;
            SQM_GET_PARAM_SWITCH_MAP[3] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_FROZEN_PIC_TRIGER;
            SQM_GET_PARAM_SWITCH_MAP[7] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ARTEFACT_TRIGER;
            SQM_GET_PARAM_SWITCH_MAP[8] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_LIPSYNC_TRIGER;
            SQM_GET_PARAM_SWITCH_MAP[9] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_THRESHOLD_PROGRAMDURATION;
            SQM_GET_PARAM_SWITCH_MAP[10] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ERROR_INTERVAL;
            SQM_GET_PARAM_SWITCH_MAP[51] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_ERROR_CACHE_NUM;
            SQM_GET_PARAM_SWITCH_MAP[52] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.DOWNLOADED_SLICE_NUMBER;
            // The four slice-number blocks fill slots 11 to 14 with labels 20 to 23. The next four
            // histogram blocks continue at slots 15 to 18 with labels 24 to 27.
            SQM_GET_PARAM_SWITCH_MAP[11] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.EXPECTED_DOWNLOAD_SLICE_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[12] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.DOWNLOAD_INTERRUPT_SLICE_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[13] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.DON_NOT_DOWNLOAD_SLICE_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[14] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[15] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[16] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[17] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[18] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_SIGNALSTRENGTH_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[23] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_CPUUSAGR_HISTOGRAGE;
            SQM_GET_PARAM_SWITCH_MAP[24] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_RAMUSAGE_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[25] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_INDEX_DELAY;
            // KEY_INDEX_DELAY is the only block where slot and label coincide, both being 31.
            // Everywhere else the two numbers differ, so they cannot be swapped.
            SQM_GET_PARAM_SWITCH_MAP[31] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.RECDATION_DELAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[38] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_SEARCH_DELAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[39] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_HOMEPAGE_DELAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[40] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_TVGUIDE_DElAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[41] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_VODLIST_DELAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[42] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_VODDETAIL_DELAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[43] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.LAST_SLICE_IP_ADDRESS;
            // LAST_SLICE_IP_ADDRESS fills slot 19, the gap between the histogram slots 15 to 18
            // and the switch slots from 20 up, although its label, 38, comes much later.
            SQM_GET_PARAM_SWITCH_MAP[19] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.UP_BAND_WIDTH_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[44] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.DOWN_BAND_WIDTH_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[45] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.MEDIA_CHANGED_DELAY_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[46] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.REALTIME_HAS_INFO;
            SQM_GET_PARAM_SWITCH_MAP[47] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.RECEIVER_IP;
            SQM_GET_PARAM_SWITCH_MAP[48] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_CHUNK_DELAY;
            SQM_GET_PARAM_SWITCH_MAP[35] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_NETWORK_RTT_ARRAY;
            SQM_GET_PARAM_SWITCH_MAP[54] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_STARTUP_EVENT;
            // The startup event, startup time and stalling track blocks take slots 89 to 91 with
            // labels 46 to 48. Slot 92 is left for the download buffer block further down.
            SQM_GET_PARAM_SWITCH_MAP[89] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_STARTUP_TIME;
            SQM_GET_PARAM_SWITCH_MAP[90] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_STALLING_TRACK;
            SQM_GET_PARAM_SWITCH_MAP[91] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_INDEX_REQUEST;
            SQM_GET_PARAM_SWITCH_MAP[28] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_INDEX_REQUEST_SUCCESSED;
            SQM_GET_PARAM_SWITCH_MAP[29] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_INDEX_AVG_DELAY;
            SQM_GET_PARAM_SWITCH_MAP[30] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_CHUNK_REQUEST;
            SQM_GET_PARAM_SWITCH_MAP[32] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_CHUNK_REQUEST_SUCCESSED;
            SQM_GET_PARAM_SWITCH_MAP[33] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_CHUNK_AVG_DELAY;
            SQM_GET_PARAM_SWITCH_MAP[34] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SECONDS_WITHOUT_ERROR;
            SQM_GET_PARAM_SWITCH_MAP[37] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.RECEIVER_PORT;
            SQM_GET_PARAM_SWITCH_MAP[49] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.ERROR_CHUNCK_PORT;
            SQM_GET_PARAM_SWITCH_MAP[50] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.KEY_AVERAGE_DOWNLOAD_SPEED_VALUE;
            SQM_GET_PARAM_SWITCH_MAP[36] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.PROFILE_STREAN_NUMBER;
            // From here on, most constants come in pairs of a value and its _ONCE variant. Each
            // pair sits in adjacent slots with consecutive labels, for example
            // PROFILE_STREAN_NUMBER in slot 85 with label 59 and its _ONCE variant in slot 86 with
            // label 60.
            SQM_GET_PARAM_SWITCH_MAP[85] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.PROFILE_STREAN_NUMBER_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[86] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.BITRATE_REDUCE_NUMBER;
            // The bitrate pairs run downward in slot terms: reduce takes slots 83 and 84 with
            // labels 61 and 62, then increase takes the lower slots 81 and 82 with the higher
            // labels 63 and 64.
            SQM_GET_PARAM_SWITCH_MAP[83] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.BITRATE_REDUCE_NUMBER_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[84] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.BITRATE_INCREASE_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[81] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.BITRATE_INCREASE_NUMBER_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[82] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_NODATA_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[79] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_NODATA_HISTOGRAM_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[80] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_MOS_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[74] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_MOS_HISTOGRAM_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[75] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_MOS_AVERAGE;
            SQM_GET_PARAM_SWITCH_MAP[87] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_MOS_AVERAGE_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[88] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_REDIRECTIMES;
            SQM_GET_PARAM_SWITCH_MAP[70] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_REDIRECTIOMES_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[71] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_PLAYDURATION;
            SQM_GET_PARAM_SWITCH_MAP[76] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_PLAYDURATION_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[77] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_CDN_SWITCH_PLAYDURATION;
            // SQM_CDN_SWITCH_PLAYDURATION has no _ONCE partner here, so it alone takes slot 78
            // with label 75 between the paired blocks.
            SQM_GET_PARAM_SWITCH_MAP[78] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_DOWNLOAD_SPEED_AVG;
            SQM_GET_PARAM_SWITCH_MAP[72] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_DOWNLOAD_SPEED_AVG_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[73] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_DOWNLOAD_SPEED_HISTOGRAM;
            SQM_GET_PARAM_SWITCH_MAP[68] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_DOWNLOAD_SPEED_HISTOGRAM_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[69] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_STALLINGCOUNT_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[66] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_STALLINGCOUNT_NUMBER_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[67] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_STALLINGDURATION_TIME;
            SQM_GET_PARAM_SWITCH_MAP[64] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_STALLINGDURATION_TIME_ONCE;
            SQM_GET_PARAM_SWITCH_MAP[65] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.EOP_GET_SQM_INFO;
            // EOP_GET_SQM_INFO fills slot 55, between the RTT array in slot 54 and the first AGM
            // slot, 56.
            SQM_GET_PARAM_SWITCH_MAP[55] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_RESULT_CYCLE;
            SQM_GET_PARAM_SWITCH_MAP[62] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_RESULT;
            SQM_GET_PARAM_SWITCH_MAP[63] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.SQM_GET_DOWNLOAD_BUFFER;
            // Slot 92 is the top index of the 93-slot array and gets label 87 here. Any larger
            // index would throw ArrayIndexOutOfBoundsException, which the catch clause would not
            // stop.
            SQM_GET_PARAM_SWITCH_MAP[92] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.AGM_PLAYLIST_CONTENT;
            // The six AGM blocks fill the consecutive slots 56 to 61 with labels 88 to 93, in the
            // same order.
            SQM_GET_PARAM_SWITCH_MAP[56] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.AGM_FRIST_TS_URI;
            SQM_GET_PARAM_SWITCH_MAP[57] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.AGM_REQUEST_TS_ALL_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[58] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.AGM_RECEIVED_TS_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[59] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.AGM_HTTP_REQUEST_FAILED_NUMBER;
            SQM_GET_PARAM_SWITCH_MAP[60] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            SQMGetParam param = SQMGetParam.AGM_RECEIVED_BYTE_NUMBER;
            // Last store: label 93, the highest label, is equal to the array length, while its
            // slot, 61, lies well inside the range.
            SQM_GET_PARAM_SWITCH_MAP[61] = 93;
        } catch (NoSuchFieldError e) {}
    }
}
