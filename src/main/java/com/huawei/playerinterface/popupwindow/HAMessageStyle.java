/*
 * Holds the text and look of one popup message: its text, text size, text and background colour
 * strings, an alpha value and an optional subtitle, all read and written through plain accessors.
 * HAShowOnPopupWindow reads it when it draws the message. It parses both colours with
 * Color.parseColor and divides alpha by 255.
 */
package com.huawei.playerinterface.popupwindow;

import com.huawei.PEPlayerInterface.PESubtitle;

public class HAMessageStyle {
    public static final int TEXT_HORLIGN_CENTER = 1;
    public static final int TEXT_HORLIGN_LEFT = 0;
    public static final int TEXT_HORLIGN_RIGHT = 2;
    public static final int TEXT_VALIGN_BOTTOM = 2;
    public static final int TEXT_VALIGN_CENTER = 1;
    public static final int TEXT_VALIGN_TOP = 0;

    private int alpha;

    private String backgroundColor;

    private String text;

    private String textColor;

    private int textSize;

    private PESubtitle subtitle;

    /**
     * Delegates to the no-argument constructor, so the object starts with the same defaults.
     */
    public HAMessageStyle(int horizontalAlign, int verticalAlign) {
        this();
    }

    public HAMessageStyle() {
        super();
        this.subtitle = null;
        // The default of 100 becomes a view opacity of 100/255, about 0.39, when shown.
        this.alpha = 100;
        this.textSize = 18;
        this.backgroundColor = "#000000";
        this.textColor = "#FFFFFF";
    }

    public int getAlpha() {
        return this.alpha;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getText() {
        return this.text;
    }

    public String getTextColor() {
        return this.textColor;
    }

    /**
     * Widened to float for the popup's font scaling, which turns the default 18 into a size
     * relative to the anchor height.
     */
    public float getTextSize() {
        return (float) this.textSize;
    }

    public PESubtitle getSubtitle() {
        return this.subtitle;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSubtitle(PESubtitle subtitle) {
        this.subtitle = subtitle;
    }
}
