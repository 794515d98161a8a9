/*
 * Wraps a resource id and optional style, name and quantity, and derives a cache key from all
 * four.
 */
package gpm.tnt_premier.params

import gpm.tnt_premier.objects.ExtraParams
import gpm.tnt_premier.objects.ResourcesItem

class ResourceParam(val objectId: String, val style: String? = null, val name: String? = null, val quantity: Int? = null) {

    constructor(resourceItem: ResourcesItem) : this(resourceItem.objectId ?: "", resourceItem.extraParams?.style, resourceItem.extraParams?.name, resourceItem.extraParams?.quantity)


    /**
     * Null parts print as "null": id "7" with only style "a" gives "7-a-null-null".
     */
    val idForCache: String = "$objectId-$style-$name-$quantity"

}
