/*
 * Places up to five subtitle lines over a video view, either as styled text or as base64-decoded
 * images, in view slots that sit in the same RelativeLayout as the video view. Callers queue cues
 * with addSubtitles. Each updateForTimestamp call keeps the cues whose start/end window contains
 * the timestamp and drops expired ones. The active list then goes through showSubtitleList,
 * showMessageStyles and showStyles, which fill text or image slot i from entry i. Slots are
 * created on the main looper after construction and detached by stopSubtitles. Drawing happens
 * only while the showing flag is set, or once after showAfterParentViewChange sets needRedraw.
 */
package com.huawei.playerinterface.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.Pair;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The video view's parent must be a RelativeLayout (or absent) for anything to be drawn, because
 * every slot is placed with RelativeLayout margins in that parent.
 */
public class SubtitleTextview {
    /**
     * 创建字幕
     */
    private static final int CREATE_SUBTITLE_VIEW = 0;
    /**
     * 移除字幕
     */
    private static final int REMOVE_SUBTITLE_VIEW = 1;

    private String logTag = "SubtitleTextview";
    /**
     * Main drawing gate: set by startShowing and by resetState(1), cleared by stopShowing and
     * stopSubtitles.
     */
    private boolean showing = false;
    /**
     * Pending cues. updateForTimestamp prunes them, so a cue stays here until a timestamp at or
     * past its end is seen.
     */
    private ArrayList<PESubtitle> subtitles = new ArrayList<>();

    /**
     * 文字字幕集合
     */
    private ArrayList<TextView> textViews = new ArrayList<TextView>();
    /**
     * Image slots, parallel to textViews. Slot i shows entry i of the current list when that entry
     * is an image cue.
     */
    private ArrayList<ImageView> pngViews = new ArrayList<ImageView>();

    /**
     * List last handed to the drawing path. showSubtitleList compares it with the new active list
     * to skip redrawing an unchanged frame.
     */
    private ArrayList<PESubtitle> displayedSubtitles = new ArrayList<PESubtitle>();
    /**
     * Buffer reused on every timestamp update. showSubtitleList copies its elements into
     * displayedSubtitles, so the two lists stay separate objects.
     */
    private ArrayList<PESubtitle> activeSubtitles = new ArrayList<PESubtitle>();

    private View parentView = null;
    private Context context = null;

    // view字幕视图
    public RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Cached screen density. 0 means it has not been read yet, so getDensity loads it on first
     * use.
     */
    private float density = 0;
    /**
     * Parent size captured at construction. It only appears in log output, and it is 0 if the
     * parent had not been laid out yet.
     */
    private int originWidth = 0;
    private int originHeight = 0;

    /**
     * Creates or removes the subtitle views on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread. The remove case hides each slot, detaches it and empties both
        // slot lists. After that, showStyles returns early until the slots are rebuilt.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case CREATE_SUBTITLE_VIEW:
                    createViews();
                    break;
                case REMOVE_SUBTITLE_VIEW:
                    hideTextViews();
                    hidePngViews();
                    removeViews();
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Whether subtitles are drawn again after the parent view changed.
     */
    private boolean needRedraw = false;
    private int textLeftMargin;
    /**
     * Number of text slots and of image slots. Cues beyond the fifth active one are not drawn.
     */
    private static final int MAX_SUPPORT_LINE = 5;

    /**
     * Slots are created through a posted message, so any draw attempted before the main looper
     * handles it finds empty slot lists and does nothing.
     */
    public SubtitleTextview(Context context,View parentView) {
        this.context = context;
        this.parentView = parentView;
        originWidth = parentView.getWidth();
        originHeight = parentView.getHeight();
        handler.sendEmptyMessage(CREATE_SUBTITLE_VIEW);
        DmpLog.i(logTag, "SubtitleTextview.onCreate()");
    }

