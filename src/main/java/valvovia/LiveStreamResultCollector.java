/*
 * Turns each stream-configuration result into view model updates. A success picks balancer data
 * for the current content mode, refreshes geo info, creates or updates the stream info resolver
 * and starts playback; an error is tracked and handed to processError; secondary API failures go
 * to their listener; Loading changes nothing. emit never suspends and returns Unit for every
 * handled type, while an unknown result or content mode throws NoWhenBranchMatchedException.
 */
package valvovia;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult;
import ru.welsavia.channelone.tv1player.exceptions.StreamException;
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver;
import ru.welsavia.channelone.tv1player.player.model.BalancerData;
import ru.welsavia.channelone.tv1player.player.model.GeoInfo;
import ru.welsavia.channelone.tv1player.player.model.mapper.GeoInfoMapper;
import ru.welsavia.channelone.tv1player.ui.ContentMode;
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel;
import ru.welsavia.channelone.tv1player.util.IdHelper;
import ru.welsavia.channelone.tv1player.util.StringUtils;

// Collects LiveStreamResult emissions and applies them to the player view model.
public final class LiveStreamResultCollector implements FlowCollector {

	/**
	 * Every branch reads from and writes to this view model; the collector keeps no other state
	 * between emissions.
	 */
	public final ValvoroTVPlayerViewModel viewModel;

	public LiveStreamResultCollector(ValvoroTVPlayerViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		LiveStreamResult liveStreamResult = (LiveStreamResult) value;
		if (liveStreamResult instanceof LiveStreamResult.Loading) {
			return Unit.INSTANCE;
		} else if (liveStreamResult instanceof LiveStreamResult.Success) {
			GeoInfo geoInfoData = null;
			ContentMode mode = viewModel.getContentModeManager().getCurrentMode();
			// Idle is handled like Live, so before any mode is chosen the live balancer data
			// supplies the geo info.
			if (mode instanceof ContentMode.Idle || mode instanceof ContentMode.Live) {
				// Live data is mapped without the null check that the Dvr and Vod branches make.
				geoInfoData = GeoInfoMapper.mapToGeoInfo(((LiveStreamResult.Success) liveStreamResult).getData().getLive());
			} else if (mode instanceof ContentMode.Dvr) {
				BalancerData streamData = ((LiveStreamResult.Success) liveStreamResult).getData().getDvr();
				// If the current mode has no balancer data, geoInfoData stays null and geoInfo below
				// is overwritten with null.
				if (streamData != null) {
					geoInfoData = GeoInfoMapper.mapToGeoInfo(streamData);
				}
			} else if (mode instanceof ContentMode.Vod) {
				BalancerData streamData = ((LiveStreamResult.Success) liveStreamResult).getData().getVod();
				if (streamData != null) {
					geoInfoData = GeoInfoMapper.mapToGeoInfo(streamData);
				}
			} else {
				// A mode outside Idle, Live, Dvr and Vod throws before setGeoInfo, so no view
				// model field is touched.
				throw new NoWhenBranchMatchedException();
			}

			viewModel.setGeoInfo(geoInfoData);

			// The first success builds the resolver from the data plus the configured source order
			// and initial bitrate; later successes call only updateWith, so source order and
			// bitrate are read once.
			if (viewModel.getLiveStreamInfoResolver() == null) {
				viewModel.setLiveStreamInfoResolver(new LiveStreamInfoResolver(
					((LiveStreamResult.Success) liveStreamResult).getData(),
					viewModel.getPlayerConfiguration().getSrcOrder(),
					viewModel.getPlayerConfiguration().getInitialBitrate()
				));
			} else {
				viewModel.getLiveStreamInfoResolver().updateWith(((LiveStreamResult.Success) liveStreamResult).getData());
			}
			// Playback starts automatically only when not restoring and play-after-init is set;
			// for example, restoring set to true gives false whatever play-after-init is.
			viewModel.startPlayback(!viewModel.getRestoring() && viewModel.getPlayAfterInit());
		} else if (liveStreamResult instanceof LiveStreamResult.Error) {
			// The stream info provider is cleared only in Live mode; in Dvr and Vod it survives an
			// error.
			if (viewModel.getContentModeManager().getCurrentMode() instanceof ContentMode.Live) {
				viewModel.setStreamInfoProvider(null);
			}
			// One generated code is passed both to tracking and to processError, so the tracked error and the
			// handled one carry the same code.
			String code = IdHelper.generateErrorCode();
			// Tracking runs before processError, with a title built from the error and a
			// StreamException carrying a fixed message rather than the error itself.
			viewModel.trackMainContentPlaybackError(
				StringUtils.INSTANCE.createErrorTitle(((LiveStreamResult.Error) liveStreamResult).getError()),
				new StreamException("Stream balancer config fetch error"),
				code,
				((LiveStreamResult.Error) liveStreamResult).getError()
			);
			viewModel.processError(((LiveStreamResult.Error) liveStreamResult).getError(), code);
		} else if (liveStreamResult instanceof LiveStreamResult.SecondaryApiParseResponseError) {
			// Secondary API failures only reach secondaryApiErrorListener; they skip the error
			// tracking and processError used for Error.
			viewModel.getSecondaryApiErrorListener().onParseResponseError(
				((LiveStreamResult.SecondaryApiParseResponseError) liveStreamResult).getApiUrl(),
				((LiveStreamResult.SecondaryApiParseResponseError) liveStreamResult).getE()
			);
		} else if (liveStreamResult instanceof LiveStreamResult.SecondaryApiRequestHttpError) {
			// The HTTP status code travels with the URL and exception to the same listener that
			// receives parse errors.
			viewModel.getSecondaryApiErrorListener().onRequestHttpErrorCode(
				((LiveStreamResult.SecondaryApiRequestHttpError) liveStreamResult).getHttpErrorCode(),
				((LiveStreamResult.SecondaryApiRequestHttpError) liveStreamResult).getApiUrl(),
				((LiveStreamResult.SecondaryApiRequestHttpError) liveStreamResult).getE()
			);
		} else {
			throw new NoWhenBranchMatchedException();
		}
		return Unit.INSTANCE;
	}
}
