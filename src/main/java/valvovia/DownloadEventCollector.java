/*
 * Collects download item update events for the downloads list view model. Each emitted value is
 * cast and the logger is fetched. Only the cannot-download-on-mobile-network error becomes a side
 * effect asking the screen to show a dialog. Every other event is dropped, and emit returns Unit
 * without suspending.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListActionSideEffect;
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.LoggerKt;
import one.premier.features.downloads.ui_handheld.shared.domain.entity.DownloadItemUpdateEvent;

public final class DownloadEventCollector implements FlowCollector {
    public final DownloadsListViewModel viewModel;

    public DownloadEventCollector(DownloadsListViewModel downloadsListViewModel) {
        this.viewModel = downloadsListViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a download
        // update event.
        DownloadItemUpdateEvent downloadItemUpdateEvent = (DownloadItemUpdateEvent) obj;
        LoggerKt.getLogger().getClass();
        // Only this error subtype reaches the UI; other errors and updates end here.
        if (downloadItemUpdateEvent instanceof DownloadItemUpdateEvent.Error.CannotDownloadOnMobileNetwork) {
            this.viewModel.emitSideEffect(DownloadListActionSideEffect.ShowCannotDownloadOnMobileNetworkDialog.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
