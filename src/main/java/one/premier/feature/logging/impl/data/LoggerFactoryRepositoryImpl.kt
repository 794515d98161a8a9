package one.premier.feature.logging.impl.data

import one.premier.core.config.ConfigFeature
import one.premier.feature.logging.impl.domain.LoggerFactoryRepository
import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.logging.entity.Logger
import timber.log.Timber

/**
 * Реализация [LoggerFactoryRepository], создающая логгеры для различных целей.
 *
 * Класс использует [ConfigFeature] для определения, включено ли логирование,
 * и [LoggingRepository] для обработки логов. Подключает [Timber.DebugTree], если логирование
 * включено и деревья ещё не подключены, и всегда подключает [CrashlyticsTree].
 *
 * @property loggingRepository Репозиторий для обработки логов.
 */
internal class LoggerFactoryRepositoryImpl(
    configFeature: ConfigFeature,
    private val loggingRepository: LoggingRepository,
) : LoggerFactoryRepository {

    init {
        // DebugTree is planted only when logging is enabled and no tree exists yet, so any tree
        // planted earlier suppresses it.
        if (configFeature.isLogEnabled && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }

        // Planted on every construction, regardless of the flag and of trees already present.
        Timber.plant(CrashlyticsTree())
    }

    /**
     * Создаёт логгер с указанным тегом.
     *
     * @param tag Тег для логгера.
     * @return Экземпляр [Logger], связанный с указанным тегом.
     */
    override fun getLogger(tag: String): Logger {
        // A new instance per call; all of them share loggingRepository.
        return LoggerImpl(
            tag = tag,
            loggingRepository = loggingRepository
        )
    }
}
