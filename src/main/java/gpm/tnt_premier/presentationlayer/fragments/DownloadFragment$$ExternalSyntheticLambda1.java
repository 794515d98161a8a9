/*
 * Routes LiveData updates to one of fourteen handlers across download, gallery, navigation,
 * player, profile and channel screens, chosen by the constructor used. Each constructor fixes a
 * receiver and a classId from 0 to 13. onChanged casts both the receiver and the emitted value to
 * the types that branch expects. Most branches react to a sealed state type, such as States with
 * Pending, Fail and Success, or a navigation target. Subtypes a branch does not test are ignored.
 * Only classId 13 reaches the default branch.
 */
package gpm.tnt_premier.presentationlayer.fragments;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.button.MaterialButton;

import gpm.premier.component.presnetationlayer.Fail;
import gpm.premier.component.presnetationlayer.InvalidData;
import gpm.premier.component.presnetationlayer.Pending;
import gpm.premier.component.presnetationlayer.States;
import gpm.premier.component.presnetationlayer.Success;
import gpm.tnt_premier.R;
import gpm.tnt_premier.databinding.ContentTabUniversalGalleryBinding;
import gpm.tnt_premier.databinding.FragmentDownloadBinding;
import gpm.tnt_premier.databinding.FragmentDownloadSettingsQualityBinding;
import gpm.tnt_premier.databinding.FragmentProfileEditBinding;
import gpm.tnt_premier.featureDownloads.databinding.LayoutQualityBinding;
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView;
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter;
import gpm.tnt_premier.featureSettings.settings.ui.SettingsActivity;
import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates;
import gpm.tnt_premier.features.account.objects.ProfileListEntity;
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadViewModel;
import gpm.tnt_premier.features.video.presentationlayer.models.PlayerViewModel;
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap;
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivity2;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog;
import gpm.tnt_premier.handheld.presentationlayer.flags.ComposeFeatureFlag;
import gpm.tnt_premier.handheld.presentationlayer.fragments.BottomNavigationFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment$onViewCreated$7$3$1;
import gpm.tnt_premier.handheld.presentationlayer.fragments.PlayerFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileEditFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.ProfileFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragment;
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelUmaHandler;
import gpm.tnt_premier.handheld.presentationlayer.handlers.PlayerHandler;
import gpm.tnt_premier.handheld.presentationlayer.models.AllVideoViewModel;
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel;
import gpm.tnt_premier.navigation.businesslayer.analytics.events.AfInitiatedCheckout;
import gpm.tnt_premier.objects.AppConfig.AppConfig;
import gpm.tnt_premier.objects.PlayerEntity;
import gpm.tnt_premier.objects.ProcessingState;
import gpm.tnt_premier.objects.account.Restriction;
import gpm.tnt_premier.presentationlayer.activities.DownloadListActivity;
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import one.premier.features.connectivity.businesslayer.ConnectivityStates;

