/*
 * Keeps a cache of download tasks for film videos, keyed by video id, and serves them as flows
 * that also watch the device list. A task is created through DownloadManager the first time its
 * flow is collected. Later calls for the same video reuse that cached task. When the device list
 * changes, a task stopped by the device-limit error is moved back to available once the limit is
 * no longer reached. Teardown deactivates every cached task and empties the cache. The manager and
 * the device provider are resolved lazily from the app scope.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.downloads.businesslayer.managers.DownloadManager
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.AbstractDownloadTask
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTaskStates
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.hasNotMaxSize
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadDeviceProvider
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.download.DownloadError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import one.premier.base.injector.Injector
import toothpick.Toothpick

@Deprecated("Надо будет перенести на логику рефаторинга Аркадия")
class LegacyDownloadViewModel : ViewModel() {

    /**
     * Values are read through filterNotNull or safe calls, so a null entry is skipped by every
     * lookup and teardown.
     */
    private val tasks: MutableMap<String, AbstractDownloadTask?> = mutableMapOf()

    private val appScope = Toothpick.openScope("app scope")
    private val manager by lazy { appScope.getInstance(DownloadManager::class.java) }
    private val devicesProvider by lazy { Injector.inject(null, DownloadDeviceProvider::class.java) }

    fun checkAndContinueDownload() {
        manager.checkAndContinueDownload()
    }

    fun clearTasks() {
        tasks.values.forEach { task ->
            task?.deactivate()
        }
        tasks.clear()
    }

    /**
     * The wifi-only restriction is turned off in the manager before the task is started; with a
     * null task only the setting changes.
     */
    fun disableWifiSettings(task: AbstractDownloadTask?) {
        manager.disableWifiSettings()
        task?.start()
    }

    fun findTask(filmVideoId: String): AbstractDownloadTask? {
        // This scans the values instead of indexing by key and returns the first task whose
        // filmVideoId() matches, or null.
        return tasks.values.filterNotNull().find { it.filmVideoId() == filmVideoId }
    }

    fun findTasks(predicate: (AbstractDownloadTask) -> Boolean): List<AbstractDownloadTask> {
        return tasks.values.filterNotNull().filter(predicate)
    }

    override fun onCleared() {
        super.onCleared()

        // Tasks are deactivated before the map is cleared, so afterwards findTask returns null and
        // findTasks returns an empty list.
        tasks.values.forEach { task ->
            task?.deactivate()
        }
        tasks.clear()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Пока не удалось сделать подписку на авторизацию или смену аккаунта")
    fun recheckAuthorization() {
        // The profile id is read once and pushed into every cached task.
        val profileId = manager.currentProfileId()

        tasks.values.forEach {
            it?.updateProfile(profileId)
        }
    }

    /**
     * Возвращает [Flow] с задачей загрузки для [film] и [filmVideo].
     *
     * При каждом изменении списка устройств задача, остановленная из-за исчерпания лимита устройств,
     * снова переводится в доступное состояние, если лимит больше не достигнут.
     */
    fun task(film: Film, filmVideo: FilmVideo): Flow<AbstractDownloadTask> {
        return flow {
            val key = filmVideo.id
            // The lookup and creation run only when the flow is collected, not when task() is
            // called, and the created task is stored so the next call for the same id reuses it.
            val task = tasks[key] ?: manager.createTask(film, filmVideo).also { tasks[key] = it }
            emit(task)
        }.combineTransform(devicesProvider.devicesItems()) { task, devices ->
            val state = task.state().value

            if (
                state is DownloadTaskStates.ErrorState &&
                state.downloadError is DownloadError.DeviceLimitExhaustedError &&
                devices.hasNotMaxSize()
            ) {
                // Only the device-limit error is cleared here; any other error state stays as it
                // is.
                task.moveToAvailable()
            }

            // The task is emitted whether or not its state was changed.
            emit(task)
        }
    }
}
