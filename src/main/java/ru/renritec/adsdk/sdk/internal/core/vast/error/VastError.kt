package ru.renritec.adsdk.sdk.internal.core.vast.error

import androidx.annotation.IntDef

/**
 * Коды ошибок `VAST` согласно `IAB VAST` + внутренние
 */
@IntDef(
    VastError.ERROR_NO_AD,
    VastError.ERROR_XML_PARSING, VastError.ERROR_XML_VALIDATION,
    VastError.ERROR_DIFFERENT_DURATION, VastError.ERROR_DIFFERENT_SIZE,
    VastError.ERROR_REDIRECT_TIMEOUT, VastError.ERROR_WRAPPER_LIMIT,
    VastError.ERROR_GENERAL, VastError.ERROR_NO_MEDIA_FILES,
    VastError.ERROR_CANT_LOAD_MEDIA_FILE, VastError.ERROR_UNSUPPORTED_MEDIA_FILES,
    VastError.ERROR_CANT_DISPLAY_MEDIA_FILE,
)
/**
 * Source retention keeps this annotation out of the bytecode, so only lint checks the allowed
 * values and at runtime they are plain Int values.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class VastError {
    /**
     * These must stay const val because annotation arguments such as the IntDef list need
     * compile-time constants. The codes are not contiguous, and a new code must also be added to
     * the IntDef list.
     */
    companion object {
        /**
         * Нет рекламы (`VAST` ответ корректный, но он не содержит рекламы)
         */
        const val ERROR_NO_AD = 0

        /**
         * Ошибка парсинга XML
         */
        const val ERROR_XML_PARSING = 100

        /**
         * Ошибка валидации XML по XSD документу
         */
        const val ERROR_XML_VALIDATION = 101

        /**
         * Ожидалась другая длительность
         */
        const val ERROR_DIFFERENT_DURATION = 202

        /**
         * Ожидался другой размер
         */
        const val ERROR_DIFFERENT_SIZE = 203

        /**
         * Таймаут при переходе по `VASTAdTagURI`
         */
        const val ERROR_REDIRECT_TIMEOUT = 301

        /**
         * Превышение глубины редиректа при переходе по `VASTAdTagURI`
         */
        const val ERROR_WRAPPER_LIMIT = 302

        /**
         * Общая ошибка
         */
        const val ERROR_GENERAL = 400

        /**
         * В `VAST` ответе имеется реклама, но медиа файлы не подходят под требования плеера (нет ни одного подходящего медиа файла)
         */
        const val ERROR_NO_MEDIA_FILES = 401

        /**
         * Таймаут при загрузке медиа файла
         */
        const val ERROR_CANT_LOAD_MEDIA_FILE = 402

        /**
         * Плеер не поддерживает формат видеофайла
         */
        const val ERROR_UNSUPPORTED_MEDIA_FILES = 403

        /**
         * Прочие ошибки трансляции медиа файла
         */
        const val ERROR_CANT_DISPLAY_MEDIA_FILE = 405
    }
}
