package one.premier.features.downloads.ui_handheld.download_manager.presentation.entity

import android.content.Context
import android.text.format.Formatter
import gpm.tnt_premier.features.downloads.domain.entity.storage.StorageSpaceInfo
import one.premier.features.downloads.ui_handheld.download_manager.R

/**
 * usedPercent is the used fraction (0.25 for a quarter used); the text names the free and the
 * total space in the device locale.
 */
fun StorageSpaceInfo.toStorageUiState(context: Context, criticalStoragePercent: Int): StorageUiState {
    return StorageUiState(
        usedPercent = usedPercent,
        criticalStoragePercent = criticalStoragePercent,
        availableSpaceHumanText = context.getString(
            R.string.downloads_renritec_storage_status,
            Formatter.formatFileSize(context, free),
            Formatter.formatFileSize(context, total),
        )
    )
}
