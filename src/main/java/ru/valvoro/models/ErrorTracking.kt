/*
 * Defines a closed set of throwable error types, each pairing a fixed integer code with a message.
 * The code is read through getCode and the text through the overridden message property. A caller
 * can therefore throw one, catch ErrorTracking and report the number without checking the concrete
 * type. Because the class is sealed, a when over its subclasses can be exhaustive.
 */
package ru.valvoro.models

/**
 * Extends Throwable so instances can be thrown and caught directly; each subclass keeps its code
 * and text in private fields set at construction.
 */
sealed class ErrorTracking : Throwable() {
    /**
     * Returns the numeric code of the concrete error, for example 303 for EmptyVastError or 401
     * for MediaFileNotFoundError.
     */
    abstract fun getCode(): Int

    class VastValidationError : ErrorTracking() {
        private val errorCode = 101
        private val errorMessage = "VAST schema validation error"

        override fun getCode() = errorCode
        /**
         * Overrides Throwable.message as a non-null String, so reading message on these types
         * never yields null.
         */
        override val message: String get() = errorMessage
    }

    class RequestErrorOrTimeout : ErrorTracking() {
        private val errorCode = 301
        private val errorMessage = "VAST redirect timeout reached"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class XmlParsingError : ErrorTracking() {
        private val errorCode = 100
        private val errorMessage = "VAST XML parsing error"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class WrapperNestingLimitError : ErrorTracking() {
        private val errorCode = 302
        private val errorMessage = "Wrapper limit reached"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class MediaFileNotFoundError : ErrorTracking() {
        private val errorCode = 401
        private val errorMessage = "MediaFile not found"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class MediaFileRequestTimeoutError : ErrorTracking() {
        private val errorCode = 402
        private val errorMessage = "Unable to download or timeout of MediaFile URI"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class UnsupportedMediaFileError : ErrorTracking() {
        private val errorCode = 403
        private val errorMessage = "VAST response declared unsupported MIME types for all MediaFiles"
        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class MediaFilePlayingError : ErrorTracking() {
        private val errorCode = 405
        private val errorMessage = "MediaFile display error"
        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class EmptyVastError : ErrorTracking() {
        private val errorCode = 303
        private val errorMessage = "Empty VAST response returned"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    /**
     * Unlike the other subclasses, it takes its message as a constructor argument and falls back
     * to the default text when none is passed.
     */
    class GeneralVpaidError(
        private val errorMessage: String = "General VPAID error"
    ) : ErrorTracking() {
        /**
         * The code stays 901 whatever message is given.
         */
        private val errorCode = 901

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class UndefinedVastError : ErrorTracking() {
        private val errorCode = 900
        private val errorMessage = "Undefined VAST 3 error"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }

    class GeneralLinearError : ErrorTracking() {
        private val errorCode = 400
        private val errorMessage = "General linear error"

        override fun getCode() = errorCode
        override val message: String get() = errorMessage
    }
}
