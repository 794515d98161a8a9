/*
 * Formats player events into comma-separated records and writes each one to a named event trace
 * through DmpBase. The constructor opens the trace, and stopTrace closes it. Both are guarded by
 * startStopLock and traceStarted, so a repeated call does nothing. reportEvent reads the current
 * PlayerPara settings and PlayerLogic positions, then builds one record for the given event type
 * and passes it, with the type's key value, to writeEventTrace. Buffer-length and CPU/memory
 * samples are instead collected over many calls in instance builders and written as one batch.
 * Events reported while the player is not active are dropped.
 */
package com.huawei.playerinterface;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.PlayerPara;

import java.nio.charset.Charset;

/**
 * 事件跟踪上报
 */
public class TraceReporter {
    private static final String TAG = "TraceReporter";
    private PlayerPara playerPara;
    private String traceName;
    /**
     * True between a start and a stop of the trace. It is read and written only under
     * startStopLock, so each start or stop runs its DmpBase call once.
     */
    private boolean traceStarted = false;
    private Object startStopLock = new Object();
    private PlayerLogic playerLogic = null;
    private Object bufferLock = new Object();
    /**
     * Holds semicolon-separated buffer-length samples across reportEvent calls until a batch is
     * written. It is changed only under bufferLock.
     */
    private StringBuilder bufferLengths = new StringBuilder();
    /**
     * CPU and memory samples are appended in step, one value each per CPU_MEM call. Both builders
     * are written and replaced together.
     */
    private StringBuilder cpuUsages = new StringBuilder();
    private StringBuilder memUsages = new StringBuilder();
    /**
     * Counts buffer samples since the last write and is reset to 0 whenever a batch is written.
     */
    private int bufferCount = 0;
    private int cpuMemCount = 0;
    /**
     * Makes the MEDIA_INFO record be written at most once for the life of this reporter.
     */
    private boolean mediaInfoReported = false;
    /**
     * Separates the fields of a record. Lists inside a single field use ";" instead.
     */
    private static final String SQM_CONNECT = ",";

    /**
     * 构造
     */
    public TraceReporter(PlayerLogic player, PlayerPara param, String fileName) {
        this.playerPara = param;
        this.traceName = fileName;
        this.playerLogic = player;
        mediaInfoReported = false;
        // The trace named by fileName is opened here, so the reporter can write as soon as it is
        // constructed. stopTrace later closes the same name, which is stored in traceName.
        synchronized (startStopLock) {
            if (!traceStarted) {
                PlayerLog.d(TAG, "start event trace.");
                DmpBase.startEventTrace(fileName);
                PlayerLog.d(TAG, "start event trace ok.");
                traceStarted = true;
            }
        }
    }

    /**
     * 停止事件跟踪
     */
    public void stopTrace() {
        synchronized (startStopLock) {
            if (traceStarted) {
                PlayerLog.d(TAG, "stop event trace.");
                // Uses the name stored at construction. Clearing the flag afterwards turns a
                // second stopTrace call into a no-op.
                DmpBase.stopEventTrace(traceName);
                PlayerLog.d(TAG, "stop event trace ok.");
                traceStarted = false;
            }
        }
    }

