/*
 * A zero-argument callback that decides how a channel video's play-access request is made. It
 * reads the view model's ContentAccessManager through a Lazy. When isMainOrAdult is true, it asks
 * for the current user's PIN settings and passes a ContentLambda as the callback, built with
 * variant 0, the view model, the video and both flags. Otherwise it calls requestPlayAccess
 * directly with the video, autoPlay and pinRequired. Both paths return Unit.
 */
package valvovia;

import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel;
import gpm.tnt_premier.objects.video.VideoData;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.features.pincode.domain.ContentAccessManager;

public final class ChannelPlayerAccessCheck implements Function0 {
    public final ChannelPlayerViewModel viewModel;
    public final VideoData video;
    public final boolean autoPlay;
    public final boolean pinRequired;

    public ChannelPlayerAccessCheck(ChannelPlayerViewModel channelPlayerViewModel, VideoData videoData, boolean autoPlay, boolean pinRequired) {
        this.viewModel = channelPlayerViewModel;
        this.video = videoData;
        this.autoPlay = autoPlay;
        this.pinRequired = pinRequired;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ChannelPlayerViewModel channelPlayerViewModel = this.viewModel;
        Lazy lazy = channelPlayerViewModel.contentAccessManager;
        boolean mainOrAdult = ((ContentAccessManager) lazy.getValue()).isMainOrAdult();
        if (mainOrAdult) {
            ((ContentAccessManager) lazy.getValue()).getCurrentUserPinSettings(new ContentLambda(0, channelPlayerViewModel, this.video, this.autoPlay, this.pinRequired));
        } else if (!mainOrAdult) {
            // Profiles that are neither main nor adult skip the PIN-settings lookup and request
            // access immediately.
            channelPlayerViewModel.requestPlayAccess(this.video, this.autoPlay, this.pinRequired);
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
