/*
 * Reads storage space figures from the download feature and publishes them into the view model's
 * internal state. The result is Unknown when the figures are invalid, or Available with every
 * figure copied over.
 */
package valvovia

import kotlinx.coroutines.flow.update
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiInfo

class StorageInfoLoader(private val viewModel: DownloadStorageViewModel) {

  suspend fun load() {
    val spaceInfo = viewModel.downloadFeature.downloadStorageInteractor.getSpaceInfo()

    val realSpaceInfo: StorageUiInfo = when {
      !spaceInfo.isValid() -> StorageUiInfo.Unknown
      else -> StorageUiInfo.Available(
        free = spaceInfo.free,
        used = spaceInfo.used,
        total = spaceInfo.total,
        freePercent = spaceInfo.freePercent,
        usedPercent = spaceInfo.usedPercent,
        isCritical = spaceInfo.isCritical,
      )
    }

    // update retries the copy if the state changes concurrently, so other updates are not lost.
    // realSpaceInfo replaces only the first copy parameter.
    viewModel.internalStateFlow.update {
      it.copy(realSpaceInfo)
    }
  }

}
