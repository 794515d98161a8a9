/*
 * Holds one diagnosis entry built from a catalog node plus one split log line, and can be passed
 * through a Parcel or Java serialization. The two-argument constructor takes the time from
 * logArr[1], copies the ids and solutions from the node, fills placeholder descriptions with
 * values from logArr starting at index 3, and maps the node's status text to a level from 0 to 3.
 * The private Parcel constructor reads the fields in the order writeToParcel writes them, and
 * CREATOR depends on that match.
 */
package com.huawei.oneKey;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.dmpbase.DmpLog;

import java.io.Serializable;
import java.net.URLDecoder;

public class DiagnoseModel implements Parcelable, Serializable {
    private static final long serialVersionUID = 6871771634728782015L;

    private String time;

    private String traceId;

    private String detailInfo;

    private String solution;

    private String detailEnglish;

    private String solutionEnglish;

    private int logLevel;

    private int errorCodeId;

    /**
     * The read order must match writeToParcel exactly: traceId, errorCodeId, logLevel, detailInfo,
     * detailEnglish, solution, solutionEnglish, time. Reordering either side shifts every later
     * value.
     */
    private DiagnoseModel(Parcel in) {
        traceId = in.readString();
        errorCodeId = in.readInt();
        logLevel = in.readInt();
        detailInfo = in.readString();
        detailEnglish = in.readString();
        solution = in.readString();
        solutionEnglish = in.readString();
        time = in.readString();
    }

    public DiagnoseModel() {
    }

    /**
     * logArr needs at least two entries because index 1 is read unconditionally, and node must be
     * non-null; indexes 3 and up are read only when they exist.
     */
    public DiagnoseModel(DiagnoseNode node, String[] logArr) {
        setTime(logArr[1]);
        setTraceId(node.traceId);
        setErrorCodeId(node.errorCode);
        setDetailInfo(formatDetail(node.description, logArr));
        setDetailEnglish(formatDetail(node.descriptionEnglish, logArr));
        setSolution(node.solution);
        setSolutionEnglish(node.solutionEnglish);
        setLogLevel(parseLogLevel(node.status));
    }

    /**
     * Only values wrapped in '$' at both ends are decoded: "$a%20b$" is stripped to "a%20b" and
     * decoded to "a b". Any other value comes back as it is, and if decoding throws, the stripped
     * but undecoded text is returned.
     */
    private String urlDecode(String value) {
        String decodeString = value;
        if (value == null || value.equals("") || !value.startsWith("$") || !value.endsWith("$")) {
            return decodeString;
        }
        try {
            decodeString = value.substring(1, value.length() - 1);
            return URLDecoder.decode(decodeString, "utf-8");
        } catch (Exception e) {
            DmpLog.e("DiagnoseModel", e);
        }
        return decodeString;
    }

    /**
     * "DmpLog.LOG_INFO" gives 1, "DmpLog.LOG_WARN" 2, "DmpLog.LOG_ERROR" 3; null or any other text
     * gives 0.
     */
    private int parseLogLevel(String info) {
        if (info == null) {
            return 0;
        }
        if (info.equals("DmpLog.LOG_INFO")) {
            return 1;
        }
        if (info.equals("DmpLog.LOG_WARN")) {
            return 2;
        }
        if (info.equals("DmpLog.LOG_ERROR")) {
            return 3;
        }
        return 0;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setErrorCodeId(int errorCodeId) {
        this.errorCodeId = errorCodeId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    /**
     * Values are inserted in order of position, not by the number in each placeholder. Example:
     * info "Open %1$s failed: %2$s" and logArr [a, b, c, "url", "$code%201$"] split to ["Open ", "
     * failed: "] (trailing empty strings are dropped), giving "Open url failed: code 1".
     */
    private String formatDetail(String info, String[] logArr) {
        if (info == null) {
            return null;
        }
        String formatString = info;
        // Text without "%1$s" is returned untouched, even if it contains higher-numbered
        // placeholders.
        if (info.contains("%1$s")) {
            StringBuffer formatBuffer = new StringBuffer("");
            // The pattern matches "%1$s" through "%9$s". Text after the last placeholder forms its
            // own piece, so "%1$s done" yields ["", " done"] and a further value is appended after
            // " done" when logArr has one.
            String[] formatArrany = info.split("%[1-9]\\$s");
            for (int j = 0; j <= formatArrany.length - 1; j++) {
                formatBuffer.append(formatArrany[j]);
                // When logArr runs out of values, the placeholder is dropped instead of throwing.
                if (logArr.length - 1 >= j + 3) {
                    formatBuffer.append(urlDecode(logArr[j + 3]));
                }
            }
            formatString = formatBuffer.toString();
        }
        return formatString;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getDetailEnglish() {
        return detailEnglish;
    }

    public void setDetailEnglish(String detailEnglish) {
        this.detailEnglish = detailEnglish;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getSolutionEnglish() {
        return solutionEnglish;
    }

    public void setSolutionEnglish(String solutionEnglish) {
        this.solutionEnglish = solutionEnglish;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(traceId);
        dest.writeInt(errorCodeId);
        dest.writeInt(logLevel);
        dest.writeString(detailInfo);
        dest.writeString(detailEnglish);
        dest.writeString(solution);
        dest.writeString(solutionEnglish);
        dest.writeString(time);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays on the receiving
     * side.
     */
    public static final Creator<DiagnoseModel> CREATOR = new Creator<DiagnoseModel>() {

        @Override
        public DiagnoseModel createFromParcel(Parcel in) {
            return new DiagnoseModel(in);
        }

        @Override
        public DiagnoseModel[] newArray(int size) {
            return new DiagnoseModel[size];
        }

    };

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("traceId:").append(traceId).append(",errorCodeId:");
        sb.append(errorCodeId).append(",logLevel:").append(logLevel);
        sb.append(";detailInfo:").append(detailInfo).append(",detailEnglish:");
        sb.append(detailEnglish).append(";solution:").append(solution);
        sb.append(";solutionEnglish:").append(solutionEnglish);
        sb.append("time:").append(time);
        return sb.toString();
    }

}
