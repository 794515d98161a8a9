/*
 * Keeps an app bar's total and visible item counts in two snapshot-backed integer states, so
 * Compose code that reads them through the getters is tracked and sees writes made through the
 * setters. Both counts start at zero and are read and written independently; nothing here keeps
 * visible at or below total.
 */
package valvovia;

import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarOverflowStateImpl$Companion;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

public final class IntStatePair implements AppBarOverflowState {

    public static final AppBarOverflowStateImpl$Companion companion = new AppBarOverflowStateImpl$Companion(null);

    /**
     * Saver shared by all instances, built from two function objects given fixed arguments.
     */
    public static final Saver stateSaver = SaverKt.Saver(new ModuleDefinitions(25), new SwitchFunction(13));

    public final MutableIntState totalItemCountState = SnapshotIntStateKt.mutableIntStateOf(0);

    public final MutableIntState visibleItemCountState = SnapshotIntStateKt.mutableIntStateOf(0);

    @Override // androidx.compose.material3.AppBarOverflowState
    public final int getTotalItemCount() {
        return this.totalItemCountState.getIntValue();
    }

    @Override // androidx.compose.material3.AppBarOverflowState
    public final int getVisibleItemCount() {
        return this.visibleItemCountState.getIntValue();
    }

    @Override // androidx.compose.material3.AppBarOverflowState
    public final void setTotalItemCount(int i) {
        this.totalItemCountState.setIntValue(i);
    }

    @Override // androidx.compose.material3.AppBarOverflowState
    public final void setVisibleItemCount(int i) {
        this.visibleItemCountState.setIntValue(i);
    }
}
