package one.premier.feature.logging.impl.domain

import one.premier.logging.entity.Logger

/**
 * Репозиторий фабрики логгеров (не путать с [LoggingRepository])
 * */
interface LoggerFactoryRepository {

    /**
     * Получить логгер по его [tag] - названию
     * */
    fun getLogger(tag: String): Logger
}
