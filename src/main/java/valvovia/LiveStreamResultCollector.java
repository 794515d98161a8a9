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
	 * Receives every emission; the model's state is only read and written from emit.
	 */
	public final ValvoroTVPlayerViewModel viewModel;

	public LiveStreamResultCollector(ValvoroTVPlayerViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		LiveStreamResult liveStreamResult = (LiveStreamResult) value;
		// Loading leaves the view model untouched.
		if (liveStreamResult instanceof LiveStreamResult.Loading) {
			return Unit.INSTANCE;
		} else if (liveStreamResult instanceof LiveStreamResult.Success) {
			GeoInfo geoInfoData = null;
			ContentMode mode = viewModel.r0.getCurrentMode();
			// Idle is treated like Live. The live balancer data is mapped with no null check,
			// unlike the Dvr and Vod branches.
			if (mode instanceof ContentMode.Idle || mode instanceof ContentMode.Live) {
				geoInfoData = GeoInfoMapper.mapToGeoInfo(((LiveStreamResult.Success) liveStreamResult).getData().getLive());
			} else if (mode instanceof ContentMode.Dvr) {
				BalancerData streamData = ((LiveStreamResult.Success) liveStreamResult).getData().getDvr();
				// If the current mode has no balancer data, geoInfoData stays null and C0 below is
				// overwritten with null.
				if (streamData != null) {
					geoInfoData = GeoInfoMapper.mapToGeoInfo(streamData);
				}
			} else if (mode instanceof ContentMode.Vod) {
				BalancerData streamData = ((LiveStreamResult.Success) liveStreamResult).getData().getVod();
				if (streamData != null) {
					geoInfoData = GeoInfoMapper.mapToGeoInfo(streamData);
				}
			} else {
				throw new NoWhenBranchMatchedException();
			}

			viewModel.C0 = geoInfoData;

			// The resolver is built once, from the first success, with the configured source order
			// and initial bitrate. Later successes only call updateWith, so config changes after
			// that do not reach it.
			if (viewModel.B0 == null) {
				viewModel.B0 = new LiveStreamInfoResolver(
					((LiveStreamResult.Success) liveStreamResult).getData(),
					viewModel.getPlayerConfiguration$vitrinatvplayer_release().getSrcOrder(),
					viewModel.getPlayerConfiguration$vitrinatvplayer_release().getInitialBitrate()
				);
			} else {
				viewModel.B0.updateWith(((LiveStreamResult.Success) liveStreamResult).getData());
			}
			viewModel.o(!viewModel.z0 && viewModel.W0);
		} else if (liveStreamResult instanceof LiveStreamResult.Error) {
			// A0 is cleared only in Live mode; in Dvr and Vod it survives an error.
			if (viewModel.r0.getCurrentMode() instanceof ContentMode.Live) {
				viewModel.A0 = null;
			}
			// One generated code is passed both to tracking and to k, so the tracked error and the
			// handled one carry the same code.
			String code = IdHelper.generateErrorCode();
			ValvoroTVPlayerViewModel._access$trackMainContentPlaybackError(
				viewModel,
				StringUtils.INSTANCE.createErrorTitle(((LiveStreamResult.Error) liveStreamResult).getError()),
				new StreamException("Stream balancer config fetch error"),
				code,
				((LiveStreamResult.Error) liveStreamResult).getError()
			);
			viewModel.k(((LiveStreamResult.Error) liveStreamResult).getError(), code);
		} else if (liveStreamResult instanceof LiveStreamResult.SecondaryApiParseResponseError) {
			// Secondary API failures only reach S0; they skip the error tracking and k used for
			// Error.
			viewModel.S0.onParseResponseError(
				((LiveStreamResult.SecondaryApiParseResponseError) liveStreamResult).getApiUrl(),
				((LiveStreamResult.SecondaryApiParseResponseError) liveStreamResult).getE()
			);
		} else if (liveStreamResult instanceof LiveStreamResult.SecondaryApiRequestHttpError) {
			viewModel.S0.onRequestHttpErrorCode(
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
