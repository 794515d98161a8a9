package valvovia

import android.text.format.Formatter
import kotlinx.coroutines.flow.update
import one.premier.features.downloads.ui_handheld.download_manager.R
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.StorageUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.SelectDownloadTrackViewModel

/**
 * Представляет собой класс для обновления информации об использовании хранилища.
 *
 * Этот класс получает доступное и общее место для хранения и обновляет
 * состояние хранилища в модели представления.
 *
 * @param viewModel Модель представления, которая хранит информацию об использовании хранилища.
 */
internal class StorageInfoUpdater(private val viewModel: SelectDownloadTrackViewModel) {

    /**
     * Обновляет информацию об использовании хранилища.
     *
     * Этот метод получает доступное и общее дисковое пространство, форматирует эту информацию
     * и обновляет состояние хранилища в модели представления.
     *
     * Использование:
     * ```
     * val storageInfoUpdater = StorageInfoUpdater(viewModel)
     * storageInfoUpdater.invoke()
     * ```
     */
    suspend operator fun invoke() {
        // Получение информации об использовании хранилища из менеджера хранения
        val storageInfo = viewModel.downloadStorageManager.getSpaceInfo()

        // Форматирование доступного и общего дискового пространства для отображения
        val availableFormatted = Formatter.formatFileSize(viewModel.context, storageInfo.free)
        // formatFileSize gives a localized, human-readable size such as "1.5 GB", so the status
        // text never shows a raw byte count.
        val totalFormatted = Formatter.formatFileSize(viewModel.context, storageInfo.total)

        // Обновление состояния хранилища в представлении модели
        viewModel.storageState.update {
            // The previous state is ignored and fully replaced. Usage comes from the storage
            // manager, while the critical threshold always comes from the screen arguments.
            StorageUiState(
                storageState = storageInfo.usedPercent,
                emptyStoragePercent = viewModel.args.criticalStorageProgress,
                storageText = viewModel.context.getString(R.string.downloads_renritec_storage_status, availableFormatted, totalFormatted)
            )
        }
    }
}