    /**
     * 事件跟踪上报
     */
    public void reportEvent(TraceEventType type, Object[] params) {
        int videoType = playerPara.getVideoType();
        String buffer = null;
        StringBuilder sb = new StringBuilder();
        // Returning before the switch means nothing is written and neither bufferCount nor
        // cpuMemCount advances while the player is inactive.
        if (!playerLogic.isActive()) {
            return;
        }
        switch (type) {
            case TRACE_EVENT_TYPE_BEGIN:
                // Maps the start position to a code: 0 gives 1, 1 gives 2, and any other value
                // leaves 0. For example, getStartPosition() returning 1 writes "2" in this field.
                int startType = 0;
                int startPos = playerPara.getStartPosition();
                if (startPos == 0) {
                    startType = 1;
                } else if (startPos == 1) {
                    startType = 2;
                }
                // The BEGIN record is built in a fixed field order, so inserting or reordering a
                // field shifts every later one. Parameters are joined by string concatenation, so
                // a null value appears as the text "null".
                sb.append(playerPara.getParam(HASetParam.SET_SUBSCRIBE_ID) + SQM_CONNECT);
                sb.append(DmpBase.getDevUid() + SQM_CONNECT);
                sb.append(playerPara.getParam(HASetParam.SET_PHYSICAL_DEVICE_ID) + SQM_CONNECT);
                sb.append(playerPara.getParam(HASetParam.SET_CONTENT_CODE) + SQM_CONNECT);
                sb.append(Build.MODEL + SQM_CONNECT); // 机型
                sb.append(Build.HARDWARE + SQM_CONNECT); // 硬件版本
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                // When the resume position is 1, the title is used in place of the URL. Either one
                // is Base64 encoded from UTF-8 without line wrapping, so the encoded text contains
                // no comma and cannot split the record.
                String startUrl = playerPara.getResumePosition() == 1
                    ? playerPara.getTitle():playerPara.getUrl();
                sb.append(Base64.encodeToString(startUrl.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP)
                    + SQM_CONNECT);

                sb.append(startType + SQM_CONNECT);
                sb.append("20.0.25.13,");
                String contentName = (String) playerPara.getParam(HASetParam.SET_CONTENT_NAME);
                // A null or empty content name is replaced by the literal "NULL" before it is
                // encoded.
                sb.append(Base64.encodeToString((TextUtils.isEmpty(contentName) ? "NULL" : contentName).
                    getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP) + SQM_CONNECT); // 影片名称
                sb.append("0" + SQM_CONNECT);
                sb.append(playerPara.getResumePosition() + SQM_CONNECT);
                sb.append(playerLogic.getContext().getApplicationInfo().packageName + SQM_CONNECT); // 安卓包名
                UiModeManager uimode = (UiModeManager) playerLogic.getContext().getSystemService(Context.UI_MODE_SERVICE);
                // 4 即电视模式
                if (uimode.getCurrentModeType() == 4) {
                    sb.append("Android TV" + SQM_CONNECT);
                } else {
                    sb.append("Android" + SQM_CONNECT);
                }
                // The last field has no trailing separator.
                sb.append(Build.VERSION.RELEASE); // android版本

                buffer = sb.toString();
                PlayerLog.d(TAG, "TRACE_EVENT_TYPE_BEGIN write event trace.");
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                PlayerLog.d(TAG, "TRACE_EVENT_TYPE_BEGIN write event trace ok.");
                break;
            case TRACE_EVENT_TYPE_END:
                // With hardware decoding, END returns before building a record, so nothing is
                // written and the final debug log is skipped.
                if (playerPara.getHardwareDecode()) {
                    PlayerLog.i(TAG, "The stream has ended playing.");
                    return;
                }
                // The first field is "2" when a buffer size greater than zero is set, otherwise
                // "1". It is followed by the uptime.
                sb.append(playerPara.getBufferSize() > 0 ? "2" : "1");
                sb.append(SQM_CONNECT);
                sb.append(DmpBase.getUpTime());
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_MEDIA_INFO:
                // The flag is set before the record is built, so any later MEDIA_INFO call is
                // ignored.
                if (!mediaInfoReported) {
                    mediaInfoReported = true;
                    sb.append(videoType + SQM_CONNECT);
                    // For video types 0, 2 and 3, the subtitle track divided by 1000 with integer
                    // division is written; for example, 2500 gives 2. Every other type writes "0".
                    if (videoType == 0 || videoType == 3 || videoType == 2) {
                        sb.append(playerPara.getSubtitleTrack() / 1000 + SQM_CONNECT);
                    } else {
                        sb.append("0" + SQM_CONNECT);
                    }
                    // The caller must supply params[0]; an empty array throws here.
                    sb.append(params[0] + SQM_CONNECT);
                    int[] bitrate = (int[]) playerLogic.getProperties(HAGetParam.MEDIA_BITRATES);
                    StringBuilder temp = new StringBuilder();
                    if (bitrate != null) {
                        for (int i : bitrate) {
                            temp.append(i + ";");
                        }
                    }
                    // Joins the bitrates with ";" and trims the trailing one, so {500, 1000}
                    // becomes "500;1000". A null or empty array leaves this field empty.
                    String s = temp.length() > 0 ? temp.substring(0, temp.length() - 1) : "";
                    sb.append(s);  // 码率列表
                    buffer = sb.toString();
                    DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                }
                break;
            case TRACE_EVENT_SWITCH_BANDWIDTH:
                // For video types 0 and 3, the position comes from getCurrentPosition; for all
                // other types it comes from getPlayPosition. The seek, pause, play, suspend,
                // resume, smooth-switch, bitrate-range, play-speed and bandwidth-change cases
                // follow the same rule.
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(playerPara.getParam(HASetParam.DESIGNATED_BITRATE) + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_SEEK:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_SWITCH_AUDIO:
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                // Both params[0] and params[1] are required. A shorter array throws before
                // anything is written.
                sb.append(params[0] + SQM_CONNECT);
                sb.append(params[1] + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_SWITCH_SBUTITLE:
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(params[0] + SQM_CONNECT);
                sb.append(params[1] + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_PAUSE:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_PLAY:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_SUSPEND:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_RESUME:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(params[0] + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_BITRATE_RANGE:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(params[0] + SQM_CONNECT);
                // Unlike the neighbouring cases, this record ends with params[1] and has no
                // trailing "0" field.
                sb.append(params[1]);
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_PLAY_SPEED:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(params[0]);
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_NETWORK_CHANGE:
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(params[0]);
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_TYPE_BUFFER:
                // The count, the builder and the write happen under one lock, so concurrent buffer
                // reports cannot interleave within a batch.
                synchronized (bufferLock) {
                    Object getBufferLength = playerLogic.getProperties(HAGetParam.BUFFER_LENTH);
                    // When no buffer length is available, the method returns without counting the
                    // sample and without logging.
                    if (getBufferLength == null) {
                        return;
                    }
                    int bufferLength = (int) getBufferLength;
                    // The pre-increment makes the 10th sample, or any call with params[0] equal to
                    // 1, write the batch. For example, nine calls with params[0] = 0 each append
                    // "n;". The tenth appends its value without ";", writes ten values and resets
                    // the count. params[0] must be an Integer for the cast to succeed.
                    if (++bufferCount < 10 && ((int) params[0] != 1)) {
                        bufferLengths.append(bufferLength + ";");
                    } else {
                        bufferCount = 0;
                        bufferLengths.append(bufferLength);
                        buffer = bufferLengths.toString();
                        DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                        // Replacing the builder after the write starts the next batch empty.
                        bufferLengths = new StringBuilder();
                    }
                }
                break;
            case TRACE_EVENT_BANDWIDTH_CHANGE:
                if (videoType == 0 || videoType == 3) {
                    sb.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                } else {
                    sb.append(playerLogic.getPlayPosition() + SQM_CONNECT);
                }
                sb.append(DmpBase.getUpTime() + SQM_CONNECT);
                sb.append(params[0] + SQM_CONNECT);
                sb.append("0");
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_ON_EERROR:
                // The text from printErrorReason becomes the third field. Both params[0] and
                // params[1] must be Integers.
                String reason = PlayerLogic.printErrorReason((int) params[0], (int) params[1], 1, null);
                sb.append(params[0] + SQM_CONNECT);
                sb.append(params[1] + SQM_CONNECT);
                sb.append(reason + SQM_CONNECT);
                sb.append(DmpBase.getUpTime());
                buffer = sb.toString();
                DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                break;
            case TRACE_EVENT_CPU_MEM:
                // Uses the same write rule as buffer samples: write on the 10th call or when
                // params[0] is 1, counted by cpuMemCount.
                if (++cpuMemCount < 10 && ((int) params[0] != 1)) {
                    // The value is free memory as a percentage of total memory, truncated to an
                    // int. For example, 300 free of 1200 total gives 25.
                    int rate = (int) (DmpBase.getFreeMemory() * 100.0F / DmpBase.getTotalMemory());
                    memUsages.append(rate + ";");
                    cpuUsages.append(DmpBase.getCpuUsage() + ";");
                } else {
                    cpuMemCount = 0;
                    int rate = (int) (DmpBase.getFreeMemory() * 100.0F / DmpBase.getTotalMemory());
                    memUsages.append(rate + ";");
                    cpuUsages.append(DmpBase.getCpuUsage() + ";");
                    // On the write path the current sample is appended before the trailing ";" is
                    // trimmed. Each builder therefore holds at least one value, and the substring
                    // cannot go negative.
                    sb.append(cpuUsages.substring(0, cpuUsages.length() - 1) + SQM_CONNECT);
                    sb.append(memUsages.substring(0, memUsages.length() - 1) + SQM_CONNECT);
                    sb.append("0");
                    buffer = sb.toString();
                    DmpBase.writeEventTrace(traceName, type.getKeyValue(), buffer);
                    memUsages = new StringBuilder();
                    cpuUsages = new StringBuilder();
                }
                break;
            default:
                break;
        }

        // Logs only when a record was built in this call. Paths that collect a sample or skip the
        // event leave buffer null.
        if (buffer != null) {
            PlayerLog.d(TAG, type.toString() + " key:" + type.getKeyValue() + " value:" + buffer);
        }
    }
}
