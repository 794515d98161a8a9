/*
 * Shows a styled text message in a popup placed at a random spot over an anchor view.
 * showPopupWindowMessage queues the style to a main-looper handler, and a null style dismisses the
 * popup instead. The handler calls showMessageView, which styles the content TextView, measures
 * the text and re-shows the window at a random offset. These steps share the window state, the
 * anchor and the context, and nothing is drawn until the handler runs on the main thread.
 */
package com.huawei.playerinterface.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.Pair;

import java.security.SecureRandom;

public class HAShowOnPopupWindow extends PopupWindow {
    private static final int POPUP_WINDOW_SHOW_MESSAGE = 3;

    private static final String TAG = "HAShowOnPopupWindow";

    private View anchorView;

    private Context context;

    private Handler messageHandler;

    private TextView messageView;

    /**
     * Scales by the anchor height against a 480 baseline, then divides the truncated value by 3:
     * an anchor 960 high and a size of 18 give (int)(2.0*18)/3 = 12. An anchor of zero height
     * gives 0.
     */
    private int computeFontSize(float fontSize) {
        int result = (int) ((((float) this.anchorView.getHeight()) / 480.0f) * fontSize) / 3;
        DmpLog.d(TAG, "getFontSize_ : " + result + " intpu:" + fontSize);
        return result;
    }

    private Pair<Integer, Integer> measureText(Context context, String text, int fontSize) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(1, (float) fontSize);
        Display display = ((WindowManager) view.getContext().getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Both specs use mode UNSPECIFIED, so the throwaway view reports the natural size of the
        // text in dp units, not a size bound by the display.
        view.measure(View.MeasureSpec.makeMeasureSpec(point.x, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        return new Pair<>(Integer.valueOf(view.getMeasuredWidth()), Integer.valueOf(view.getMeasuredHeight()));
    }

    private int randomInt(int MAX) {
        // The result lies in [0, MAX); for example, MAX 500 gives 0 to 499.
        return (int) (new SecureRandom().nextDouble() * ((double) MAX));
    }

    private void showMessageView(HAMessageStyle message) {
        this.messageView.setVisibility(0);
        int size = computeFontSize(message.getTextSize());
        this.messageView.setTextSize(1, (float) size);
        try {
            this.messageView.setTextColor(Color.parseColor(message.getTextColor()));
            this.messageView.setBackgroundColor(Color.parseColor(message.getBackgroundColor()));
        } catch (Exception e) {
            DmpLog.e(TAG, "fingerPrint color is illegal.");
            return;
        }
        this.messageView.setGravity(3);
        this.messageView.setTypeface(Typeface.SANS_SERIF, 0);
        this.messageView.setText(message.getText());
        this.messageView.setAlpha(((float) message.getAlpha()) * 1.0f / 255.0f);
        setOutsideTouchable(false);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setTouchable(false);
        setFocusable(false);
        update();
        this.messageView.invalidate();
        Pair<Integer, Integer> size_pair = measureText(this.context, message.getText(), size);
        int viewWidth = ((Integer) size_pair.a).intValue();
        int viewHeight = ((Integer) size_pair.b).intValue();
        int l = this.anchorView.getLeft();
        int t = this.anchorView.getTop();
        int r = this.anchorView.getRight();
        int b = this.anchorView.getBottom();
        // In a 1000x600 anchor with 200x40 text, marginLeft is 0 to 769 and marginTop is 50 to
        // 609. The negated top offset lifts the popup's top that far above the anchor bottom,
        // which keeps the text inside the anchor.
        int marginLeft = randomInt(((r - l) - viewWidth) - 30);
        int marginTop = randomInt((b - t) - viewHeight) + viewHeight + 10;
        // showAsDropDown does nothing on a window that is already showing, so the window is
        // dismissed first for the new offset to take effect.
        if (isShowing()) {
            dismiss();
        }
        showAsDropDown(this.anchorView, marginLeft, -marginTop);
        DmpLog.d(TAG, "showMessageView view.textViewWidth:" + viewWidth + " view.getMeasuredHeight:" + viewHeight + " marginTop:" + (-marginTop) + " marginLeft:" + marginLeft);
    }

    public void dismissPopupWindow() {
        DmpLog.e(TAG, "dismissPopupWindow:");
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                DmpLog.e(TAG, "Receive Message POPUP_WINDOW_DISMISS exception :" + e.getMessage());
            }
        }
    }

    public void showPopupWindowMessage(HAMessageStyle message) {
        DmpLog.i(TAG, "showPopupWindowMessage style:" + message);
        // The message is queued, not drawn directly, so the view work runs on the main thread
        // whatever thread calls this. A null style instead dismisses at once on the caller's
        // thread.
        if (message != null) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = message;
            this.messageHandler.sendMessage(msg);
            return;
        }
        dismissPopupWindow();
    }

    public HAShowOnPopupWindow(Context context, View anchorView) {
        // The content is a new TextView sized to wrap its content (-2 in both dimensions).
        super(new TextView(context), -2, -2);
        this.messageView = null;
        this.messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (HAShowOnPopupWindow.this.context != null && HAShowOnPopupWindow.this.anchorView != null && msg.what == 3) {
                    HAShowOnPopupWindow.this.showMessageView((HAMessageStyle) msg.obj);
                }
            }
        };
        this.messageView = (TextView) super.getContentView();
        this.context = context;
        this.anchorView = anchorView;
    }
}
