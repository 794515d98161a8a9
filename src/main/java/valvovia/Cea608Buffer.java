/*
 * Holds the caption text of one CEA-608 cue while it is decoded and turns it into an ExoPlayer
 * Cue. Characters go into currentLine, style changes go into styleSpans keyed by their start
 * column, and finished rows wait in completedLines. buildCue joins the finished rows and the
 * styled current line from buildText, then places the result using indent, tabOffset, row and
 * mode.
 */
package valvovia;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.cea.Cea608Decoder;

import java.util.ArrayList;

public final class Cea608Buffer {
    /**
     * Finished rows, emitted in list order above the current line, each followed by a newline.
     */
    public final ArrayList completedLines;
    public final StringBuilder currentLine;
    public int indent;
    public int maxRows;
    public int mode;
    /**
     * Caption row; starts at 15 and is mapped to a Cue line number in buildCue.
     */
    public int row;
    public final ArrayList styleSpans;
    public int tabOffset;

    public Cea608Buffer(int mode, int maxRows) {
        ArrayList arrayList = new ArrayList();
        this.styleSpans = arrayList;
        ArrayList arrayList2 = new ArrayList();
        this.completedLines = arrayList2;
        StringBuilder sb = new StringBuilder();
        this.currentLine = sb;
        this.mode = mode;
        arrayList.clear();
        arrayList2.clear();
        sb.setLength(0);
        this.row = 15;
        this.indent = 0;
        this.tabOffset = 0;
        this.maxRows = maxRows;
    }

    public final void appendChar(char character) {
        StringBuilder sb = this.currentLine;
        // Rows are capped at 32 characters; further characters are dropped without notice.
        if (sb.length() < 32) {
            sb.append(character);
        }
    }

    public final void backspace() {
        StringBuilder sb = this.currentLine;
        int length = sb.length();
        if (length > 0) {
            sb.delete(length - 1, length);
            ArrayList arrayList = this.styleSpans;
            // Walks styles from the last one back, moving each that started at the old end back
            // one column, and stops at the first that started elsewhere. Example: length 5 with
            // styles at 3, 5, 5 leaves 3, 4, 4.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                CueStyle cueStyle = (CueStyle) arrayList.get(size);
                if (cueStyle.start != length) {
                    return;
                }
                cueStyle.start = length - 1;
            }
        }
    }

    public final Cue buildCue(int positionAnchor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int lineIndex = 0; lineIndex < this.completedLines.size(); lineIndex++) {
            spannableStringBuilder.append((CharSequence) this.completedLines.get(lineIndex));
            spannableStringBuilder.append('\n');
        }
        spannableStringBuilder.append(buildText());
        // No finished rows and an empty current line give no cue.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        // Padding is counted in a 32-column grid; endPadding uses the whole joined text, newlines
        // included, and goes negative on overflow.
        int startPadding = this.indent + this.tabOffset;
        int endPadding = 32 - startPadding - spannableStringBuilder.length();
        int paddingDelta = startPadding - endPadding;
        // Integer.MIN_VALUE asks for an anchor chosen here: 1 (middle) in mode 2 when the text is
        // nearly centred or overflows, 2 (end) in mode 2 when there is more room before than
        // after, else 0 (start). Example: indent 4 and length 20 give endPadding 8 and delta -4,
        // so anchor 0.
        if (positionAnchor == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(paddingDelta) < 3 || endPadding < 0)) {
                positionAnchor = 1;
            } else if (this.mode == 2 && paddingDelta > 0) {
                positionAnchor = 2;
            } else {
                positionAnchor = 0;
            }
        }
        // Middle anchors sit at 0.5; others map their column into 10% to 90% of the width, so
        // start padding 4 gives 4/32*0.8+0.1 = 0.2.
        float position = positionAnchor != 1 ? ((positionAnchor == 2 ? 32 - endPadding : startPadding) / 32.0f) * 0.8f + 0.1f : 0.5f;
        int line = this.row;
        // Rows above 7 become negative line numbers counted from the bottom, so row 15 gives -2;
        // in mode 1 lower rows shift by maxRows-1, so row 3 with 4 rows gives 0.
        if (line > 7) {
            line -= 17;
        } else if (this.mode == 1) {
            line -= this.maxRows - 1;
        }
        return new Cue.Builder().setText(spannableStringBuilder).setTextAlignment(Layout.Alignment.ALIGN_NORMAL).setLine(line, 1).setPosition(position).setPositionAnchor(positionAnchor).build();
    }

    public final SpannableString buildText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.currentLine);
        int length = spannableStringBuilder.length();
        ArrayList arrayList = this.styleSpans;
        int underlineStart = -1;
        int italicStart = -1;
        int color = -1;
        int nextColor = -1;
        int colorStart = 0;
        boolean italic = false;
        // Style 8 keeps italic and colour, 7 turns italic on and keeps the colour, any other value
        // picks a colour from STYLE_COLORS and turns italic off; these updates happen even for
        // entries skipped below, so the next entry inherits them.
        for (int index = 0; index < arrayList.size(); index++) {
            CueStyle cueStyle = (CueStyle) arrayList.get(index);
            boolean underline = cueStyle.underline;
            int style = cueStyle.style;
            if (style != 8) {
                italic = style == 7;
                if (style != 7) {
                    nextColor = Cea608Decoder.STYLE_COLORS[style];
                }
            }
            int start = cueStyle.start;
            int nextIndex = index + 1;
            // Only close and open spans where the next style starts at a different position
            if (start == (nextIndex < arrayList.size() ? ((CueStyle) arrayList.get(nextIndex)).start : length)) {
                continue;
            }
            if (underlineStart != -1 && !underline) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, start, 33);
                underlineStart = -1;
            } else if (underlineStart == -1 && underline) {
                underlineStart = start;
            }
            if (italicStart != -1 && !italic) {
                ShapeHelpers.applyStyleSpan(2, spannableStringBuilder, italicStart, start, 33);
                italicStart = -1;
            } else if (italicStart == -1 && italic) {
                italicStart = start;
            }
            // A colour change closes the previous colour run at this column; the first colour only
            // opens a run.
            if (nextColor != color) {
                if (color != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, start, 33);
                }
                color = nextColor;
                colorStart = start;
            }
        }
        // Runs still open are closed at the line end unless they would be empty.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            ShapeHelpers.applyStyleSpan(2, spannableStringBuilder, italicStart, length, 33);
        }
        if (colorStart != length && color != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    /**
     * True only when there is no style, no finished row and no current text.
     */
    public final boolean isEmpty() {
        return this.styleSpans.isEmpty() && this.completedLines.isEmpty() && this.currentLine.length() == 0;
    }
}
