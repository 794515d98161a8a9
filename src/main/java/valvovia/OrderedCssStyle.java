/*
 * Pairs a WebvttCssStyle with an int so instances sort by that int in ascending order. compareTo
 * ignores the style, so two equal orders compare as 0.
 */
package valvovia;

import androidx.media3.extractor.text.webvtt.WebvttCssStyle;

public final class OrderedCssStyle implements Comparable {
    public final int order;
    public final WebvttCssStyle style;

    public OrderedCssStyle(int index, WebvttCssStyle style) {
        this.order = index;
        this.style = style;
    }

    @Override
    public final int compareTo(Object other) {
        OrderedCssStyle otherStyle = (OrderedCssStyle) other;
        return Integer.compare(this.order, otherStyle.order);
    }
}
