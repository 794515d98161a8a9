/*
 * Singleton catalog mapping trace ids to DiagnoseNode entries, built once from the JSON asset
 * "diagnose.txt". The constructor reads the whole asset as UTF-8 text, parses it as an array of
 * objects and keys each node by its traceId. createModel then looks up a node and builds a
 * DiagnoseModel from it and the split log line.
 */
package com.huawei.oneKey;

import android.content.Context;

import com.huawei.dmpbase.DmpLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqmLiteHelp1 {
    private static final String TAG = "Haplayer_SqmLiteHelp";

    private static final String MEDIA_INFO_DECODE_STYLE = "1001";

    private String jsonData = null;

    /**
     * A later entry with the same traceId replaces an earlier one.
     */
    private Map<String, DiagnoseNode> nodes = new HashMap<String, DiagnoseNode>();

    private Context context;

    private static SqmLiteHelp1 dbHelp;

    private SqmLiteHelp1(Context context) {
        this.context = context;
        jsonData = readDiagnoseFile();
        // A JSONException stops parsing at the failing object while nodes already added remain; an
        // unreadable asset leaves jsonData empty, so parsing fails and the map stays empty.
        try {
            JSONArray noteJsonArray = new JSONArray(jsonData);
            JSONObject jsonObj;
            DiagnoseNode dbNode;
            for (int i = 0; i < noteJsonArray.length(); i++) {
                // Each element must be an object with all seven keys; a missing key or a
                // non-integer errorCode throws and ends the loop.
                jsonObj = (JSONObject) noteJsonArray.get(i);
                dbNode = new DiagnoseNode();
                dbNode.traceId = jsonObj.getString("traceId");
                dbNode.errorCode = jsonObj.getInt("errorCode");
                dbNode.description = jsonObj.getString("description");
                dbNode.descriptionEnglish = jsonObj.getString("descriptionEnglish");
                dbNode.solution = jsonObj.getString("solution");
                dbNode.solutionEnglish = jsonObj.getString("solutionEnglish");
                dbNode.status = jsonObj.getString("status");
                nodes.put(dbNode.traceId, dbNode);
            }
        } catch (JSONException e) {
            DmpLog.e(TAG, e);
        }
    }

    private String readDiagnoseFile() {
        StringBuilder result = new StringBuilder();
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(this.context.getAssets().open("diagnose.txt"), "UTF-8");
            char[] buffer = new char[8192];
            int size = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((size = inputReader.read(buffer)) > 0) {
                result.append(buffer, 0, size);
            }
        } catch (IOException e) {
            DmpLog.e(TAG, e);
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    DmpLog.e(TAG, e);
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns null when the trace id has no catalog entry.
     */
    public synchronized DiagnoseModel createModel(String traceId, String[] logArr) {
        DiagnoseNode node = nodes.get(traceId);
        return node == null ? null : new DiagnoseModel(node, logArr);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static SqmLiteHelp1 getInstance(Context context) {
        synchronized (SqmLiteHelp1.class) {
            if (dbHelp == null) {
                dbHelp = new SqmLiteHelp1(context);
            }
        }
        return dbHelp;
    }

}
