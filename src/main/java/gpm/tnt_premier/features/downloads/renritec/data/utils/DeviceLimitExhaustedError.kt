package gpm.tnt_premier.features.downloads.renritec.data.utils

/**
 * Ошибка означает, что лимит скачиваемых устройств достигнут, то есть:
 * мы при помощи сервиса контента пытались скачать видео/сериал, но получили в ответ ошибку о лимите устройств.
 */
internal class DeviceLimitExhaustedError : Exception()
