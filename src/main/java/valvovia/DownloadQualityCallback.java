/*
 * Turns the download-quality settings screen's two callbacks into one Function1 chosen by
 * callbackType. Type 0 takes a Boolean toggle, sends a video-quality change analytics event and
 * then passes the toggle to the view model. Any other type takes a DownloadQualityItem and
 * forwards its quality. Both return Unit.
 */
package valvovia;

import gpm.tnt_premier.feature.analytics.events.AbstractEvent;
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.videoquality.ProfileSettingsVideoQualityChangeEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.DownloadQualitySettingsViewModel;

public final class DownloadQualityCallback implements Function1 {
    public final int callbackType;
    public final DownloadQualitySettingsViewModel viewModel;

    public DownloadQualityCallback(DownloadQualitySettingsViewModel viewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackType) {
            case 0: {
                // Unboxing throws if obj is null or not a Boolean, so callers of type 0 must pass
                // the toggle state.
                boolean useQualitySettings = (Boolean) obj;
                AbstractEvent.send$default(new ProfileSettingsVideoQualityChangeEvent(useQualitySettings), false, 1, null);
                viewModel.setUseQualitySettings(useQualitySettings);
                return Unit.INSTANCE;
            }
            default: {
                DownloadQualityItem qualityItem = (DownloadQualityItem) obj;
                viewModel.onQualityChanged(qualityItem.quality);
                return Unit.INSTANCE;
            }
        }
    }
}
