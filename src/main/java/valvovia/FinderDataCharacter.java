/*
 * Pairs a ZXing RSS DataCharacter with a FinderPattern and adds a mutable dataValue that the
 * constructor leaves at 0.
 */
package valvovia;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class FinderDataCharacter extends DataCharacter {
    public final FinderPattern finderPattern;
    public int dataValue;

    public FinderDataCharacter(int value, int checksumPortion, FinderPattern finderPattern) {
        super(value, checksumPortion);
        this.finderPattern = finderPattern;
    }
}
