/*
 * A composable body shared by two screens; which constructor built it decides its behavior. Mode 0
 * sizes a modifier from the pending and error flags, calls MssContent with the stored callbacks,
 * and then runs a recomposition logger that remembers a diff holder per named argument and records
 * each one that changed. Mode 1 shows one of three things in priority order: a pending placeholder
 * list, an error layout with a remembered action, or the loaded episode list.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.vk.compose.test.tag.applier.TestTagModifierKt;
import com.vk.recompose.logger.DataDiffHolder;
import com.vk.recompose.logger.RecomposeLoggerConfig;
import com.vk.recompose.logger.Ref;
import com.vk.recompose.logger.a_2;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.data.states.MssSeason;
import one.premier.features.player.data.states.MssState;
import one.premier.features.player.data.states.MssUiState;
import one.premier.features.player.mss.MssDialogOrganismKt;
import one.premier.features.player.mss.MssDialogOrganismKt$MssDialogOrganism$lambda$5$lambda$4$$inlined$RecomposeLogger$1;
import one.premier.features.player.mss.MssEpisodesOrganismKt;
import one.premier.features.player.mss.MssErrorLayoutKt;
import one.premier.features.player.mss.MssUtilsKt;

public final class MssContentLambda implements Function2 {
    public final Function0 callback;
    public final boolean isBottomSheet;
    public final MssUiState mssUiState;
    public final Function2 onItemSelected;
    public final int mode;
    public final boolean showPending;
    /**
     * In mode 1 these hold a Modifier, paging items and MssState. In mode 0 they hold a close
     * callback, a retry callback and a season-click callback. invoke casts them back according to
     * mode, so a mismatch would throw ClassCastException.
     */
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final boolean showError;

    /**
     * Builds the mode 1 instance. lazyPagingItems may be null only while the pending or error
     * state is shown, because the success branch throws on null.
     */
    public MssContentLambda(boolean z, Modifier modifier, MssUiState mssUiState, boolean z2, boolean z3, LazyPagingItems lazyPagingItems, MssState mssState, Function0 function0, Function2 function2) {
        this.mode = 1;
        this.showPending = z;
        this.value1 = modifier;
        this.mssUiState = mssUiState;
        this.showError = z2;
        this.isBottomSheet = z3;
        this.value2 = lazyPagingItems;
        this.value3 = mssState;
        this.callback = function0;
        this.onItemSelected = function2;
    }

    /**
     * Builds the mode 0 instance. The parameter order differs from the other constructor: here
     * showError is the second argument and isBottomSheet the fourth, while there they are the
     * fourth and fifth.
     */
    public MssContentLambda(boolean z, boolean z2, MssUiState mssUiState, boolean z3, Function0 function0, Function1 function1, Function2 function2, Function0 function02, Function0 function03) {
        this.mode = 0;
        this.showPending = z;
        this.showError = z2;
        this.mssUiState = mssUiState;
        this.isBottomSheet = z3;
        this.callback = function0;
        this.value3 = function1;
        this.onItemSelected = function2;
        this.value1 = function02;
        this.value2 = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Function1 onSeasonClicked = (Function1) this.value3;
                Function0 onCloseClicked = (Function0) this.value1;
                Function0 onRetryClicked = (Function0) this.value2;
                Composer composer2 = (Composer) obj;
                // The changed-flags int goes to shouldExecute. When that returns false,
                // skipToGroupEnd keeps the previous output instead of running the body again.
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace start here is paired with the trace end at the bottom of the
                        // branch under the same isTraceInProgress check, so the two must stay
                        // together.
                        ComposerKt.traceEventStart(-2042979459, intValue2, -1, "one.premier.features.player.mss.MssDialogOrganism.<anonymous>.<anonymous> (MssDialogOrganism.kt:52)");
                    }
                    Modifier.Companion companion2 = Modifier.Companion_2;
                    // The content size depends on both the pending and error flags, and the
                    // appended test tag lets UI tests locate this MssContent call.
                    Modifier applyTestTag2 = MssUtilsKt.setMssContentSize(companion2, this.showPending, this.showError)
                            .then(TestTagModifierKt.applyTestTag(companion2, "MssDialogOrganism-MssDialogOrganism(1326)-MssContent(2138)"));
                    MssUiState mssUiState3 = this.mssUiState;
                    boolean z4 = this.isBottomSheet;
                    Function0 function02 = this.callback;
                    Function2 function2 = this.onItemSelected;
                    MssDialogOrganismKt.MssContent(applyTestTag2, mssUiState3, z4, function02, onSeasonClicked, function2, onCloseClicked, onRetryClicked, composer2, 0);
                    // Each pair names an argument passed to MssContent, and these names are what
                    // the change log prints. They must stay in step with the values actually
                    // passed above, or the log will misreport.
                    Pair[] pairArr = {new Pair("modifier", applyTestTag2), new Pair("mssUiState", mssUiState3), new Pair("isBottomSheetDialog", Boolean.valueOf(z4)), new Pair("isContentAnimationsEnabled", function02), new Pair("onSeasonClicked", onSeasonClicked), new Pair("onEpisodeClicked", function2), new Pair("onCloseClicked", onCloseClicked), new Pair("onRetryClicked", onRetryClicked)};
                    Map mapOf = MapFactory.mapOf(pairArr);
                    Object rememberedValue3 = ComposerGroupHelper.startGroupsAndRemembered(-182171574, composer2, 1849434622);
                    Composer.Companion companion3 = Composer.Companion_2;
                    // The logger's Ref comes from the remembered slot. On the first composition
                    // that slot is empty, so a_2.d supplies the value instead.
                    Ref ref = (Ref) (rememberedValue3 == companion3.getEmpty() ? a_2.d(composer2, 0) : rememberedValue3);
                    boolean changed = a_2.p(composer2, 5004770, ref);
                    Object rememberedValue4 = composer2.rememberedValue();
                    // The logger lambda is rebuilt only when the ref changed or nothing has been
                    // remembered yet, so ordinary recompositions reuse the same instance.
                    if (changed || rememberedValue4 == companion3.getEmpty()) {
                        rememberedValue4 = new MssDialogOrganismKt$MssDialogOrganism$lambda$5$lambda$4$$inlined$RecomposeLogger$1(ref);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    StringBuilder sb2 = a_2.h(composer2, (Function0) rememberedValue4, composer2, 0);
                    // Describe every argument whose value changed since the previous composition
                    for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
                        String str = (String) entry.getKey();
                        Object component2 = entry.getValue();
                        composer2.startReplaceableGroup(1849434622);
                        Object rememberedValue5 = composer2.rememberedValue();
                        // Diff holders are remembered by position within the composition. Adding,
                        // removing or reordering pairs therefore changes which holder each
                        // argument is compared against.
                        if (rememberedValue5 == Composer.Companion_2.getEmpty()) {
                            rememberedValue5 = a_2.c(composer2, component2);
                        }
                        DataDiffHolder holder = (DataDiffHolder) rememberedValue5;
                        if (a_2.q(composer2, holder, component2)) {
                            Object previous = holder.getPrevious();
                            Object current = holder.getCurrent();
                            // A null previous or current value logs hash 0 instead of throwing on
                            // hashCode.
                            int previousHash = previous != null ? previous.hashCode() : 0;
                            int currentHash = current != null ? current.hashCode() : 0;
                            // The appended text names the argument and gives its previous and
                            // current values, each with a hash. For Boolean isBottomSheetDialog
                            // going from false to true, the hashes are 1237 and 1231.
                            StringBuilder line = a_2.i(previous, "\n\t ", str, " changed: prev=[value=", ", hashcode = ");
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ");
                            StringBuilderHelper.appendAndMoveTo(line, currentHash, "]", sb2);
                        }
                    }
                    boolean isEnabled = RecomposeLoggerConfig.INSTANCE.isEnabled();
                    // Diffs are computed on every composition whether or not logging is enabled;
                    // only the final read of the ref depends on a non-empty log and the enabled
                    // config.
                    if (sb2.length() > 0 && isEnabled) {
                        ref.getCount();
                    }
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.value1;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.value2;
                MssState mssState = (MssState) this.value3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Arrangement.HorizontalOrVertical spacing = MssEpisodesOrganismKt.episodeSpacing;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-397682774, intValue, -1, "one.premier.features.player.mss.MssEpisodesOrganism.<anonymous> (MssEpisodesOrganism.kt:56)");
                    }
                    MssUiState mssUiState2 = this.mssUiState;
                    // Pending wins over error, and error wins over success, so a pending state
                    // hides an error even when showError is also true.
                    if (this.showPending) {
                        composer.startReplaceGroup(-1847655585);
                        MssEpisodesOrganismKt.PendingEpisodesList(modifier, mssUiState2.getPendingEpisodesCount(), composer, 0, 0);
                        composer.endReplaceGroup();
                    } else {
                        if (this.showError) {
                            composer.startReplaceGroup(-1847431486);
                            Modifier applyTestTag = TestTagModifierKt.applyTestTag(Modifier.Companion_2, "MssEpisodesOrganism-MssEpisodesOrganism(1322)-MssErrorLayout(2580)");
                            // The action is recreated only when a different paging items instance
                            // arrives; otherwise the remembered one is reused and MssErrorLayout
                            // receives the same lambda across recompositions.
                            boolean changedInstance = composer.changedInstance(lazyPagingItems);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changedInstance || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                                rememberedValue2 = new CollectImpressionVisibleAction(lazyPagingItems, 5);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            MssErrorLayoutKt.MssErrorLayout(applyTestTag, this.isBottomSheet, true, (Function0) rememberedValue2, composer, 384, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1847159988);
                            // Reaching the success branch with null paging items means neither
                            // pending nor error was set, yet no items were supplied. This fails
                            // fast with IllegalArgumentException instead of rendering.
                            if (lazyPagingItems == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            String currentVideoId = mssUiState2.getCurrentVideoId();
                            MssSeason currentSeason = mssState.getCurrentSeason();
                            // The season number is boxed and becomes null when MssState has no
                            // current season, so the list gets no season value rather than a
                            // default.
                            MssEpisodesOrganismKt.SuccessEpisodesList(modifier, lazyPagingItems, currentVideoId, currentSeason != null ? Integer.valueOf(currentSeason.getNumber()) : null, this.callback, this.onItemSelected, composer, LazyPagingItems.$stable << 3);
                            composer.endReplaceGroup();
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
