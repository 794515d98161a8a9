/*
 * Compose lambda that renders menu entries for the app-bar items past the visible count, for a
 * column layout when kind is 0 and a row layout otherwise. Both branches read the item list from
 * the items state through that layout's accessor. They take the slice from overflowState's visible
 * count up to its total count and have each item draw its MenuContent into the shared menuState.
 * When the composer allows skipping, the body is replaced by skipToGroupEnd.
 */
package valvovia;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarItem;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AppBarMenuContent implements Function3 {
    public final AppBarMenuState menuState;
    public final State items;
    /**
     * 0 selects the AppBarColumn path; any other value selects the AppBarRow path.
     */
    public final int kind;
    public final AppBarOverflowState overflowState;

    public AppBarMenuContent(AppBarOverflowState appBarOverflowState, State state, AppBarMenuState appBarMenuState, int kind) {
        this.kind = kind;
        this.overflowState = appBarOverflowState;
        this.items = state;
        this.menuState = appBarMenuState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // One loop counter serves both branches, since only one branch runs per call.
        int i = 0;
        switch (this.kind) {
            case 0:
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body runs when (changed & 17) != 16: changed = 16 gives false, so the body
                // may be skipped, while changed = 17 sets bit 0 and forces it to run.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers are emitted only while a composition trace is active, and
                        // each one is closed by the traceEventEnd below.
                        ComposerKt.traceEventStart(703704227, intValue, -1, "androidx.compose.material3.AppBarColumn.<anonymous>.<anonymous>.<anonymous> (AppBarColumn.kt:77)");
                    }
                    // Items that did not fit are shown in the overflow menu
                    List<AppBarItem> subList = AppBarColumnKt._access$AppBarColumn$lambda$2(this.items).a.getItems().subList(this.overflowState.getVisibleItemCount(), this.overflowState.getTotalItemCount());
                    // subList needs visibleItemCount <= totalItemCount <= item count or it throws
                    // IndexOutOfBoundsException; equal counts give an empty slice and no entries.
                    AppBarMenuState appBarMenuState = this.menuState;
                    int size = subList.size();
                    while (i < size) {
                        // Every entry draws into the same menuState, so all overflow items share
                        // one menu.
                        subList.get(i).MenuContent(appBarMenuState, composer, 6);
                        i++;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope scope2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1786124721, intValue2, -1, "androidx.compose.material3.AppBarRow.<anonymous>.<anonymous>.<anonymous> (AppBarRow.kt:79)");
                    }
                    // Same slice as the column path, read through AppBarRow's accessor.
                    List<AppBarItem> subList2 = AppBarRowKt._access$AppBarRow$lambda$2(this.items).a.getItems().subList(this.overflowState.getVisibleItemCount(), this.overflowState.getTotalItemCount());
                    AppBarMenuState appBarMenuState2 = this.menuState;
                    int size2 = subList2.size();
                    while (i < size2) {
                        subList2.get(i).MenuContent(appBarMenuState2, composer2, 6);
                        i++;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
