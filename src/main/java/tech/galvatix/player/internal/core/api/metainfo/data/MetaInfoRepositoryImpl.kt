package tech.galvatix.player.internal.core.api.metainfo.data

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo

/**
 * An Implementation of [MetaInfoRepository].
 */
internal class MetaInfoRepositoryImpl : MetaInfoRepository {

    /**
     * The shared value is nullable: while it isn't set, the result is a failure.
     */
    override suspend fun getMetaInfo(
        id: String,
    ): Result<MetaInfo> {
        return try {
            Result.success(checkNotNull(metaInfo) { "meta info is not set" })
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        // this variable helps to share the value of the meta info between instances of the MetaInfoRepositoryImpl.
        var metaInfo: MetaInfo? = null
    }
}
