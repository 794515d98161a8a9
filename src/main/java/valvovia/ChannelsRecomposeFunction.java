/*
 * Stores the arguments for one of two composables and runs that composable again when Compose
 * calls invoke with a Composer and an Integer. Which constructor was used sets caseIndex, and
 * caseIndex picks the branch. Branch 0 calls ChannelTabsProgramsMolecule. Every other value calls
 * PendingEpisodesList. Each branch sets bit 0 of its saved changed mask before forwarding it.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.mss.MssEpisodesOrganismKt;
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelTabsProgramsMoleculeKt;

public final class ChannelsRecomposeFunction implements Function2 {
    /**
     * The channel constructor sets this to 0 and the modifier constructor sets it to 1; invoke
     * sends every nonzero value to the episodes branch.
     */
    public final int caseIndex;
    public final int first;
    public final int second;
    public final Object modifierOrFunction;
    public final int flags;

    /**
     * Case 0 form: the two ints become first and second, and flags holds the caller's changed
     * mask.
     */
    public ChannelsRecomposeFunction(int channelId, int categoryId, Function1 callback, int changed) {
        this.caseIndex = 0;
        this.first = channelId;
        this.second = categoryId;
        this.modifierOrFunction = callback;
        this.flags = changed;
    }

    // In this form, second holds the changed flags and flags holds the defaults mask.
    public ChannelsRecomposeFunction(Modifier modifier, int count, int changed, int defaults) {
        this.caseIndex = 1;
        this.modifierOrFunction = modifier;
        this.first = count;
        this.second = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                Function1 onProgramClick = (Function1) this.modifierOrFunction;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The saved changed mask gets its low bit set before updateChangedFlags; for
                // example, a saved 4 is passed on as 5.
                ChannelTabsProgramsMoleculeKt.ChannelTabsProgramsMolecule(this.first, this.second, onProgramClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.modifierOrFunction;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Arrangement.HorizontalOrVertical spacing = MssEpisodesOrganismKt.getEpisodeSpacing();
                // Here the changed mask lives in second, not in flags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.second | 1);
                // flags holds the defaults mask in this form and is passed on unchanged as the
                // last argument.
                MssEpisodesOrganismKt.PendingEpisodesList(modifier, this.first, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