    /**
     * 接口切换后重新绘制字幕
     */
    public void showAfterParentViewChange() {
        DmpLog.i(logTag, "showSubtitleAfterParentViewChange");
        // Allows one draw even while showing is false. showMessageStyles clears the flag after
        // using it, and so does updateForTimestamp when nothing is active while showing.
        needRedraw = true;
    }

    /**
     * Drops every queued cue and hides all slots. The showing flag is left as it is.
     */
    public void clearAllSubtitles() {
        subtitles.clear();
        hideTextViews();
        hidePngViews();
        displayedSubtitles.clear();
    }

    public void resetSubtitles() {
        hideTextViews();
        hidePngViews();
        displayedSubtitles.clear();
        subtitles.clear();
    }

    /**
     * 隐藏所有字幕.
     */
    public void hideAll() {
        // A null list takes the hide branch of showMessageStyles. Queued cues are kept, so the
        // next timestamp update can show them again.
        showMessageStyles(null);
        displayedSubtitles.clear();

    }

    /**
     * 字幕展示页面通知字幕控件显示字幕.
     */
    public void startShowing() {
        // Only sets the flag. Nothing appears until the next updateForTimestamp call.
        showing = true;
    }

    /**
     * 字幕展示页面通知字幕控件隐藏字幕.
     */
    public void stopShowing() {
        showing = false;
    }

    /**
     * 停止字幕
     */
    public void stopSubtitles() {
        DmpLog.i(logTag, "stop all subtitle view");
        // Removal is queued, so showing turns false at once while the views stay attached until
        // the main thread handles the message.
        handler.sendEmptyMessage(REMOVE_SUBTITLE_VIEW);
        showing = false;
    }

