package gpm.tnt_premier.downloads.businesslayer

import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent

/**
 * Sealed, so every subtype, including the DownloadError cases in this package, is known at compile
 * time. Data-class states compare by their fields, so InProgress(10f) and InProgress(20f) are
 * unequal.
 */
public sealed class DownloadTaskStates {
    /**
     * profileId may be null; filmVideoId is always required.
     */
    public data class Available(
        val profileId: String?,
        val filmVideoId: String,
    ) : DownloadTaskStates()

    /**
     * Object states hold no data and exist once, so they compare by identity.
     */
    public object Unavailable : DownloadTaskStates()

    /**
     * Загрузка завершена
     */
    public object Completed : DownloadTaskStates()

    public object Prepare : DownloadTaskStates()

    /**
     * состояние - необходимо обновить подписку
     */
    object NeedSubscription : DownloadTaskStates()

    /**
     * состояние - для загрузки необходимо использовать WiFi
     */
    object NeedWiFi : DownloadTaskStates()

    /**
     * состояние - необходимо выбрать качество видео для загрузки
     */
    data class NeedQuality(
        val filmVideoId: String,
        val filmTitle: String?,
        val filmType: String?,
        val downloads: List<DownloadableContent>?
    ) : DownloadTaskStates()

    /**
     * Состояние - задача загрузки поставлена в очередь
     */
    data class Queued(val percent: Float) : DownloadTaskStates()

    /**
     * Состояние - идет загрузка,
     * процент загрузки - в percent
     */
    data class InProgress(val percent: Float) : DownloadTaskStates()

    /**
     * Состояние - загрузка была начата ранее, но приостановлена
     */
    data class OnPause(val percent: Float) : DownloadTaskStates()

    /**
     * Состояние - загрузка прервана, чтобы выполнить удаление
     */
    data class OnRemove(val percent: Float) : DownloadTaskStates()

    object ReadyForDownload : DownloadTaskStates()
}
