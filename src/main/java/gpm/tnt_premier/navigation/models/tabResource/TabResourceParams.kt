/*
 * Carries the identifiers and optional settings of one tab resource as a Serializable value. The
 * private primary constructor leaves two public entry points, which differ in whether a resource
 * type is known.
 */
package gpm.tnt_premier.navigation.models.tabResource

import java.io.Serializable

data class TabResourceParams private constructor(
    val feedId: String,
    val tabId: String,
    val resourceId: String,
    val resourceIdType: ItemType?,
    val contentTypeId: String?,
    val name: String?,
    val orderNumber: Int?,
    val filters: List<String>
) : Serializable {

    /**
     * Keeps feedId and tabId empty and all the optional fields null or empty.
     */
    constructor(
        resourceId: String,
        resourceIdType: ItemType
    ) : this(
        feedId = "",
        tabId = "",
        resourceId = resourceId,
        resourceIdType = resourceIdType,
        contentTypeId = null,
        name = null,
        orderNumber = null,
        filters = emptyList()
    )

    /**
     * Always leaves resourceIdType null, so this form never records a type.
     */
    constructor(
        feedId: String,
        tabId: String,
        resourceId: String,
        contentTypeId: String? = null,
        name: String? = null,
        orderNumber: Int? = null,
        filters: List<String> = emptyList()
    ) : this(
        feedId,
        tabId,
        resourceId,
        null,
        contentTypeId,
        name,
        orderNumber,
        filters
    )
}
