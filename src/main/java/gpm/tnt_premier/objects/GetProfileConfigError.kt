package gpm.tnt_premier.objects

/**
 * Ошибка получения конфигурации профиля
 */
class GetProfileConfigError : RuntimeException()
