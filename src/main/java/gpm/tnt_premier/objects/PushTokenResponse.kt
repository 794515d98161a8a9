package gpm.tnt_premier.objects

/**
 * Результат сохранения push токена
 */
class PushTokenResponse
