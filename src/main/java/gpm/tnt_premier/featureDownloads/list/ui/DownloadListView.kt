package gpm.tnt_premier.featureDownloads.list.ui

import com.arellomobile.mvp.MvpView
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.objects.ProcessingState

/**
 * Screen-level commands: list content, storage figures, the empty-state panel and the subscription
 * stub. Per-row callbacks are in DownloadListRecyclerView.
 */
interface DownloadListView: MvpView {

    // Обновить состояния закачки скаченной позиции
    fun onDownloadItemChanged(downloadInfoToItem: DownloadFilmItem)

    // Показать список скаченного
    fun showDownloads(
        downloads: List<DownloadItem>,
        isTvSeries: Boolean? = null
    )

    // Обновить показатели памяти хранилища для загрузок
    fun updateStorageStatus(
        busy: Long,
        total: Long
    )

    // Установить текущее состояние, что отображается для панели, если ничего не найдено
    fun setEmptyState(state: ProcessingState)

    // Показать заглушку подписки
    fun showSubscriptionStub()

    // Скрыть заглушку подписки
    fun hideSubscriptionStub()

    fun showDownloadsStub()
}
