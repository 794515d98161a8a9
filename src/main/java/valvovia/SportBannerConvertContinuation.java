/*
 * Continuation that keeps suspended state for the converter's sport banner game to broadcast item
 * conversion, holding the game, the last result and the label between suspensions.
 */
package valvovia;

import gpm.tnt_premier.objects.SportBannerGame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import one.premier.features.showcases.core.presentationlayer.converters.SportBannerGameListToShowcaseSportBroadcastItemConverter;

public final class SportBannerConvertContinuation extends ContinuationImpl {
    public SportBannerGame game;
    public Object result;
    public int label;
    public final SportBannerGameListToShowcaseSportBroadcastItemConverter converter;

    public SportBannerConvertContinuation(SportBannerGameListToShowcaseSportBroadcastItemConverter sportBannerGameListToShowcaseSportBroadcastItemConverter, Continuation continuation) {
        super(continuation);
        this.converter = sportBannerGameListToShowcaseSportBroadcastItemConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume for the conversion method it re-enters,
        // which gets this continuation back along with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return SportBannerGameListToShowcaseSportBroadcastItemConverter._access$toShowcaseSportBroadcastItem(this.converter, null, this);
    }
}
