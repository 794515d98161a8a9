/*
 * Routes LiveData updates to one of seven screen handlers, chosen when the object is built. Each
 * constructor stores a receiver of one type and a matching classId. onChanged then casts the
 * receiver and the emitted value to the types that case expects. The storage, device-settings,
 * download-list, settings-list and expiry-dialog screens register it as their Observer, so a
 * receiver of the wrong type for its classId, or a value of the wrong type, fails on the cast.
 */
package gpm.tnt_premier.presentationlayer.fragments;

import android.text.format.Formatter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import gpm.tnt_premier.R;
import gpm.tnt_premier.databinding.FragmentDownloadBinding;
import gpm.tnt_premier.databinding.FragmentDownloadSettingsDeviceBinding;
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter;
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureDownloads.list.model.DownloadEpisodeItem;
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem;
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem;
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem;
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView;
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadViewModel;
import gpm.tnt_premier.features.download.presentationlayer.models.StorageState;
import gpm.tnt_premier.handheld.presentationlayer.fragments.HistoryFragment;
import gpm.tnt_premier.handheld.presentationlayer.fragments.HistoryFragment$onViewCreated$1$1;
import gpm.tnt_premier.objects.ProcessingState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

// Observer shared by several screens; classId selects the handler for the captured receiver.
public final class DownloadFragment$$ExternalSyntheticLambda0 implements Observer {
    /**
     * Set once by the constructor that took the receiver, from 0 to 6; it picks the switch branch
     * in onChanged.
     */
    public final int classId;
    /**
     * The object the handler acts on; its runtime type is fixed by the constructor and must match
     * the cast in the branch for classId.
     */
    public final Object receiver;

