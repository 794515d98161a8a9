/*
 * Implements Kotlin's Function0 as one class whose index, set once at construction, selects a
 * fixed return value when invoke runs. Most indices give Unit, index 1 gives Boolean false, and
 * indices 4 to 6 give boxed Floats of 0, 0.5 and 1. Reading a holder's static INSTANCE field makes
 * the JVM initialize that holder class on first access, so the first invoke for a given index can
 * run that class's static setup. No branch keeps or changes state, so repeated calls on one
 * instance give equal results.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.feature.showcases.ui.mobile.rows.ComposableSingletons$ShowcasesRowKt;
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ComposableSingletons$ShowcasesCardGroupBigPortraitRowKt;
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ComposableSingletons$ShowcasesCardGroupRowKt;
import one.premier.feature.showcases.ui.mobile.rows.collections.ComposableSingletons$ShowcasesCollectionsRowKt;
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.ComposableSingletons$ShowcasesViewProgressCardsRowKt;
import one.premier.features.onboardings.impl.presentation.molecules.progress.ComposableSingletons$ProgressIndicatorPreviewKt;
import one.premier.features.player.mss.ComposableSingletons$MssEpisodeMoleculeKt;
import one.premier.features.player.mss.ComposableSingletons$MssTopBarKt;
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.ComposableSingletons$HelpMenuViewKt;
import one.premier.ui_mobile.organisms.snackbar.ComposableSingletons$SnackbarKt;
import one.premier.ui_tv.molecules.tabcomb.ComposableSingletons$TabCombKt;

/**
 * Shared no-argument lambda; the index picks which one it stands for. Each branch
 * touches the matching singleton holder before returning its constant result.
 */
public final class ClickHandlerLambda implements Function0 {
    /**
     * Fixed for the life of the instance; no range is enforced, and any value without a case, such
     * as -1 or 29, ends in the default branch.
     */
    public final int index;

    /**
     * Each index picks one branch of invoke, so two instances built with the same index behave the
     * same.
     */
    public ClickHandlerLambda(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result depends only on the stored index; the switch has cases 0 to 28 plus a
        // default.
        switch (this.index) {
            case 0: {
                ComposableSingletons$HelpMenuViewKt singletons = ComposableSingletons$HelpMenuViewKt.INSTANCE;
                // The holder is read, but its value plays no part in what is returned.
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableSingletons$MssEpisodeMoleculeKt singletons = ComposableSingletons$MssEpisodeMoleculeKt.INSTANCE;
                // The only branch with a Boolean result; a caller casting invoke's result must
                // expect the type its index yields, since Boolean.FALSE cast to Unit throws
                // ClassCastException.
                return Boolean.FALSE;
            }
            case 2: {
                ComposableSingletons$MssEpisodeMoleculeKt singletons = ComposableSingletons$MssEpisodeMoleculeKt.INSTANCE;
                // Index 2 reads the same holder as index 1 but returns Unit, so the two differ
                // only in result type.
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableSingletons$MssTopBarKt singletons = ComposableSingletons$MssTopBarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4: {
                ComposableSingletons$ProgressIndicatorPreviewKt singletons = ComposableSingletons$ProgressIndicatorPreviewKt.INSTANCE;
                // Indices 4, 5 and 6 read one holder and return the fractions 0, 0.5 and 1, the
                // two ends and the middle of the range 0 to 1.
                return Float.valueOf(0.0f);
            }
            case 5: {
                ComposableSingletons$ProgressIndicatorPreviewKt singletons = ComposableSingletons$ProgressIndicatorPreviewKt.INSTANCE;
                return Float.valueOf(0.5f);
            }
            case 6: {
                ComposableSingletons$ProgressIndicatorPreviewKt singletons = ComposableSingletons$ProgressIndicatorPreviewKt.INSTANCE;
                return Float.valueOf(1.0f);
            }
            case 7: {
                // Adjacent indices 7 and 8, like 9 and 10, 11 and 12, and 16 and 17, share a
                // holder and both return Unit.
                ComposableSingletons$ShowcasesCardGroupBigPortraitRowKt singletons = ComposableSingletons$ShowcasesCardGroupBigPortraitRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 8: {
                ComposableSingletons$ShowcasesCardGroupBigPortraitRowKt singletons = ComposableSingletons$ShowcasesCardGroupBigPortraitRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableSingletons$ShowcasesCardGroupRowKt singletons = ComposableSingletons$ShowcasesCardGroupRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10: {
                ComposableSingletons$ShowcasesCardGroupRowKt singletons = ComposableSingletons$ShowcasesCardGroupRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11: {
                ComposableSingletons$ShowcasesCollectionsRowKt singletons = ComposableSingletons$ShowcasesCollectionsRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 12: {
                ComposableSingletons$ShowcasesCollectionsRowKt singletons = ComposableSingletons$ShowcasesCollectionsRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 13: {
                // Indices 13, 14 and 15 all read this holder and return Unit.
                ComposableSingletons$ShowcasesRowKt singletons = ComposableSingletons$ShowcasesRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletons$ShowcasesRowKt singletons = ComposableSingletons$ShowcasesRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletons$ShowcasesRowKt singletons = ComposableSingletons$ShowcasesRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                ComposableSingletons$ShowcasesViewProgressCardsRowKt singletons = ComposableSingletons$ShowcasesViewProgressCardsRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 17: {
                ComposableSingletons$ShowcasesViewProgressCardsRowKt singletons = ComposableSingletons$ShowcasesViewProgressCardsRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                // Indices 18 to 25, eight in a row, read the snackbar holder and return Unit, so
                // nothing in invoke tells them apart.
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 19: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 20: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 21: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 22: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 23: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 24: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                ComposableSingletons$SnackbarKt singletons = ComposableSingletons$SnackbarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 26: {
                // Index 26 uses the imported tabcomb holder from the TV package.
                ComposableSingletons$TabCombKt singletons = ComposableSingletons$TabCombKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27: {
                // Written fully qualified because its simple name matches the holder imported for
                // index 26; this one comes from the mobile tabcomb package.
                one.premier.ui_mobile.molecules.tabcomb.ComposableSingletons$TabCombKt singletons = one.premier.ui_mobile.molecules.tabcomb.ComposableSingletons$TabCombKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 28:
                // Index 28 returns Unit without reading any holder, the same as the default
                // branch.
                return Unit.INSTANCE;
            default:
                // Reached by any index outside 0 to 28, including negatives, and returns Unit.
                return Unit.INSTANCE;
        }
    }
}
