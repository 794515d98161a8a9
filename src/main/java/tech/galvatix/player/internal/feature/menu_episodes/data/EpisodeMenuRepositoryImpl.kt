/*
 * Answers episode-menu queries for a content id by fetching track info or meta info and reading
 * one field from it. Each getter makes its own repository call and unwraps the returned Result
 * with getOrNull, so a failed lookup counts as a missing field. Missing string fields fall back to
 * "", counts to 0, the show id to -1 and the content type to a constant, while missing episode and
 * season numbers become failures. Otherwise, only exceptions thrown out of the repository calls
 * become Result.failure. The class keeps no state besides its two repositories, so calls can run
 * in any order.
 */
package tech.galvatix.player.internal.feature.menu_episodes.data

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.core.api.metainfo.data.MetaInfoRepository
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRepository
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo

/**
 * Default [EpisodeMenuRepository] implementation that delegates to
 * [TrackInfoRepository] and [MetaInfoRepository] and exposes a unified
 * [Result]-based API. Exceptions become failures, while a
 * [CancellationException] is rethrown.
 *
 * @param trackInfoRepository  source of [TrackInfo]
 * @param metaInfoRepository   source of content-type metadata ([MetaInfo])
 */
internal class EpisodeMenuRepositoryImpl(
    private val trackInfoRepository: TrackInfoRepository,
    private val metaInfoRepository: MetaInfoRepository,
) : EpisodeMenuRepository {

    /**
     * A missing meta info falls back to CONTENT_TYPE_FALLBACK, so this gives a failure only when
     * getMetaInfo itself throws.
     */
    override suspend fun getContentType(id: String): Result<Int> = try {
        Result.success(metaInfoRepository.getMetaInfo(id).getOrNull()?.id ?: CONTENT_TYPE_FALLBACK)
    } catch (e: CancellationException) {
        // On the JVM, Kotlin's coroutine CancellationException is this same java.util.concurrent
        // type. Rethrowing it keeps cancellation propagating, where the Exception catch below
        // would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getCurrentDescription(id: String): Result<String> = try {
        Result.success(trackInfoRepository.getTrackInfo(id).getOrNull()?.description ?: "")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getCurrentEpisodeNumber(id: String): Result<Int> = try {
        // Unlike the string getters, a missing episode number gives a failure instead of taking a
        // default.
        Result.success(requireNotNull(trackInfoRepository.getTrackInfo(id).getOrNull()?.episode))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getCurrentPackshot(id: String): Result<String> = try {
        Result.success(trackInfoRepository.getTrackInfo(id).getOrNull()?.thumbnailUrl ?: "")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getCurrentSeasonNumber(id: String): Result<Int> = try {
        // As with the episode number, requireNotNull throws IllegalArgumentException on a null
        // season, and the catch below turns it into a failure.
        Result.success(requireNotNull(trackInfoRepository.getTrackInfo(id).getOrNull()?.season))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Gives -1 when the track info or its tv part is null.
     */
    override suspend fun getCurrentShowId(id: String): Result<Int> = try {
        Result.success(
            trackInfoRepository.getTrackInfo(id).getOrNull()?.tv?.id
                ?: -1
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Prefers the tv name and falls back to the track title, so a null tv with title "X" gives
     * "X". The result is "" when neither yields a value.
     */
    override suspend fun getCurrentShowName(id: String): Result<String> = try {
        Result.success(
            trackInfoRepository.getTrackInfo(id).getOrNull()?.let { it.tv?.name ?: it.title } ?: ""
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getCurrentTitle(id: String): Result<String> = try {
        Result.success(trackInfoRepository.getTrackInfo(id).getOrNull()?.titleForPlayer ?: "")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Gives 0 when the track info or its tv part is null, as the season count below does.
     */
    override suspend fun getEpisodesCount(id: String): Result<Int> = try {
        Result.success(trackInfoRepository.getTrackInfo(id).getOrNull()?.tv?.episodesCount ?: 0)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getSeasonCount(id: String): Result<Int> = try {
        Result.success(trackInfoRepository.getTrackInfo(id).getOrNull()?.tv?.seasonsCount ?: 0)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    private companion object {

        /** Fallback content type used when no [MetaInfo] is available. */
        private const val CONTENT_TYPE_FALLBACK = 2
    }
}
