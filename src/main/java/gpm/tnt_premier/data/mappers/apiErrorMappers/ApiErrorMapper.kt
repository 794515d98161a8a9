package gpm.tnt_premier.data.mappers.apiErrorMappers

/**
 * Интерфейс для маппера ошибок ответа сервера
 */
interface ApiErrorMapper {
    /**
     * Метод мапит json ошибки в соответствующее объект ошибки
     */
    fun mapResponseToException(rawJson: String?): Exception?
}
