/*
 * Process-wide singleton that polls the remote player for one-key diagnosis log lines and turns
 * each into a DiagnoseModel through the SqmLiteHelp1 catalog. startPolling runs a loop thread that
 * fetches a line about every 10 ms; each non-empty line is parsed on its own short-lived thread,
 * added to a synchronized list and reported to the single registered listener. Readers get copies
 * through getModels, and stopPolling ends the loop by clearing both the flag and the thread
 * reference.
 */
package com.huawei.oneKey;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.remoteplayer.RemoteParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OneKeyUtils {
    private static final String TAG = "Haplayer_OneKeyUtils";

    private static OneKeyUtils mOneKeyUtils;

    private static Context mContext;

    /**
     * Each getInstance call overwrites the client and id, and the poll loop reads them on every
     * pass, so a later call redirects polling that is already running.
     */
    private static ClientBinder mClient;

    private static int mId;

    private SqmLiteHelp1 dbHelper;

    private OnLogChangeListener logChangeListener;

    private List<DiagnoseModel> models = Collections.synchronizedList(new ArrayList<DiagnoseModel>());

    public volatile Thread pollThread;

    private volatile boolean polling = false;

    private OneKeyUtils() {
        DmpLog.i(TAG, "OneKeyUtils");
        // The catalog is built with the context of the first getInstance call.
        dbHelper = SqmLiteHelp1.getInstance(mContext);
    }

    public static OneKeyUtils getInstance(Context context, ClientBinder client, int id) {
        DmpLog.i(TAG, "getInstance");
        // The context is set before the lock so the constructor reads it on first creation.
        mContext = context;
        synchronized (OneKeyUtils.class) {
            if (mOneKeyUtils == null) {
                mOneKeyUtils = new OneKeyUtils();
            }
        }
        mClient = client;
        mId = id;
        return mOneKeyUtils;
    }

    public List<DiagnoseModel> getModels() {
        List<DiagnoseModel> list = new ArrayList<DiagnoseModel>();
        // ArrayList.addAll copies through the source's toArray, which holds the synchronized
        // list's lock, so the copy stays consistent while workers add.
        list.addAll(models);
        return list;
    }

    public void startPolling() {
        // At most one poll thread is started; the reference stays non-null until stopPolling.
        if (pollThread != null) {
            return;
        }
        polling = true;
        pollThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // stopPolling clears the reference, so the old thread leaves at its next check
                // even if startPolling has already created a new one.
                while (polling && pollThread == Thread.currentThread()) {
                    try {
                        RemoteParameter message =
                                mClient.getRemotePlayer().getParameter(mId, HAGetParam.ONE_KEY_DATA.getValue());
                        DmpLog.i(TAG, "get one key data:" + message);
                        if (message != null) {
                            String log = (String) message.getValue();
                            DmpLog.i(TAG, "data:" + log);
                            if (!TextUtils.isEmpty(log)) {
                                addLogInfo2(log);
                            }
                        } else {
                            // A null parameter ends the loop but leaves pollThread set, so
                            // startPolling does nothing until stopPolling is called.
                            break;
                        }

                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            DmpLog.e(TAG, "Thread sleep 10 ms failed ,because :" + e);
                        }
                    } catch (RemoteException e) {
                        DmpLog.e(TAG, e);
                    }
                }
            }
        });
        pollThread.start();
    }

    public void stopPolling() {
        polling = false;
        pollThread = null;
    }

    public void clearModels() {
        if (models != null) {
            models.clear();
        }
    }

    /**
     * The line is split on '|': index 1 is the time, index 2 the trace id, and index 3 onward the
     * placeholder values, e.g. "L|t0|T01|a|b". At least three fields are needed.
     */
    private void addLogInfo2(final String data) {
        DmpLog.i(TAG, "addLogInfo()1");
        // Each line is handled on its own thread, so entries can be added out of arrival order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String[] logArr = data.split("\\|");
                String traceId = logArr[2];
                DiagnoseModel diagnoseModle = dbHelper.createModel(traceId, logArr);
                // Trace ids not found in the catalog produce no entry and no callback.
                if (diagnoseModle == null) {
                    DmpLog.i(TAG, "diagnoseModle object is null");
                    return;
                }
                DmpLog.i(TAG, "addLogInfo:" + diagnoseModle.toString());
                models.add(diagnoseModle);
                if (logChangeListener != null) {
                    logChangeListener.onLogChanged();
                }

            }
        }).start();

    }

    public void setOnLogChangeListener(OnLogChangeListener listener) {
        logChangeListener = listener;
    }

    public interface OnLogChangeListener {
        void onLogChanged();
    }
}
