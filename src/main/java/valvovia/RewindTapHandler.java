/*
 * Handles a tap at a position. It first opens the shutter when a state flag is unset, then asks
 * the rewind view model to rewind from that position. The branches differ only in direction, so
 * kinds 0 and 2 behave identically, as do kind 1 and every value other than 0 and 2.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.premier.features.player.PlayerContentKt;
import one.premier.features.player.model.RenritecPremierShutterViewModel;
import one.premier.features.player.model.RenritecRewindViewModel;

import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel;

// Single-tap handler: kinds 0 and 2 rewind backward, the others forward.
public final class RewindTapHandler implements Function1 {
    public final int kind;
    public final RenritecPremierShutterViewModel shutterViewModel;
    public final RenritecRewindViewModel rewindViewModel;
    public final MutableState state;

    public RewindTapHandler(RenritecPremierShutterViewModel shutterViewModel, RenritecRewindViewModel rewindViewModel, MutableState state, int kind) {
        this.kind = kind;
        this.shutterViewModel = shutterViewModel;
        this.rewindViewModel = rewindViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        int kind = this.kind;
        // The Offset is unboxed to its packed long form, which onSingleTap takes as the tap
        // position.
        long position = ((Offset) offsetArg).unbox_impl();
        switch (kind) {
            case 0: {
                // readStateFlag decides whether the shutter is triggered. The shutter call comes
                // before the rewind, so when the flag is false both happen on the same tap.
                if (!PlayerContentKt.readStateFlag(this.state)) {
                    this.shutterViewModel.onShutterClicked();
                }
                RewindViewModel.RewindDirection direction = RewindViewModel.RewindDirection.Backward;
                this.rewindViewModel.onSingleTap_Uv8p0NA(direction, position);
                return Unit.INSTANCE;
            }
            case 1: {
                if (!PlayerContentKt.readStateFlag(this.state)) {
                    this.shutterViewModel.onShutterClicked();
                }
                RewindViewModel.RewindDirection direction = RewindViewModel.RewindDirection.Forward;
                this.rewindViewModel.onSingleTap_Uv8p0NA(direction, position);
                return Unit.INSTANCE;
            }
            case 2: {
                if (!PlayerContentKt.readStateFlag(this.state)) {
                    this.shutterViewModel.onShutterClicked();
                }
                RewindViewModel.RewindDirection direction = RewindViewModel.RewindDirection.Backward;
                this.rewindViewModel.onSingleTap_Uv8p0NA(direction, position);
                return Unit.INSTANCE;
            }
            // Repeats kind 1's forward behavior for every value other than 0, 1 or 2.
            default: {
                if (!PlayerContentKt.readStateFlag(this.state)) {
                    this.shutterViewModel.onShutterClicked();
                }
                RewindViewModel.RewindDirection direction = RewindViewModel.RewindDirection.Forward;
                this.rewindViewModel.onSingleTap_Uv8p0NA(direction, position);
                return Unit.INSTANCE;
            }
        }
    }
}