    @Override
    public final void onChanged(Object value) {
        // Only the last constructor sets classId 6, so the default branch is reached by that
        // receiver type alone.
        switch (classId) {
            case 0:
                {
                    DownloadFragment fragment = (DownloadFragment) receiver;
                    StorageState state = (StorageState) value;
                    // Unknown and Unavailable leave the storage text, colour and progress exactly
                    // as they were; only Available changes the screen.
                    if (!(state instanceof StorageState.Unknown)) {
                        if (state instanceof StorageState.Available) {
                            StorageState.Available available = (StorageState.Available) state;
                            // Formatter.formatFileSize turns raw byte counts into short
                            // locale-aware sizes with units, so the status string receives
                            // readable text rather than numbers.
                            String freeSpace = Formatter.formatFileSize(fragment.getContext(), available.getFreeSpaceBytes());
                            String totalSpace = Formatter.formatFileSize(fragment.getContext(), available.getTotalSpaceBytes());
                            ((FragmentDownloadBinding) fragment.requireBinder()).storageInfoText
                                    .setText(fragment.getString(R.string.download_storage_status, freeSpace, totalSpace));
                            // A critical Available state paints the bar in the warning colour, and
                            // any other Available state uses the accent colour; the colour is
                            // recomputed on every emission.
                            int colorRes = available.isCritical() ? R.color.warning_text : R.color.color_accent;
                            StorageProgressView storageProgressView = ((FragmentDownloadBinding) fragment.requireBinder()).storageProgressView;
                            storageProgressView.setColor(ContextCompat.getColor(storageProgressView.getContext(), colorRes));
                            // The percentage goes to the view model instead of straight onto the
                            // view; the bar itself is only moved by the separate storageProgress
                            // observer.
                            fragment.getStorageViewModel().updateStorageProgress(available.getOccupiedSpacePercentage());
                        } else if (state instanceof StorageState.Unavailable) {
                            // nothing to show while storage is unavailable
                        }
                    }
                    return;
                }
            case 1:
                {
                    HistoryFragment fragment = (HistoryFragment) receiver;
                    PagingData data = (PagingData) value;
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    // The coroutine runs in the view lifecycle's scope, so it is cancelled when
                    // the view is destroyed even if the fragment lives on.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                            new HistoryFragment$onViewCreated$1$1(fragment, data, null), 3, null);
                    return;
                }
            case 2:
                {
                    FragmentDownloadSettingsDeviceBinding binding = (FragmentDownloadSettingsDeviceBinding) receiver;
                    ProcessingState state = (ProcessingState) value;
                    ProcessingLargeView processingView = binding.processingView;
                    processingView.setState(state);
                    // content is hidden while the progress indicator is shown
                    int visibility = Intrinsics.areEqual(state, ProcessingState.Progress.INSTANCE) ? 8 : 0;
                    LinearLayout rootView = binding.rootView;
                    // Only direct children of rootView are touched, and the processing view is
                    // skipped by reference. For example, a root holding the processing view and
                    // three other children gets three visibility changes.
                    for (int i = 0; i < rootView.getChildCount(); i++) {
                        if (rootView.getChildAt(i) != processingView) {
                            rootView.getChildAt(i).setVisibility(visibility);
                        }
                    }
                    return;
                }
            case 3:
                {
                    DownloadListFragment fragment = (DownloadListFragment) receiver;
                    DownloadViewModel.SelectionState state = (DownloadViewModel.SelectionState) value;
                    if (state instanceof DownloadViewModel.SelectionState.Item) {
                        DownloadItem item = ((DownloadViewModel.SelectionState.Item) state).getItem();
                        // Films and episodes both try to start playback through the view model
                        // with two fragment callbacks each; series only open a listing.
                        if (item instanceof DownloadFilmItem) {
                            DownloadFilmItem film = (DownloadFilmItem) item;
                            fragment.getViewModel()
                                    .tryPlayDownloadItem(film, new DownloadListFragment$onFilmItemSelected$1(fragment),
                                    new DownloadListFragment$onFilmItemSelected$2(fragment));
                        } else if (item instanceof DownloadTvSeriesItem) {
                            DownloadTvSeriesItem series = (DownloadTvSeriesItem) item;
                            DownloadListFragment.Listener listener = fragment.listener;
                            // If no listener is attached, the series selection is dropped without
                            // any effect.
                            if (listener != null) {
                                listener.showSeries(series);
                            }
                        } else if (item instanceof DownloadEpisodeItem) {
                            DownloadEpisodeItem episode = (DownloadEpisodeItem) item;
                            fragment.getViewModel()
                                    .tryPlayDownloadItem(episode,
                                    new DownloadListFragment$onEpisodeItemSelected$1(fragment),
                                    new DownloadListFragment$onEpisodeItemSelected$2(fragment));
                        }
                    } else {
                        Intrinsics.areEqual(state, DownloadViewModel.SelectionState.Nothing.INSTANCE);
                    }
                    return;
                }
            case 4:
                ((SettingsAdapter) receiver).replaceNoAnim((List) value);
                return;
            case 5:
                {
                    DownloadSettingsFragment fragment = (DownloadSettingsFragment) receiver;
                    List items = (List) value;
                    // Same replacement as classId 4, but the adapter is read from the fragment's
                    // field at the moment of each emission.
                    PostAdapter itemsAdapter = fragment.itemsAdapter;
                    itemsAdapter.replaceNoAnim(items);
                    return;
                }
            default:
                {
                    StoragePeriodExpiredBottomDialogFragment fragment = (StoragePeriodExpiredBottomDialogFragment) receiver;
                    DownloadViewModel.StorageDurationState state = (DownloadViewModel.StorageDurationState) value;
                    // Processing only stores the item on the dialog; Remove and Update both close
                    // it, and any other state is ignored.
                    if (state instanceof DownloadViewModel.StorageDurationState.Processing) {
                        fragment.adapterItem = ((DownloadViewModel.StorageDurationState.Processing) state).getItem();
                    } else if (state instanceof DownloadViewModel.StorageDurationState.Remove) {
                        fragment.dismiss();
                    } else if (state instanceof DownloadViewModel.StorageDurationState.Update) {
                        fragment.dismiss();
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor pairs one receiver type with one classId; the pairing is the only thing
     * that keeps the casts in onChanged valid.
     */
    public DownloadFragment$$ExternalSyntheticLambda0(FragmentDownloadSettingsDeviceBinding binding) {
        classId = 2;
        receiver = binding;
    }

    public DownloadFragment$$ExternalSyntheticLambda0(SettingsAdapter adapter) {
        classId = 4;
        receiver = adapter;
    }

    public DownloadFragment$$ExternalSyntheticLambda0(HistoryFragment fragment) {
        classId = 1;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda0(DownloadFragment fragment) {
        classId = 0;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda0(DownloadListFragment fragment) {
        classId = 3;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda0(DownloadSettingsFragment fragment) {
        classId = 5;
        receiver = fragment;
    }

    public DownloadFragment$$ExternalSyntheticLambda0(StoragePeriodExpiredBottomDialogFragment fragment) {
        classId = 6;
        receiver = fragment;
    }
}
