package tech.galvatix.player.internal.core.api.metainfo.data

import java.util.concurrent.CancellationException

import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo

/**
 * An Implementation of [MetaInfoRepository].
 */
internal class MetaInfoRepositoryImpl : MetaInfoRepository {

    /**
     * The shared value is nullable, and this cast passes it as Result<MetaInfo> without a runtime
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getMetaInfo(
        id: String,
    ): Result<MetaInfo> {
        return try {
            // the shared value is returned as it is, even if it wasn't set
            Result.success(metaInfo) as Result<MetaInfo>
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
