// Stand-in for the Pushwoosh Android SDK's com.pushwoosh.tags.TagsBundle (Pushwoosh 5 and later;
// Maven Central serves com.pushwoosh:pushwoosh only up to 4.12.2, which lacks this class).
package com.pushwoosh.tags

/**
 * The tags to send for the device, by name.
 */
class TagsBundle private constructor(private val tags: Map<String, Any>) {

    /** The tags as a map of name to value. */
    fun getMap(): Map<String, Any> = tags

    class Builder {
        private val tags = LinkedHashMap<String, Any>()

        /** Sets the list tag [key] to [value]. */
        fun putList(key: String, value: List<String>): Builder = apply { tags[key] = value }

        fun build(): TagsBundle = TagsBundle(LinkedHashMap(tags))
    }
}
