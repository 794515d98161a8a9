/*
 * Shows a popup list over an anchor view with the diagnosis entries gathered by the shared
 * OneKeyUtils, one text row per entry, colored by level and worded in the chosen language. start()
 * begins polling, binds the adapter to a snapshot of the entries and schedules a first refresh.
 * Each onLogChanged callback comes from a worker thread and posts a message to a main-looper
 * Handler, which takes a fresh snapshot, redraws and shows the window. Tapping a row opens a
 * dialog with the detail, solution and time. cancel() detaches the listener and marks the entries
 * for clearing; close() stops polling, clears them if marked, and dismisses.
 */
package com.huawei.oneKey;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;

import java.util.List;

public class OneKeyPopWindow extends PopupWindow
        implements AdapterView.OnItemClickListener, OneKeyUtils.OnLogChangeListener {
    private static final String TAG = "Haplayer_OneKeyPopWindow";

    /**
     * Only message type posted to the handler; it asks for a fresh snapshot and redraw.
     */
    private static final int UPDATA_LIST = 0;

    private static final int CHINA = 0;

    private static final int ENGLISH = 1;

    private Handler handler;

    private Context context;

    private ListView listView;

    private View anchorView;

    /**
     * Replaced by a new copy from utils.getModels() on each refresh, and read by the adapter on
     * the main thread.
     */
    private List<DiagnoseModel> diagnoseList;

    private OneKeyUtils utils;

    /**
     * Set by cancel() and read by close() to decide whether the shared entries are cleared.
     */
    private boolean stopRequested = false;

    /**
     * Stays -1 until the constructor sets it; isValidMode reports whether it is CHINA or ENGLISH.
     */
    private int displayMode = -1;

    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // convertView is ignored, so each call inflates a new row.
            LayoutInflater mInflater = LayoutInflater.from(context);
            View item = mInflater.inflate(android.R.layout.simple_list_item_1, null);
            TextView text = (TextView) item.findViewById(android.R.id.text1);
            DiagnoseModel model = diagnoseList.get(position);
            // For a mode other than ENGLISH or CHINA the row text is left empty.
            switch (displayMode) {
                case ENGLISH:
                    text.setText(TextUtils.isEmpty(model.getDetailEnglish()) ? "no detail info":model.getDetailEnglish());
                    break;
                case CHINA:
                    text.setText(TextUtils.isEmpty(model.getDetailInfo()) ? "no detail info":model.getDetailInfo());
                    break;
                default:
                    break;
            }
            // levels as produced by DiagnoseModel's status parsing
            switch (model.getLogLevel()) {
                // Level 0 (null or unrecognised status) shows blue, 1 green, and 2 and 3 both red.
                case 0:
                    text.setTextColor(Color.BLUE);
                    break;
                case 1:
                    text.setTextColor(Color.GREEN);
                    break;
                case 2:
                    text.setTextColor(Color.RED);
                    break;
                case 3:
                    text.setTextColor(Color.RED);
                    break;
                default:
                    break;
            }
            item.setBackgroundColor(Color.WHITE);
            item.setAlpha(0.6f);
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the DiagnoseModel at that position.
            return position;
        }

        @Override
        public int getCount() {
            // diagnoseList must be assigned before the adapter is bound; loadList does this first.
            return diagnoseList.size();
        }
    };

    public OneKeyPopWindow(Context context, View anchorView, ClientBinder client, int id,
                           int displayModel) {
        // The window is two thirds of the anchor's current size, using integer division: a 900x600
        // anchor gives 900 - 300 = 600 by 600 - 200 = 400. An anchor that has not been laid out
        // yet reports 0 and gives a zero-sized window.
        super(new ListView(context), anchorView.getWidth() - anchorView.getWidth() / 3,
                anchorView.getHeight() - (anchorView.getHeight() / 3));
        DmpLog.i(TAG, "OneKeyPopWindow");
        this.displayMode = displayModel;
        // The content view is the ListView just passed to the super constructor.
        this.listView = (ListView) super.getContentView();
        this.context = context;
        this.anchorView = anchorView;
        createHandler();
        setListeners();
        // OneKeyUtils is a singleton, so this context, client and id replace those of any earlier
        // caller and every window shares one entry list.
        this.utils = OneKeyUtils.getInstance(this.context, client, id);
        // OneKeyUtils holds a single listener, so a later window replaces this one.
        utils.setOnLogChangeListener(this);
        configure();
    }

    private void setListeners() {
        listView.setOnItemClickListener(this);
    }

    private void configure() {
        setOutsideTouchable(false);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
        setTouchable(true);
        setFocusable(false);
    }

    private void loadList() {
        DmpLog.i(TAG, "setAdapter()1");
        diagnoseList = utils.getModels();
        listView.setAdapter(adapter);
        DmpLog.i(TAG, "setAdapter()2");
    }

    private void showAnchored() {
        DmpLog.i(TAG, "show");
        if (null != anchorView) {
            // Shown centered in the anchor's window with no offset.
            this.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        } else {
            DmpLog.e(TAG, "show() view is null");
        }

    }

    private void createHandler() {
        // Bound to the main looper so the adapter and window are touched only on the UI thread,
        // while onLogChanged is called from OneKeyUtils' worker threads.
        handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATA_LIST:
                        diagnoseList = utils.getModels();
                        if (diagnoseList != null) {
                            DmpLog.d(TAG, "present list size is :" + diagnoseList.size());
                            updateView();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public boolean isValidMode() {
        return displayMode == CHINA || displayMode == ENGLISH;
    }

    public void start() {
        DmpLog.i(TAG, "start");
        utils.startPolling();
        diagnoseList = utils.getModels();
        loadList();
        // start() never shows the window itself; the refresh after 100 ms snapshots the entries
        // and calls showAnchored through updateView.
        handler.sendEmptyMessageDelayed(UPDATA_LIST, 100L);
    }

    public void updateView() {
        DmpLog.i(TAG, "updataView()");
        adapter.notifyDataSetChanged();
        listView.requestLayout();
        showAnchored();
    }

    /**
     * Polling keeps running and the window stays open; only close() stops and dismisses them.
     */
    public void cancel() {
        stopRequested = true;
        utils.setOnLogChangeListener(null);
        handler.removeMessages(UPDATA_LIST);
    }

    public void close() {
        utils.stopPolling();
        utils.setOnLogChangeListener(null);
        handler.removeMessages(UPDATA_LIST);
        // The shared entries are cleared only if cancel() came first; otherwise they remain for
        // the next window that uses OneKeyUtils.
        if (stopRequested) {
            utils.clearModels();
        }
        dismiss();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        showDetailDialog(position);
    }

    @Override
    public void onLogChanged() {
        handler.sendEmptyMessage(UPDATA_LIST);
    }

    /**
     * Returns null when there is no context; position indexes the current snapshot in
     * diagnoseList.
     */
    private View createDetailView(int position) {
        if (context == null) {
            return null;
        }
        DiagnoseModel diagnoseModel = diagnoseList.get(position);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setAlpha(0.7f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        // The three views hold detail, solution and time; for a mode other than CHINA or ENGLISH
        // the first two stay empty.
        TextView[] arrTextView = new TextView[3];
        arrTextView[0] = new TextView(context);
        arrTextView[1] = new TextView(context);
        arrTextView[2] = new TextView(context);
        switch (displayMode) {
            case CHINA:
                arrTextView[0].setText(diagnoseModel.getDetailInfo());
                arrTextView[1].setText(diagnoseModel.getSolution());
                break;
            case ENGLISH:
                arrTextView[0].setText(diagnoseModel.getDetailEnglish());
                arrTextView[1].setText(diagnoseModel.getSolutionEnglish());
                break;
            default:
                break;
        }
        arrTextView[2].setText(diagnoseModel.getTime());
        arrTextView[0].setLayoutParams(params);
        arrTextView[1].setLayoutParams(params);
        arrTextView[2].setLayoutParams(params);
        arrTextView[0].setTextColor(Color.MAGENTA);
        arrTextView[1].setTextColor(Color.MAGENTA);
        arrTextView[2].setTextColor(Color.MAGENTA);
        arrTextView[0].setTextSize(15);
        arrTextView[1].setTextSize(15);
        arrTextView[2].setTextSize(15);
        linearLayout.addView(arrTextView[0]);
        linearLayout.addView(arrTextView[1]);
        linearLayout.addView(arrTextView[2]);

        return linearLayout;
    }


    private void showDetailDialog(int position) {
        View detailView = createDetailView(position);
        if (detailView == null) {
            DmpLog.i(TAG, "showDialogInfo() create view failed");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context must be able to host a dialog, such as an Activity.
        builder.setView(detailView).show();
    }
}
