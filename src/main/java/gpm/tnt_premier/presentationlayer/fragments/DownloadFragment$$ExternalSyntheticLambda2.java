/*
 * Routes LiveData updates to one of twelve handlers, chosen by the constructor, across the
 * downloads, profile, dialogs, content details, player, channel and season screens. Each
 * constructor stores a receiver and a classId from 0 to 11. onChanged casts both to the types its
 * branch needs. Most branches switch on a sealed state and leave the screen unchanged for subtypes
 * they do not test. Only classId 11 reaches the default branch.
 */
package gpm.tnt_premier.presentationlayer.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import gpm.premier.component.presnetationlayer.Fail;
import gpm.premier.component.presnetationlayer.Pending;
import gpm.premier.component.presnetationlayer.States;
import gpm.premier.component.presnetationlayer.Success;
import gpm.tnt_premier.DialogFragmentExtensionsKt;
import gpm.tnt_premier.R;
import gpm.tnt_premier.databinding.ContentTabTvLiveBinding;
import gpm.tnt_premier.databinding.FragmentDownloadBinding;
import gpm.tnt_premier.featureDownloads.downloads.common.models.AbstractDownloadTask;
import gpm.tnt_premier.featureSearch.ui.SearchFragment$$ExternalSyntheticLambda0;
import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates;
import gpm.tnt_premier.features.account.objects.PromoCodeStates;
import gpm.tnt_premier.features.download.businesslayer.wrappers.DownloadChange;
import gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionState;
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity;
import gpm.tnt_premier.handheld.presentationlayer.StateExtensionsKt;
import gpm.tnt_premier.handheld.presentationlayer.activities.ProfileActivity;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SelectQualityDialog;
import gpm.tnt_premier.handheld.presentationlayer.fragments.ChannelFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.PlayerFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.ProfileFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragment;
import gpm.tnt_premier.handheld.presentationlayer.handlers.MobileSeasonsHandler;
import gpm.tnt_premier.handheld.presentationlayer.handlers.MobileSeasonsHandler$1$1;
import gpm.tnt_premier.player.connectivity.ConnectivityStates;
import gpm.tnt_premier.presentationlayer.handlers.orientation.DeviceOrientation;
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