    /**
     * 隐藏文字字幕
     */
    public synchronized void hideTextViews() {
        // Synchronized on this instance, as is hidePngViews, so the two share one monitor. Only
        // slots that are not already GONE are changed and logged.
        if (textViews != null && !textViews.isEmpty()) {
            for (int i = 0; i < textViews.size(); i++) {
                if (textViews.get(i) != null && View.GONE != textViews.get(i).getVisibility()) {
                    DmpLog.dLogcat(logTag, "hideTextSubtitleView: i: " + i + ", textview: " + textViews.get(i));
                    textViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * ParentView变更后隐藏,不清空字幕.
     */
    public void hideAllOnParentChange() {
        DmpLog.i(logTag, "onParentViewChange hide all subtitle view");
        hideTextViews();
        hidePngViews();
        displayedSubtitles.clear();
    }

    /**
     * 隐藏图形字幕
     */
    public synchronized void hidePngViews() {
        if (pngViews != null && !pngViews.isEmpty()) {
            for (int i = 0; i < pngViews.size(); i++) {
                if (pngViews.get(i) != null && View.GONE != pngViews.get(i).getVisibility()) {
                    DmpLog.dLogcat(logTag, "hidePngSubtitleView: i: " + i + ", " + pngViews.get(i));
                    pngViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 展示所有样式。显示样式首先判断下是否去显示。
     * @param styles 样式列表
     */
    private void showStyles(ArrayList<HAMessageStyle> styles) {
        // Draws a frame only if showing or needRedraw is set. Otherwise it just logs.
        if (showing || needRedraw) {
            // Both slot lists must be non-empty, meaning createViews or the focus listener has
            // already filled them.
            if (textViews == null || textViews.isEmpty() || pngViews == null || pngViews.isEmpty()) {
                DmpLog.e(logTag, "subtitle view is null," + pngViews + "," + textViews);
                return;
            }
            if (parentView == null) {
                DmpLog.e(logTag, "showSubtitle Failed，parentView is NULL ");
                return;
            }
            ViewGroup tempParent = (ViewGroup) parentView.getParent();
            // The RelativeLayout margins set on the slots only apply inside a RelativeLayout. A
            // null parent passes this check.
            if (tempParent != null && !(tempParent instanceof RelativeLayout)) {
                DmpLog.e(logTag, "showSubtitle Failed，HAVE TO use RelativeLayout, current View Group is " + tempParent);
                return;
            }

            // Hiding everything first keeps slots past the new count from still showing an earlier
            // frame.
            if (isShowing()) {
                hidePngViews();
                hideTextViews();
            }

            // Example: 7 styles give a count of 5, so entries 5 and 6 are skipped.
            int count = styles.size() <= MAX_SUPPORT_LINE ? styles.size() : MAX_SUPPORT_LINE;
            for (int i = 0; i < count; i++) {
                PESubtitle subtitleInfo = styles.get(i).getSubtitle();
                //图形字幕显示
                if (subtitleInfo.getSubType() == 1) {
                    if (pngViews.get(i) != null) {
                        DmpLog.d(logTag, "showSubtitle  showPngSubtitile: " + i + ",  " + subtitleInfo.getImageData());
                        showPngSubtitle(subtitleInfo, pngViews.get(i));
                    } else {
                        DmpLog.i(logTag, "subtitle view is null, text subtitle, i: " + i);
                    }
                } else {// 文字字幕显示
                    if (textViews.get(i) != null) {
                        DmpLog.d(logTag, "showSubtitle  showTextSubtitile: " + i + ",  " + subtitleInfo.getSubtitle());
                        showTextSubtitle(subtitleInfo, textViews.get(i), i);
                    } else {
                        DmpLog.i(logTag, "subtitle view is null, png subtitle, i: " + i);
                    }
                }
            }
        } else {
            DmpLog.e(logTag,"Exit when isShow:" + showing + ",needRedrawSubtitle:" + needRedraw);
        }
    }

    private float getDensity() {
        // Lazily reads the display density once and then reuses it.
        if (density <= 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * 返回字幕控件是否显示.
     * @return true: 字幕控件正在显示/false: 字幕控件没有显示
     */
    private boolean isShowing() {
        DmpLog.i(logTag, "isShowing:" + showing);
        return showing;
    }

    /**
     * Appends without sorting or removing duplicates, so two equal cues are both active over their
     * shared window.
     */
    public void addSubtitles(ArrayList<PESubtitle> subtitles) {
        this.subtitles.addAll(subtitles);
    }

    /**
     * pts变更
     * @param pts pts
     */
    public void updateForTimestamp(Long pts) {
        // With a null timestamp, or with neither flag set, the method returns before pruning, so
        // expired cues stay queued.
        if (pts == null || (!showing && !needRedraw)) {
            DmpLog.e(logTag,"updateFingerPrint null");
            return;
        }
        Iterator<PESubtitle> it = subtitles.iterator();
        activeSubtitles.clear();
        boolean startShowing = false;
        while (it.hasNext()) {
            PESubtitle curSubtitle = it.next();
            // The window is half-open. Example: start 1000 and end 3000 make pts 1000 and 2999
            // active, while pts 3000 removes the cue. Cues that start later are kept.
            if (pts >= curSubtitle.getStartTS() && pts < curSubtitle.getEndTS()) {
                activeSubtitles.add(curSubtitle);
                startShowing = true;
            } else if (pts >= curSubtitle.getEndTS()) {
                // Removing through the iterator allows pruning during the loop without a
                // ConcurrentModificationException.
                it.remove();
            }
        }

        // startShowing is true, then show the subtitle
        if (startShowing) {
            showSubtitleList(activeSubtitles);
        }

        // When no subtitle to show, hide the text and image views
        if (!startShowing && isShowing()) {
            hideTextViews();
            hidePngViews();
            displayedSubtitles.clear();
            needRedraw = false;
        }
    }

    /**
     * 展示字幕
     * @param infoList
     */
    private void showSubtitleList(ArrayList<PESubtitle> infoList) {
        // An empty or null list hides every slot and forgets the last drawn frame.
        if (infoList == null || infoList.isEmpty()) {
            hideTextViews();
            hidePngViews();
            displayedSubtitles.clear();
            DmpLog.d(logTag, "userId is null! ");
            return;
        }
        if (infoList.size() > MAX_SUPPORT_LINE) {
            DmpLog.i(logTag, "showFingerPrint  display subtitle size is " + infoList.size() + ",  subtitles is "
                    + infoList);
        }
        // ArrayList.equals compares element by element in order using PESubtitle.equals, so the
        // same cues in a different order still trigger a redraw.
        if (isShowing() && displayedSubtitles != null && displayedSubtitles.equals(infoList)) {
            DmpLog.d(logTag, "showFingerPrint   equals   infoList: " + infoList);
        } else {
            // displayedSubtitles is rebuilt before drawing. If showMessageStyles then declines to
            // draw, a later identical list is still redrawn, because the skip also requires
            // isShowing.
            displayedSubtitles.clear();
            ArrayList<HAMessageStyle> styles = new ArrayList<HAMessageStyle>();
            for (int i = 0; i < infoList.size(); i++) {
                HAMessageStyle pwm = new HAMessageStyle();
                pwm.setSubtitle(infoList.get(i));
                styles.add(pwm);
                displayedSubtitles.add(infoList.get(i));

            }
            showMessageStyles(styles);
        }
    }

    /**
     * 显示所有样式.
     * @param styles 样式列表
     */
    private void showMessageStyles(ArrayList<HAMessageStyle> styles) {
        DmpLog.d(logTag, "showPopupWindowMessage style:" + styles + ",isShow:" + showing + ",needRedrawSubtitle:"
                + needRedraw);
        // Three outcomes. Showing with a non-empty list draws. Not showing, with a non-empty list
        // and needRedraw set, draws once and clears the flag. Any other case hides all slots.
        if (styles == null || styles.isEmpty() || !showing) {
            if (styles != null && !styles.isEmpty() && needRedraw) {
                showStyles(styles);
                needRedraw = false;
            } else {
                hideTextViews();
                hidePngViews();
            }
        } else {
            showStyles(styles);
        }
    }
    /**
     * playState 1 turns showing on. Any other value leaves the flag unchanged rather than turning
     * it off.
     */
    public void resetState(int playState){
        hideTextViews();
        hidePngViews();
        displayedSubtitles.clear();// 清理之前显示的字幕
        if(playState == 1){
            this.showing = true;
        }
    }

    /**
     * 计算文字字幕的字号
     */
    private int computeFontSize(float fontSize) {
        // Example: parent height 960, density 2 and font size 20 give rate 960/480/2 = 1.0, then
        // 20*1.0*1.3+0.5 = 26.5, truncated to 26. Without the cast, a height of 720 would give
        // 720/480 = 1 instead of 1.5.
        float scale = getDensity();
        // 计算时必须要做浮点除法
        float rate = (float) (parentView.getHeight()) / 480 / scale;
        // Adding 0.5 before the int cast rounds positive values half up.
        int getFontSize_ = (int) (fontSize * rate * 1.3 + 0.5);
        DmpLog.d(logTag, "showTextSubtitile  getFontSize_ : " + getFontSize_ + " intpu:" + fontSize + "  rate :" + rate + " scale:" + scale
                + ", parentView.getHeight(): " + parentView.getHeight());
        return getFontSize_;
    }

    /**
     * bitmap缩放
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float widthRatio, float heightRatio) {
        // Bitmap.createBitmap with the matrix returns a new bitmap resized by the two ratios,
        // filtered because the last argument is true.
        Matrix m = new Matrix();
        DmpLog.d(logTag, "png subtitle resize widthScale:" + widthRatio + ",heightScale:" + heightRatio);
        m.postScale(widthRatio, heightRatio);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bitmap;
    }

    /**
     * base64解码
     */
    private static Bitmap decodeImg(String base64Str) {
        // Flag 0 is Base64.DEFAULT. BitmapFactory.decodeByteArray returns null for bytes it cannot
        // decode, and the caller checks for that null.
        byte[] bt = Base64.decode(base64Str, 0);
        SoftReference<Bitmap> reference = new SoftReference<Bitmap>(BitmapFactory.decodeByteArray(bt, 0, bt.length));
        Bitmap pngBitmap = reference.get();
        return pngBitmap;
    }

    /**
     * 创建字幕视图并加入父视图所在的布局
     */
    @SuppressLint("NewApi")
    private void createViews() {
        DmpLog.i(logTag, "createNewViewForSubtitle");
        if (context == null || parentView == null) {
            DmpLog.e(logTag, "createNewViewForSubtitle failed, context or parentView is null");
            return;
        }
        // The video view is a child of this group, so index 1 is always valid for the first
        // insert, and each insert raises the child count for the next one. The image slots are
        // inserted at the same indices afterwards, which places them before the text slots in
        // child order.
        ViewGroup viewGroup = (ViewGroup) parentView.getParent();
        for (int i = 0; i < MAX_SUPPORT_LINE; i++) {
            TextView tv = new TextView(context);
            tv.setText(" ");
            tv.setVisibility(View.GONE);
            textViews.add(tv);
            // Without a parent group, the slots are still kept in the lists but never attached, so
            // later visibility changes have no on-screen effect.
            if (null != viewGroup) {
                viewGroup.addView(tv, i + 1, viewLayoutParams);
            } else {
                DmpLog.i(logTag, "parentView.getParent is null");
            }
        }

        for (int i = 0; i < MAX_SUPPORT_LINE; i++) {
            ImageView img = new ImageView(parentView.getContext());
            pngViews.add(img);
            img.setVisibility(View.GONE);
            if (null != viewGroup) {
                viewGroup.addView(img, i + 1, viewLayoutParams);
            } else {
                DmpLog.i(logTag, "parentView.getParent is null");
            }
        }

        // Losing focus only logs. Regaining focus refills any missing or null slot up to five per
        // list. For example, after removeViews has emptied both lists, regaining focus creates and
        // attaches all ten views again.
        parentView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (!hasFocus) {
                    if (textViews != null && !textViews.isEmpty()) {
                        DmpLog.i(logTag, "onWindowFocusChanged text view hide it:");
                    }
                    if (pngViews != null && !pngViews.isEmpty()) {
                        DmpLog.i(logTag, "onWindowFocusChanged png view hide it:" + pngViews);
                    }
                } else {
                    // Refilling is skipped if a list somehow holds more than five entries.
                    if (textViews.size() <= MAX_SUPPORT_LINE) {
                        for (int i = 0; i < MAX_SUPPORT_LINE; i++) {
                            if ((i < textViews.size() && textViews.get(i) == null) || i >= textViews.size()) {
                                TextView tv = new TextView(context);
                                tv.setVisibility(View.GONE);
                                textViews.add(i, tv);
                                ViewGroup tempView = (ViewGroup) parentView.getParent();
                                if (null != tempView) {
                                    tempView.addView(tv, i + 1, viewLayoutParams);
                                } else {
                                    DmpLog.e(logTag, "###### create new view, getParent view group is null ######");
                                }
                            }
                        }
                    } else {
                        DmpLog.i(logTag, "createNewViewForSubtitle  textList.size is " + textViews.size());
                    }

                    if (pngViews.size() <= MAX_SUPPORT_LINE) {
                        for (int i = 0; i < MAX_SUPPORT_LINE; i++) {
                            if ((i < pngViews.size() && pngViews.get(i) == null) || i >= pngViews.size()) {
                                ImageView img = new ImageView(context);
                                img.setVisibility(View.GONE);
                                pngViews.add(i, img);
                                ViewGroup tempView = (ViewGroup) parentView.getParent();
                                if (null != tempView) {
                                    tempView.addView(img, i + 1, viewLayoutParams);
                                } else {
                                    DmpLog.e(logTag, "###### create new view, getParent view group is null ######");
                                }
                            }
                        }
                    } else {
                        DmpLog.i(logTag, "createNewViewForSubtitle  imageList.size is " + pngViews.size());
                    }
                }
            }
        });
        DmpLog.i(logTag, "createNewViewForSubtitle success");
    }

    /**
     * 移除所有字幕视图
     */
    private void removeViews() {
        // Each slot is detached from whatever group currently holds it, and then the lists are
        // cleared.
        for (int i = 0; i < textViews.size(); i++) {
            if (textViews.get(i) != null) {
                ViewGroup viewGroup = (ViewGroup) textViews.get(i).getParent();
                if (null != viewGroup) {
                    viewGroup.removeView(textViews.get(i));
                } else {
                    DmpLog.e(logTag, "###### remove view 1, getParent view group is null ######");
                }
            }
        }
        textViews.clear();
        for (int i = 0; i < pngViews.size(); i++) {
            if (pngViews.get(i) != null) {
                ViewGroup viewGroup = (ViewGroup) pngViews.get(i).getParent();
                if (null != viewGroup) {
                    viewGroup.removeView(pngViews.get(i));
                } else {
                    DmpLog.e(logTag, "###### remove view 2, getParent view group is null ######");
                }
            }
        }
        pngViews.clear();
        DmpLog.i(logTag, "remove all subtitle view");
    }

    @SuppressLint("NewApi")
    private void showPngSubtitle(PESubtitle subtitleInfo,ImageView imageView) {
        // Decodes the image, sizes it, and places it with top/left margins relative to the video
        // view's position in the shared layout.
        DmpLog.d(logTag,"png subtitle:" + subtitleInfo.toStringNoImage());
        String base64 = subtitleInfo.getImageData();
        Bitmap pngBitmap = decodeImg(base64);
        if (pngBitmap == null) {
            DmpLog.e(logTag, "png subtitle base64 error:" + base64);
            return;
        }

        // Measured size of the video view is the reference for percentage sizes and positions.
        int canvasWidth = parentView.getMeasuredWidth();
        int canvasHeight = parentView.getMeasuredHeight();
        int left = (int) subtitleInfo.getX();
        int top = (int) subtitleInfo.getY();
        int pngDisplayWidth = (int) subtitleInfo.getDisplayWidth();
        int pngDisPlayHeight = (int) subtitleInfo.getDisplayHeight();

        int dstWidth,dstHeight;

        // DisPlayWhByPer 1 treats the display size as a percentage of the parent. Example: display
        // width 50 and canvas width 1280 give 50*1280/100 = 640. Multiplication comes before
        // division, so integer precision is kept.
        if (subtitleInfo.getDisPlayWhByPer() == 1) {
            dstWidth = pngDisplayWidth * canvasWidth / 100;
            dstHeight = pngDisPlayHeight * canvasHeight / 100;
        } else {
            dstWidth = pngDisplayWidth;
            dstHeight = pngDisPlayHeight;
        }

        // The bitmap is rescaled only when the percentage branch changed the target. Example: a
        // 320-pixel-wide bitmap with a target of 640 gets a width ratio of 2.0. With absolute
        // sizes, the bitmap is shown at its decoded size.
        if (dstWidth != pngDisplayWidth || dstHeight != pngDisPlayHeight) {
            float widthRatio = (dstWidth * 1 / 1.0f) / pngBitmap.getWidth();
            float heightRatio = (dstHeight * 1 / 1.0f) / pngBitmap.getHeight();
            DmpLog.d(logTag, "png subtitle: (dstWidth*1/1.0f)/pngDisplayWidth:" + dstWidth + "/" + pngBitmap.getWidth());
            DmpLog.d(logTag, "png subtitle: (dstHeight*1/1.0f)/pngDisplayHeigh:" + dstHeight + "/" + pngBitmap.getHeight());
            pngBitmap = scaleBitmap(pngBitmap, widthRatio, heightRatio);
        }

        imageView.setImageBitmap(pngBitmap);

        // The video view's left and top are offsets inside the shared parent, so adding them puts
        // the image in video coordinates.
        int[] location = {parentView.getLeft(),parentView.getTop()};
        DmpLog.d(logTag, "png subtitle parentView left top:" + location[0] + ":" + location[1]);
        int dstX = 0;// 绘制X
        int dstY = 0;// 绘制Y

        // Example: x 10, canvas width 1280 and parent left 0 give dstX = 10*1280/100 + 0 = 128.
        if (subtitleInfo.getDisPlayPosByPer() == 1) {// 按照百分比
            dstX = left * canvasWidth / 100 + location[0];
            dstY = top * canvasHeight / 100 + location[1];
        } else {
            dstX = left + location[0];
            dstY = top + location[1];

        }

        StringBuilder pngLog = new StringBuilder();
        pngLog.append("png subtitle:");
        pngLog.append(pngBitmap.getWidth());
        pngLog.append(",");
        pngLog.append(pngBitmap.getHeight());
        pngLog.append(",x:y=");
        pngLog.append(0);
        pngLog.append(":");
        pngLog.append(0);
        pngLog.append(";canvasWidth:");
        pngLog.append(canvasWidth);
        pngLog.append(";canvasHeight:");
        pngLog.append(canvasHeight);
        pngLog.append(";dstWidth:");
        pngLog.append(dstWidth);
        pngLog.append(",dstHeight:");
        pngLog.append(dstHeight);
        pngLog.append(";dstX:");
        pngLog.append(dstX);
        pngLog.append(",dstY:");
        pngLog.append(dstY);
        pngLog.append(",origionWidth:");
        pngLog.append(originWidth);
        pngLog.append(",origionHeight:");
        pngLog.append(originHeight);
        DmpLog.d(logTag, pngLog.toString());
        // Fresh params are created for each call, so each slot keeps its own margins instead of
        // sharing the public field.
        RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewLayoutParams.topMargin = dstY;
        viewLayoutParams.leftMargin = dstX;

        imageView.setLayoutParams(viewLayoutParams);
         imageView.setVisibility(View.VISIBLE);
        DmpLog.i(logTag,"png subtitle:setVisibility to show");
    }

    /**
     * show exist subtitle
     */
    private void showTextSubtitle(PESubtitle subtitle, TextView textview, int line) {
        DmpLog.dLogcat(logTag, "showTextSubtitile  subtitle: " + subtitle.getSubtitle());
        // The computed size is later applied in dip, matching the unit measureText uses.
        int fontSize = computeFontSize((float) subtitle.getFontSize());

        DmpLog.d(logTag, "showTextSubtitile   fontSize: " + fontSize);
        textview.setVisibility(View.VISIBLE);
        TextPaint paint = textview.getPaint();
        // Underline is on only when the value is exactly 1.
        paint.setUnderlineText(subtitle.getUnderline() == 1);

        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        // 设置字体颜色 FontColor
        textview.setTextColor(Color.parseColor("white"));
        int horAlign = subtitle.getHorAlign();
        // 1 centers and 2 right-aligns the text within its own wrap-content view. Any other value
        // left-aligns it.
        switch (horAlign) {
            case 1:
                textview.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2:
                textview.setGravity(Gravity.RIGHT);
                break;
            default:
                textview.setGravity(Gravity.LEFT);
                break;
        }

        // The flags are summed. ITALIC (2) plus BOLD (1) gives 3, which equals
        // Typeface.BOLD_ITALIC.
        int lsStyle = 0;
        if (subtitle.getItalic() > 0) {// 斜体
            lsStyle += Typeface.ITALIC;
        }
        if (subtitle.getBold() > 0) {
            lsStyle += Typeface.BOLD;
        }
        textview.setTypeface(Typeface.SANS_SERIF, lsStyle);

        textview.setText(subtitle.getSubtitle());// 标签内容
        DmpLog.d(logTag, "showSubtitle before post:");


        float maginLeftFloat = 0;
        float maginTopFloat = 0;
        // MarginLeft is a fraction of the horizontal space left over once the text width is
        // subtracted.
        maginLeftFloat = subtitle.getMarginLeft();

        int hAlign = subtitle.getHorAlign();
        switch (hAlign) {
            case 1:
                maginLeftFloat += 0.5;// 按照计算出的原始MarginLeft左边再往右边移动一半的宽度
                break;
            case 2:
                maginLeftFloat += 1;// 按照计算出的原始MarginLeft左边再往右边移动一个的宽度
                break;
            default:
                break;
        }

        // Measuring a separate TextView gives the text size before layout, since the visible slot
        // has not been measured with its new text yet.
        Pair<Integer, Integer> withHeight = measureText(context, subtitle.getSubtitle(), fontSize);

        int marginLeft = 0;
        int measureTextViewWidth = withHeight.first;
        int measureTextViewHeight = withHeight.second;
        // Example: parent width 1280, text width 400, marginLeft 0 and horAlign 1 give a fraction
        // of 0.5, so (1280-400)*0.5 = 440 centers the text. horAlign 2 gives 880, putting the text
        // flush right.
        marginLeft = (int) ((parentView.getWidth() - measureTextViewWidth) * maginLeftFloat);
        // Text wider than the parent makes the product negative, so the value is clamped to the
        // parent's left edge.
        if (marginLeft < 0) {// 防止超出左边界
            marginLeft = 0;
        }

        maginTopFloat = subtitle.getMarginTop();
        int tempTextHeight = 0;
        // tempTextHeight is the distance from the parent's bottom up to the text's top. Example:
        // height 720, marginTop 0.1 and verAlign 0 give 720 - 72 = 648, which places the text 72
        // pixels below the parent's top. For verAlign 2, the fraction is increased by 1 and the
        // measured text height is added.
        if (subtitle.getVerAlign() == 2) {// 从底部向上提升的高度
            maginTopFloat += 1;
            tempTextHeight = parentView.getHeight() - (int) (parentView.getHeight() * maginTopFloat) +
                    measureTextViewHeight;
        } else {
            tempTextHeight = parentView.getHeight() - (int) (parentView.getHeight() * maginTopFloat);
        }
        int pBottom = parentView.getBottom();// 当前视频播放器的底部
        int pLeft = parentView.getLeft();// 当前视频播放器显示的左起点
        RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Margins are measured in the shared RelativeLayout, so they are based on the parent's
        // bottom and left edges.
        int textviewMarginTop = pBottom - tempTextHeight;
        int textviewMarginLeft = pLeft + marginLeft;

        // 后续行与第一行左对齐
        if (line == 0) {
            textLeftMargin = textviewMarginLeft;
        } else {
            textviewMarginLeft = textLeftMargin;
        }
        viewLayoutParams.topMargin = textviewMarginTop;
        viewLayoutParams.leftMargin = textviewMarginLeft;

        textview.setLayoutParams(viewLayoutParams);
        StringBuilder textLog = new StringBuilder();
        textLog.append("textView  view.maginTopFloat:");
        textLog.append(maginTopFloat);
        textLog.append(" view.getMeasuredHeight:");
        textLog.append(measureTextViewHeight);
        textLog.append(",pLeft:");
        textLog.append(pLeft);
        textLog.append(",pBottom:");
        textLog.append(pBottom);
        textLog.append(" ,textviewMarginTop:");
        textLog.append(textviewMarginTop);
        textLog.append(",textviewMarginLeft:");
        textLog.append(textviewMarginLeft);
        textLog.append(" marginTop:");
        textLog.append(-tempTextHeight);
        textLog.append(" marginLeft:");
        textLog.append(marginLeft);
        textLog.append(",origionWidth:");
        textLog.append(originWidth);
        textLog.append(",origionHeight:");
        textLog.append(originHeight);
        DmpLog.d(logTag, textLog.toString());
    }

    @SuppressWarnings("deprecation")
    private Pair<Integer, Integer> measureText(Context context, String strText, int fontSize) {
        TextView view = new TextView(context);
        view.setText(strText);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return new Pair<Integer, Integer>(view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
