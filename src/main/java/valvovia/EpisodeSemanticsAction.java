/*
 * Sets accessibility semantics for an episode item. Applied to a SemanticsPropertyReceiver, it
 * sets the content description to the episode title. When withStateDescription is true, it also
 * sets the state description to the stored string. Both variant branches run identical steps, so
 * the variant value never changes the result.
 */
package valvovia;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import one.premier.features.player.data.states.MssEpisode;
import one.premier.features.player.mss.MssEpisodeMoleculeKt;

public final class EpisodeSemanticsAction implements Function1 {
    /**
     * Stored at construction. Case 0 and every other value lead to the same steps.
     */
    public final int variant;
    public final MssEpisode episode;
    /**
     * Gates the state-description write. When false, this function leaves the receiver's state
     * description unset.
     */
    public final boolean withStateDescription;
    /**
     * Written only when withStateDescription is true.
     */
    public final String stateDescription;

    public EpisodeSemanticsAction(MssEpisode mssEpisode, boolean z, String str, int variant) {
        this.variant = variant;
        this.episode = mssEpisode;
        this.withStateDescription = z;
        this.stateDescription = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        String stateDescription = this.stateDescription;
        boolean withStateDescription = this.withStateDescription;
        MssEpisode episode = this.episode;
        // The cast happens before the null check, so an argument of another type throws
        // ClassCastException here.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (variant) {
            case 0:
                {
                    RoundedCornerShape shape = MssEpisodeMoleculeKt.cornerShape;
                    // Throws if the receiver is null. The name matches the receiver of a Compose
                    // semantics block.
                    Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                    // Example: an episode titled "Episode 3" with withStateDescription false gets
                    // only the content description "Episode 3".
                    SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, episode.getTitle());
                    if (withStateDescription) {
                        SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, stateDescription);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RoundedCornerShape shape = MssEpisodeMoleculeKt.cornerShape;
                    Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, episode.getTitle());
                    if (withStateDescription) {
                        SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, stateDescription);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
