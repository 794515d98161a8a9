/*
 * Combines the track-info and play-options fetch results for one video into a single VideoContent
 * outcome. A play-options VideoOptionsException carrying episode details is checked first and
 * yields a Stub. Any other exception yields a Failed, classified by exception type and by which
 * fetch failed. Options with no balancer at all yield NoBalancer, and otherwise a Success carries
 * both results plus adverts converted from the options. Each outcome is logged once before it is
 * returned.
 */
package one.premier.features.player.provider.mapper

import com.google.gson.JsonSyntaxException
import gpm.tnt_premier.objects.HttpApiException
import gpm.tnt_premier.objects.exceptions.VideoOptionsException
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import java.util.Date
import java.util.concurrent.TimeoutException
import one.premier.features.player.data.toRenritecAdvert
import one.premier.features.player.logger.playerLoggingFeature
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.utils.ExceptionSource
import one.premier.features.player.utils.ExceptionType
import retrofit2.HttpException

internal fun toVideoContent(
    videoId: String,
    trackInfoResult: Result<TrackInfoDto>,
    playOptionsResult: Result<PlayOptionsDto>
): VideoContent {
    val playOptionsOrNull = playOptionsResult.getOrNull()

    val videoOptionsException = playOptionsResult.exceptionOrNull() as? VideoOptionsException
    // Shifts the end date by the offset between the device clock and the server time
    val errorEpisode = videoOptionsException?.let { optionsException ->
        optionsException.detail?.also { detail ->
            detail.endDate?.time?.let {
                // The detail object is mutated in place. For example, an endDate of 10_000 ms, a
                // device time of 50_000 and a serverTime of 45_000 give 15_000.
                detail.endDate = Date(it + (Date().time - optionsException.serverTime))
            }
        }
    }

    // A track-info failure takes precedence over a play-options failure when both failed.
    val exception = trackInfoResult.exceptionOrNull() ?: playOptionsResult.exceptionOrNull()

    return when {

        errorEpisode != null -> {
            VideoContent.Stub(errorEpisode, trackInfoResult.getOrNull(), videoId)
        }

        exception != null -> {
            val exceptionType = when (exception) {
                is HttpException -> ExceptionType.HTTP
                is TimeoutException -> ExceptionType.TIMEOUT
                is JsonSyntaxException -> ExceptionType.PARSING
                else -> ExceptionType.EXCEPTION
            }

            // The source is TrackInfo whenever the track-info result failed, and PlayOptions
            // otherwise.
            val source = when {
                trackInfoResult.isFailure -> ExceptionSource.TrackInfo
                else -> null
            } ?: ExceptionSource.PlayOptions

            val httpException = exception as? HttpException
            // The code comes from a retrofit HttpException, else from an HttpApiException, else it
            // is null.
            val httpCode = httpException?.code() ?: (exception as? HttpApiException)?.code
            // The message is read from the cause rather than the exception itself, so it is null
            // when no cause is attached.
            val message = exception.cause?.message

            VideoContent.Failed(exceptionType, source, videoId, httpCode, message)
        }

        // This branch is reached only when both results succeeded. It yields NoBalancer when
        // neither the live nor the VOD balancer has entries.
        playOptionsOrNull?.liveBalancer.isNullOrEmpty() && playOptionsOrNull?.vodBalancer.isNullOrEmpty() -> {
            VideoContent.NoBalancer(videoId)
        }

        else -> {
            // Neither getOrThrow here can throw, because any failure was handled by an earlier
            // branch.
            val playOptions = playOptionsResult.getOrThrow()
            val adverts = playOptions.advert?.map { it.toRenritecAdvert() } ?: emptyList()

            playOptions.advert?.forEach { dto ->
                playerLoggingFeature.d("AdSDK") { dto.toString() }
            }
            adverts.forEach { renritecAdvert ->
                playerLoggingFeature.d("AdSDK") { renritecAdvert.toString() }
            }

            VideoContent.Success(
                trackInfoResult.getOrThrow(),
                playOptions,
                adverts,
                videoId,
            )
        }
    }.also {
        playerStateLogger.d { "VideoContentMapper" }
    }
}
