package valvovia

import gpm.tnt_premier.features.downloads.impl.data.database.mappers.DbToDomainMetadataMapper.toDomain
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor

// Kind 0 deletes the stored metadata; any other kind loads it and maps it to the domain model.
class DownloadMetadataLambda(private val interactor: DownloadMetadataInteractor, private val metadataKey: String, private val kind: Int) {
    suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                interactor.downloadMetadataRepository.deleteMetaData(metadataKey)
                // Unit marks a finished delete, so a caller can tell it apart from a missing
                // record, which yields null.
                Unit
            }
            else -> {
                // A failed or empty load gives null instead of throwing. Only a successful record
                // is mapped.
                interactor.downloadMetadataRepository.getMetadata(metadataKey).getOrNull()?.toDomain()
            }
        }
    }
}
