/*
 * Handles activity results for the TV channel card screen in one of three ways chosen by
 * callbackType. Type 0 resumes the player only on success. Type 1 dispatches a
 * profile-change-completed action carrying whether the result succeeded. Any other type handles a
 * subscription or auth flow: it reads the subscription reason from the result intent, then updates
 * the player, orientation handling and channel list of the fragment given to the constructor.
 */
package valvovia;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel;
import java.io.Serializable;
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason;
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose;

public final class TvChannelActivityResultCallback implements ActivityResultCallback {
    public final int callbackType;
    public final TvChannelCardFragmentCompose fragment;

    public TvChannelActivityResultCallback(int callbackType, TvChannelCardFragmentCompose fragment) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    // A result code of -1 is Activity.RESULT_OK.
    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        switch (this.callbackType) {
            case 0:
                if (result.getResultCode() == -1) {
                    fragment.getPlayer().resume();
                }
                return;
            case 1:
                fragment.getPlayerDispatcher().dispatch(new one.premier.features.player.actions.UI.ChangeProfile.ChangeProfileCompleted(
                        result.getResultCode() == -1, true));
                return;
            default:
                int resultCode = result.getResultCode();
                boolean succeeded = resultCode == -1;
                boolean authCompleted = resultCode == 2;
                Intent data = result.getData();
                // A missing intent leaves reason null, which then counts as not DISABLE_ADS.
                Serializable reason = data != null ? data.getSerializableExtra("ARG_SUBSCRIPTION_REASON") : null;
                // Only a visible player gets SubscriptionCompleted, and only on success; a hidden
                // player re-enables orientation handling whatever the result code.
                if (fragment.isPlayerVisible() && succeeded) {
                    fragment.getPlayerDispatcher().dispatch(new one.premier.features.player.actions.UI.SubscriptionCompleted(succeeded,
                            reason == SubscriptionReason.DISABLE_ADS, false, 4, null));
                } else if (!fragment.isPlayerVisible()) {
                    fragment.getPlayer().getOrientationHandler().setEnabled(true);
                }
                // Success reloads channels; code 2 means auth finished, which goes to the player
                // dispatcher when the player is visible and otherwise retries the channel view
                // model. Any other code, for example 0, does nothing further.
                if (succeeded) {
                    fragment.getChannelsViewModel().getControllerTabs().reloadChannels();
                } else if (authCompleted && fragment.isPlayerVisible()) {
                    fragment.getPlayerDispatcher().dispatch(new one.premier.features.player.actions.UI.AuthCompleted(true, true));
                } else if (authCompleted && !fragment.isPlayerVisible()) {
                    ChannelPlayerViewModel.retry$default((ChannelPlayerViewModel) fragment.channelPlayerViewModelLazy.getValue(), null,
                            true, 1, null);
                }
                return;
        }
    }
}
