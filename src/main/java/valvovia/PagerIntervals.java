/*
 * Pager content made of a single interval: the constructor registers itemCount items that share
 * one key function and one item composable, and getIntervals returns that list.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.foundation.pager.PagerIntervalContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerIntervals extends LazyLayoutIntervalContent {
    public final Function4 itemContent;
    public final Function1 key;
    /**
     * Filled once in the constructor; nothing here adds further intervals.
     */
    public final MutableIntervalList intervals = new MutableIntervalList();

    public PagerIntervals(int itemCount, Function1 key, Function4 item) {
        this.itemContent = item;
        this.key = key;
        this.intervals.addInterval(itemCount, new PagerIntervalContent(key, item));
    }

    @Override // androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
    public final IntervalList getIntervals() {
        return this.intervals;
    }
}
