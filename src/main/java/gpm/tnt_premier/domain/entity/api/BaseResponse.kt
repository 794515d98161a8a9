/*
 * Open base for API responses with paging fields and an optional error, all null until assigned.
 */
package gpm.tnt_premier.domain.entity.api

/**
 * Private setters stop subclasses and callers from assigning these fields in Kotlin code.
 */
open class BaseResponse {
    var count: Int? = null
        private set
    var error: BaseError? = null
        private set
    var limit: Int? = null
        private set
    var offset: Int? = null
        private set
}