// Observer shared by several screens; classId selects the handler for the captured receiver.
public final class DownloadFragment$$ExternalSyntheticLambda1 implements Observer {
    /**
     * Chosen by the constructor, 0 to 13; selects the branch that interprets the receiver and
     * value.
     */
    public final int classId;
    /**
     * Held for the observer's lifetime, so the screen or handler it points to stays reachable
     * while this observer stays registered.
     */
    public final Object receiver;

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    DownloadFragment fragment = (DownloadFragment) receiver;
                    // The value is the percentage produced by the storage view model and goes to
                    // the progress view unchanged.
                    Float progress = (Float) value;
                    StorageProgressView storageProgressView = ((FragmentDownloadBinding) fragment.requireBinder()).storageProgressView;
                    storageProgressView.setPercentProgress(progress);
                    return;
                }
            case 1:
                {
                    GallerySectionPresenter presenter = (GallerySectionPresenter) receiver;
                    // The emitted value is not read; any emission, whatever it carries, forces the
                    // presenter to refresh.
                    presenter.forceUpdate();
                    return;
                }
            case 2:
                {
                    NoSubscriptionsDialog dialog = (NoSubscriptionsDialog) receiver;
                    NoSubscriptionsDialogStates states = (NoSubscriptionsDialogStates) value;
                    // Only ReadyToShow fills the dialog; other states leave the texts and the
                    // stored link as they were.
                    if (states instanceof NoSubscriptionsDialogStates.ReadyToShow) {
                        AppConfig.NoSubscriptionsDialogData data = ((NoSubscriptionsDialogStates.ReadyToShow) states)
                                .getData();
                        ((TextView) dialog.tvNoSubsTitle$delegate.getValue()).setText(data.getPopUpTitle());
                        ((TextView) dialog.tvNoSubsDescription$delegate.getValue()).setText(data.getPopUpDescription());
                        ((MaterialButton) dialog.btnGoToUrl$delegate.getValue()).setText(data.getGoToSiteButtonTitle());
                        // The link is kept on the dialog for later use by its button rather than
                        // opened here.
                        dialog.link = data.getGoToSiteButtonURL();
                    }
                    return;
                }
            case 3:
                {
                    BottomNavigationFragment fragment = (BottomNavigationFragment) receiver;
                    States states = (States) value;
                    if (states instanceof Success) {
                        // A successful profile load rebuilds the bottom items; no listener is
                        // consulted in this branch.
                        fragment.setBottomItems((MainViewModel.ProfileEntity) ((Success) states).getResult());
                    } else if (states instanceof Pending) {
                        // The listener is looked up on every emission: the parent fragment first,
                        // then the hosting activity. If neither implements IListener, the Pending
                        // or Fail update is lost.
                        Fragment parentFragment = fragment.getParentFragment();
                        BottomNavigationFragment.IListener listener = parentFragment instanceof BottomNavigationFragment.IListener
                                ? (BottomNavigationFragment.IListener) parentFragment : null;
                        if (listener == null) {
                            FragmentActivity activity = fragment.getActivity();
                            listener = activity instanceof BottomNavigationFragment.IListener
                                    ? (BottomNavigationFragment.IListener) activity : null;
                        }
                        if (listener != null) {
                            listener.onTabLoading();
                        }
                    } else if (states instanceof Fail) {
                        Fragment parentFragment = fragment.getParentFragment();
                        BottomNavigationFragment.IListener listener = parentFragment instanceof BottomNavigationFragment.IListener
                                ? (BottomNavigationFragment.IListener) parentFragment : null;
                        if (listener == null) {
                            FragmentActivity activity = fragment.getActivity();
                            listener = activity instanceof BottomNavigationFragment.IListener
                                    ? (BottomNavigationFragment.IListener) activity : null;
                        }
                        if (listener != null) {
                            listener.onTabLoadingFail(((Fail) states).getError());
                        }
                    }
                    return;
                }
            case 4:
                {
                    ContentDetailsFragment fragment = (ContentDetailsFragment) receiver;
                    PagingData data = (PagingData) value;
                    // This uses the fragment's own lifecycleScope, not its view lifecycle's, so
                    // the coroutine outlives a destroyed view until the fragment itself is
                    // destroyed.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                            new ContentDetailsFragment$onViewCreated$7$3$1(fragment, data, null), 3, null);
                    return;
                }
            case 5:
                ((PlayerHandler) receiver).updateInternetState((ConnectivityStates) value);
                return;
            case 6:
                {
                    PlayerFragment fragment = (PlayerFragment) receiver;
                    PlayerViewModel.NavigationTarget target = (PlayerViewModel.NavigationTarget) value;
                    if (target instanceof PlayerViewModel.NavigationTarget.Auth) {
                        // The login tap event is sent before the dialog is shown, so every Auth
                        // emission is counted even if showing fails.
                        new LoginTap(fragment.screen()).send();
                        SmsAuthDialogFragment.Companion.newInstance(fragment.screen())
                                .show(fragment.getChildFragmentManager(), "PlayerFragment");
                    } else if (target instanceof PlayerViewModel.NavigationTarget.Settings) {
                        // Intrinsics.areEqual compares with null allowed, so a flag value of false
                        // or null both fall through to the older settings screen.
                        if (Intrinsics.areEqual(((ComposeFeatureFlag) fragment.composeFeatureFlag$delegate.getValue())
                                .value(), Boolean.TRUE)) {
                            // Both settings activities are started with the same request code, so
                            // the result comes back under one code whichever screen answered.
                            fragment.startActivityForResult(new Intent(fragment.getContext(), SettingsActivity2.class),
                                    10002);
                        } else {
                            fragment.startActivityForResult(new Intent(fragment.getContext(), SettingsActivity.class),
                                    10002);
                        }
                    } else if (target instanceof PlayerViewModel.NavigationTarget.SingleSubscription) {
                        // The checkout event is sent on every emission, but the tag lookup below
                        // keeps a second subscription dialog from being added while one with that
                        // tag is already in the child manager.
                        new AfInitiatedCheckout(fragment.screen()).send();
                        if (fragment.getChildFragmentManager().findFragmentByTag("SubscriptionDialogFragment") == null) {
                            SubscriptionDialogFragment.Companion.newInstance$default(SubscriptionDialogFragment.Companion,
                                    "", fragment.screen(), false, 4, null)
                                    .show(fragment.getChildFragmentManager(), "SubscriptionDialogFragment");
                        }
                    } else if (target instanceof PlayerViewModel.NavigationTarget.AgeConfirm) {
                        fragment.showSensitiveContentDialog();
                    } else if (target instanceof PlayerViewModel.NavigationTarget.Downloads) {
                        fragment.startActivity(new Intent(fragment.getContext(), DownloadListActivity.class));
                    } else if (target instanceof PlayerViewModel.NavigationTarget.Finish) {
                        // Finish closes the whole hosting activity, not just the player fragment.
                        fragment.requireActivity().finish();
                    } else if (target instanceof PlayerViewModel.NavigationTarget.ChangeProfile) {
                        fragment.showAttentionStub(((PlayerViewModel.NavigationTarget.ChangeProfile) target).isVisible());
                    }
                    return;
                }
            case 7:
                {
                    ProfileEditFragment fragment = (ProfileEditFragment) receiver;
                    States states = (States) value;
                    if (states instanceof Success) {
                        // The result is treated as a collection of Restriction. It is filtered to
                        // entries whose value equals the profile's restriction item id, and the
                        // first match supplies the age title.
                        Iterable result = (Iterable) ((Success) states).getResult();
                        ArrayList matching = new ArrayList<>();
                        for (Object item : result) {
                            if (Intrinsics.areEqual(((Restriction) item).getValue(),
                                    fragment.getProfile().getRestrictionItem().getId())) {
                                matching.add(item);
                            }
                        }
                        Iterator iterator = matching.iterator();
                        // With no match, the age text keeps its previous content. For example,
                        // values 0, 6, 12 and an id of 12 show the third entry's title.
                        if (iterator.hasNext()) {
                            Restriction restriction = (Restriction) iterator.next();
                            ((FragmentProfileEditBinding) fragment.requireBinder()).ageText
                                    .setText(restriction.getTitle());
                        }
                    }
                    return;
                }
            case 8:
                {
                    ProfileFragment fragment = (ProfileFragment) receiver;
                    States states = (States) value;
                    if (states instanceof Pending) {
                        ((ProfileFragment.Holder) fragment.requireHolder()).showProfileLoader(true);
                    } else if (states instanceof Fail) {
                        ((ProfileFragment.Holder) fragment.requireHolder()).showProfileError(((Fail) states).getError());
                    } else if (states instanceof Success) {
                        ((ProfileFragment.Holder) fragment.requireHolder())
                                .bindProfile((ProfileListEntity) ((Success) states).getResult());
                    }
                    return;
                }
            case 9:
                {
                    UniversalGalleryFragment fragment = (UniversalGalleryFragment) receiver;
                    States states = (States) value;
                    // Pending changes only the holder state; the swipe-refresh spinner is stopped
                    // only by the InvalidData and Success branches.
                    if (states instanceof Pending) {
                        fragment.requireHolder().setPendingState();
                    } else if (states instanceof InvalidData) {
                        ((ContentTabUniversalGalleryBinding) fragment.requireBinder()).swipeRefresh.setRefreshing(false);
                        // InvalidData is shown as a generic unknown error with a retry action
                        // built from string resources rather than from the state's own content.
                        ProcessingState.Error error = new ProcessingState.Error(fragment.getResourceManager()
                                .getString(R.string.error_unknown),
                                new ProcessingState.Error.Action(fragment.getResourceManager()
                                .getString(R.string.loading_retry), null, 2, null));
                        fragment.requireHolder().setProcessingState(error);
                    } else if (states instanceof Fail) {
                        fragment.requireHolder().setErrorState(((Fail) states).getError());
                    } else if (states instanceof Success) {
                        ((ContentTabUniversalGalleryBinding) fragment.requireBinder()).swipeRefresh.setRefreshing(false);
                        // The processing overlay is cleared before the new list is submitted, so
                        // the feed is not left behind an old error or pending view.
                        fragment.requireHolder().setProcessingState(ProcessingState.None.INSTANCE);
                        fragment.getFeedAdapter().submitList((List) ((Success) states).getResult());
                    }
                    return;
                }
            case 10:
                {
                    ChannelUmaHandler handler = (ChannelUmaHandler) receiver;
                    States states = (States) value;
                    if (states instanceof Fail) {
                        handler.getProcessingView().message(((Fail) states).getError());
                    } else if (states instanceof Pending) {
                        handler.getProcessingView().pending();
                    } else if (states instanceof Success) {
                        Success success = (Success) states;
                        // The player is prepared with the profile and headers before the video id
                        // is loaded; loading first would start the video without that setup. The
                        // overlay is hidden only after both calls.
                        handler.preparePlayer(((PlayerEntity) success.getResult()).getProfile(),
                                ((PlayerEntity) success.getResult()).getHeaders());
                        handler.loadVideo(((PlayerEntity) success.getResult()).getFilmVideoId());
                        handler.getProcessingView().hide();
                    }
                    return;
                }
            case 11:
                {
                    AllVideoViewModel model = (AllVideoViewModel) receiver;
                    PagingData data = (PagingData) value;
                    // Re-emits the paging data through the model's own LiveData; setValue needs
                    // the main thread, which is where this observer is called.
                    model.currentCardGroupLiveData.setValue(data);
                    return;
                }
            case 12:
                {
                    DownloadListFragment fragment = (DownloadListFragment) receiver;
                    DownloadViewModel.DeletionState state = (DownloadViewModel.DeletionState) value;
                    if (state instanceof DownloadViewModel.DeletionState.Requested) {
                        ((DownloadViewModel.DeletionState.Requested) state).getItem().getDownloadItem();
                        // A deletion request only opens the confirmation sheet; the deletion
                        // itself follows from a later state.
                        DeleteConfirmationBottomDialogFragment.Companion.newInstance()
                                .show(fragment.getChildFragmentManager(), "DeleteConfirmationBottomDialogFragment");
                    } else if (state instanceof DownloadViewModel.DeletionState.Processing) {
                        // Processing removes the row at the position the item carries, so that
                        // position must still match the adapter's current list.
                        fragment.getAdapter()
                                .notifyItemRemoved(((DownloadViewModel.DeletionState.Processing) state).getItem()
                                .getPosition());
                    } else if (state instanceof DownloadViewModel.DeletionState.Cancelled) {
                        // re-attaching restores the swiped item
                        ItemTouchHelper itemTouchHelper = fragment.itemTouchHelper;
                        // The helper field is read separately for detach and reattach; if it is
                        // null, both steps are skipped and the swiped row stays as it is.
                        if (itemTouchHelper != null) {
                            itemTouchHelper.attachToRecyclerView(null);
                        }
                        ItemTouchHelper reattachedHelper = fragment.itemTouchHelper;
                        if (reattachedHelper != null) {
                            reattachedHelper.attachToRecyclerView(fragment.getRecyclerView());
                        }
                    }
                    return;
                }
            default:
                {
                    DownloadQualitySettingsFragment fragment = (DownloadQualitySettingsFragment) receiver;
                    boolean visible = (Boolean) value;
                    LayoutQualityBinding qualityRadioGroup = ((FragmentDownloadSettingsQualityBinding) fragment.requireBinder()).qualityRadioGroup;
                    // true maps to View.VISIBLE (0) and false to View.GONE (8); only the radio
                    // group inside the quality layout changes.
                    int visibility = !visible ? 8 : 0;
                    qualityRadioGroup.radioGroup.setVisibility(visibility);
                    return;
                }
        }
    }

    /**
     * Constructor order does not follow classId order; each one still sets its own fixed id.
     */
    public DownloadFragment$$ExternalSyntheticLambda1(GallerySectionPresenter presenter) {
        classId = 1;
        receiver = presenter;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(NoSubscriptionsDialog dialog) {
        classId = 2;
        receiver = dialog;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(BottomNavigationFragment fragment) {
        classId = 3;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(ContentDetailsFragment fragment) {
        classId = 4;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(PlayerFragment fragment) {
        classId = 6;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(ProfileEditFragment fragment) {
        classId = 7;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(ProfileFragment fragment) {
        classId = 8;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(UniversalGalleryFragment fragment) {
        classId = 9;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(ChannelUmaHandler handler) {
        classId = 10;
        receiver = handler;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(PlayerHandler handler) {
        classId = 5;
        receiver = handler;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(AllVideoViewModel model) {
        classId = 11;
        receiver = model;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(DownloadFragment fragment) {
        classId = 0;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(DownloadListFragment fragment) {
        classId = 12;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda1(DownloadQualitySettingsFragment fragment) {
        classId = 13;
        receiver = fragment;
    }
}