// Observer shared by several screens; classId selects the handler for the captured receiver.
public final class DownloadFragment$$ExternalSyntheticLambda2 implements Observer {
    /**
     * Fixed by the constructor, 0 to 11; picks the branch in onChanged.
     */
    public final int classId;
    /**
     * Kept strongly for as long as the observer is registered.
     */
    public final Object receiver;

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    DownloadFragment fragment = (DownloadFragment) receiver;
                    SubscriptionState state = (SubscriptionState) value;
                    // The subscription banner is visible only when the state is Nothing and at
                    // least one download exists. Unknown, Subscription, and Nothing with no
                    // downloads all hide it (8 is View.GONE, 0 is View.VISIBLE).
                    if (state instanceof SubscriptionState.Unknown || state instanceof SubscriptionState.Subscription) {
                        View subscriptionLayout = ((FragmentDownloadBinding) fragment.requireBinder()).subscriptionLayout;
                        subscriptionLayout.setVisibility(8);
                    } else if (state instanceof SubscriptionState.Nothing) {
                        // haveDownloads is read at the moment of the emission, so adding or
                        // removing downloads later does not update the banner until the
                        // subscription state emits again.
                        if (fragment.getDownloadViewModel().haveDownloads()) {
                            View subscriptionLayout = ((FragmentDownloadBinding) fragment.requireBinder()).subscriptionLayout;
                            subscriptionLayout.setVisibility(0);
                        } else {
                            View subscriptionLayout = ((FragmentDownloadBinding) fragment.requireBinder()).subscriptionLayout;
                            subscriptionLayout.setVisibility(8);
                        }
                    }
                    return;
                }
            case 1:
                {
                    ProfileActivity activity = (ProfileActivity) receiver;
                    States states = (States) value;
                    // The activity closes only on a Success whose result is null; a non-null
                    // result, Pending and Fail keep it open.
                    if (states instanceof Success && ((Success) states).getResult() == null) {
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    PromoCodeDialog dialog = (PromoCodeDialog) receiver;
                    PromoCodeStates states = (PromoCodeStates) value;
                    // Only a loaded code is shown; other promo states leave the previous text in
                    // place.
                    if (states instanceof PromoCodeStates.Loaded) {
                        ((TextView) dialog.tvPromoCode$delegate.getValue())
                                .setText(((PromoCodeStates.Loaded) states).getCode());
                    }
                    return;
                }
            case 3:
                {
                    SelectQualityDialog dialog = (SelectQualityDialog) receiver;
                    Pair pair = (Pair) value;
                    // Both halves are read as Number and widened with longValue, so Int or Long
                    // values work. The first goes as the first storage argument and the second as
                    // the second.
                    dialog.updateStorageStatus(((Number) pair.getFirst()).longValue(),
                            ((Number) pair.getSecond()).longValue());
                    return;
                }
            case 4:
                ((ChannelFragment.Holder) receiver).handleNewDeviceOrientation((DeviceOrientation) value);
                return;
            case 5:
                {
                    ContentDetailsFragment fragment = (ContentDetailsFragment) receiver;
                    States states = (States) value;
                    // The plain bookmark icon is the fallback for Fail and the not-yet-bookmarked
                    // Success case.
                    Integer bookmarkIcon = R.drawable.ic_header_bookmark;
                    TopIconButtonBinder.States buttonState;
                    if (states instanceof Success) {
                        // no delete id means the content is not bookmarked yet
                        if (((BookmarkEntity) ((Success) states).getResult()).getDeleteId() == null) {
                            buttonState = StateExtensionsKt.toTopIconButton$default(states, bookmarkIcon,
                                    R.string.caption_content_button_bookmark, null, 4, null);
                        } else {
                            // A non-null delete id means a bookmark exists, so the completed icon
                            // and bookmarked caption are shown.
                            buttonState = StateExtensionsKt.toTopIconButton$default(states,
                                    R.drawable.ic_header_bookmark_completed, R.string.caption_content_button_bookmarked,
                                    null, 4, null);
                        }
                    } else if (states instanceof Fail) {
                        // A failure with no stored bookmark entity silently resets the button.
                        // When an entity exists, an error snackbar is shown as well.
                        if (fragment.getBookmarkViewModel().getBookmarkEntity() == null) {
                            buttonState = new TopIconButtonBinder.States.Success(bookmarkIcon,
                                    R.string.caption_content_button_bookmark, null, null, 12, null);
                        } else {
                            // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the error stays until
                            // the retry action or another dismissal.
                            Snackbar.make(fragment.requireHolder().getCoordinator(),
                                    R.string.text_content_bookmark_error, -2)
                                    .setAction(R.string.loading_retry,
                                    new SearchFragment$$ExternalSyntheticLambda0(fragment)).show();
                            buttonState = new TopIconButtonBinder.States.Success(bookmarkIcon,
                                    R.string.caption_content_button_bookmark, null, null, 12, null);
                        }
                    } else {
                        // Any other state, such as Pending, is turned into a button state by the
                        // shared extension with its default icon and text.
                        buttonState = StateExtensionsKt.toTopIconButton$default(states, null, null, null, 7, null);
                    }
                    // Every branch assigns buttonState, so the bookmark button is updated exactly
                    // once per emission.
                    fragment.requireHolder().getBookmark().updateState(buttonState);
                    return;
                }
            case 6:
                {
                    PlayerFragment fragment = (PlayerFragment) receiver;
                    States states = (States) value;
                    // The film state is passed through unchanged; all handling lives in the player
                    // fragment.
                    fragment.processFilmEntityState(states);
                    return;
                }
            case 7:
                {
                    ProfileFragment fragment = (ProfileFragment) receiver;
                    NoSubscriptionsDialogStates states = (NoSubscriptionsDialogStates) value;
                    if (states instanceof NoSubscriptionsDialogStates.ReadyToShow) {
                        // Each ReadyToShow emission builds a fresh dialog; whether an already
                        // shown copy blocks it depends on showSingleDialog and the tag.
                        NoSubscriptionsDialog dialog = new NoSubscriptionsDialog();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        DialogFragmentExtensionsKt.showSingleDialog(dialog, childFragmentManager,
                                "NoSubscriptionsDialog");
                    }
                    return;
                }
            case 8:
                {
                    TvChannelsFragment fragment = (TvChannelsFragment) receiver;
                    States states = (States) value;
                    ContentTabTvLiveBinding binding = fragment.requireBinder();
                    if (states instanceof Pending) {
                        // On a first load with an empty list, the list area is hidden and the
                        // full-screen pending view is shown. With data already present, only the
                        // pull-to-refresh spinner appears over the current list.
                        if (fragment.requireHolder().listIsEmpty()) {
                            View swipeRefresh = binding.swipeRefresh;
                            swipeRefresh.setVisibility(8);
                            binding.processingView.pending();
                        } else {
                            binding.swipeRefresh.setRefreshing(true);
                        }
                    } else if (states instanceof Fail) {
                        // A failure hides the list even if it held data and shows the error
                        // message in its place.
                        View swipeRefresh = binding.swipeRefresh;
                        swipeRefresh.setVisibility(8);
                        binding.processingView.message(((Fail) states).getError());
                    } else if (states instanceof Success) {
                        // Success reverses both pending paths: list visible, spinner stopped,
                        // overlay hidden, then the new data is bound.
                        View swipeRefresh = binding.swipeRefresh;
                        swipeRefresh.setVisibility(0);
                        binding.swipeRefresh.setRefreshing(false);
                        binding.processingView.hide();
                        ((TvChannelsFragment.Holder) fragment.requireHolder())
                                .bindData((List) ((Success) states).getResult());
                    }
                    return;
                }
            case 9:
                {
                    MobileSeasonsHandler handler = (MobileSeasonsHandler) receiver;
                    ConnectivityStates states = (ConnectivityStates) value;
                    // restart matching download tasks once the connection is back
                    if (states instanceof ConnectivityStates.Active) {
                        // Only tasks accepted by the handler's filter object are restarted; each
                        // one's initialize is called once per Active emission.
                        Iterator<AbstractDownloadTask> iterator = handler.downloadViewModel.findTasks(MobileSeasonsHandler$1$1.INSTANCE)
                                .iterator();
                        while (iterator.hasNext()) {
                            iterator.next().initialize();
                        }
                    }
                    return;
                }
            case 10:
                {
                    DownloadListFragment fragment = (DownloadListFragment) receiver;
                    DownloadChange.State state = (DownloadChange.State) value;
                    // The position is looked up by the changed item's id in the adapter's current
                    // list.
                    int position = fragment.findDownloadItemPositionById(fragment.getAdapter(),
                            state.getChange().getItem().getId());
                    // -1 means the item is not in the adapter yet, so it is reported as appended
                    // at the last index. For example, with 5 items before it, position 5 is inserted. The
                    // adapter data must already hold it.
                    if (position == -1) {
                        fragment.getAdapter().notifyItemInserted(fragment.getAdapter().getItemCount() - 1);
                    } else {
                        fragment.getAdapter().notifyItemChanged(position);
                    }
                    // After the row is refreshed, mobile-data refusal reports to the listener, if
                    // one is attached. NoNetwork, Done and Other reload the download list, and any
                    // other state stops at the row update.
                    if (state instanceof DownloadChange.State.CannotDownloadOnMobileData) {
                        DownloadListFragment.Listener listener = fragment.listener;
                        if (listener != null) {
                            listener.showOnlyWifiError();
                        }
                    } else if (state instanceof DownloadChange.State.NoNetwork) {
                        fragment.getViewModel().refreshDownloads();
                    } else if (state instanceof DownloadChange.State.Done) {
                        fragment.getViewModel().refreshDownloads();
                    } else if (state instanceof DownloadChange.State.Other) {
                        fragment.getViewModel().refreshDownloads();
                    }
                    return;
                }
            default:
                {
                    SubscriptionDialogFragment fragment = (SubscriptionDialogFragment) receiver;
                    States states = (States) value;
                    // The accept button shows pending only while the request is Pending; Fail and
                    // Success both clear it.
                    if (states instanceof Fail) {
                        fragment.getHolder().getAccept().setPending(false);
                    } else if (states instanceof Pending) {
                        fragment.getHolder().getAccept().setPending(true);
                    } else if (states instanceof Success) {
                        fragment.getHolder().getAccept().setPending(false);
                        // The pending flag is cleared before the success dismissal, so the button
                        // is never left spinning on a dialog that is closing.
                        fragment.dismissBySuccess();
                    }
                    return;
                }
        }
    }

    /**
     * Constructors set ids in no particular order, and each receiver type maps to exactly one
     * classId.
     */
    public DownloadFragment$$ExternalSyntheticLambda2(ProfileActivity activity) {
        classId = 1;
        receiver = activity;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(PromoCodeDialog dialog) {
        classId = 2;
        receiver = dialog;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(SelectQualityDialog dialog) {
        classId = 3;
        receiver = dialog;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(ChannelFragment.Holder holder) {
        classId = 4;
        receiver = holder;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(ContentDetailsFragment fragment) {
        classId = 5;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(PlayerFragment fragment) {
        classId = 6;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(ProfileFragment fragment) {
        classId = 7;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(TvChannelsFragment fragment) {
        classId = 8;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(MobileSeasonsHandler handler) {
        classId = 9;
        receiver = handler;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(DownloadFragment fragment) {
        classId = 0;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(DownloadListFragment fragment) {
        classId = 10;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda2(SubscriptionDialogFragment fragment) {
        classId = 11;
        receiver = fragment;
    }
}
