/*
 * Copies every currently listed download into the metadata database once: if isMigrated reports
 * true it returns, otherwise it saves each item and then stores MIGRATE_FLAG.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.usecases.RenritecDownloadsMigrationUseCase

import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * Мигрирует данные
 */
suspend fun downloadsMigrationCoroutine(downloadsMigrationUseCase: RenritecDownloadsMigrationUseCase) {
    val downloads = downloadsMigrationUseCase.downloadManager.getDownloadContentListFlow().value
    if (downloadsMigrationUseCase.isMigrated()) {
        return
    }

    downloads.forEach { content: PlayerDownloadContent ->
        downloadsMigrationUseCase.saveToPremierMetadataDb(content)
    }

    // Written only after every item is saved, so a failure partway leaves the flag unset.
    downloadsMigrationUseCase.storage.put(key = "MIGRATE_FLAG", value = true)
}
