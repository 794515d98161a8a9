/*
 * Calls the StorageInfoOrganism composable again with a captured UI state and changed mask
 * whenever invoked with a composer and an Integer; both variants do the same.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.downloads.ui_handheld.settings.presentation.compose.StorageInfoOrganismKt;
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiState;

public final class StorageInfoComposable implements Function2 {
    public final int variant;
    public final StorageUiState state;
    public final int changed;

    public StorageInfoComposable(StorageUiState state, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        StorageUiState storageUiState = this.state;
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before updateChangedFlags normalises the mask: changed 6
                // becomes 7, and 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StorageInfoOrganismKt.StorageInfoOrganism(storageUiState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StorageInfoOrganismKt.StorageInfoOrganism(storageUiState, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
