/*
 * Loads catalog filter, preset and sorting definitions from bundled raw JSON resources and parses
 * them with one shared Gson instance. Every public getter goes through readRaw, so each call
 * reopens and reparses its resource, and nothing is cached.
 */
package one.premier.features.catalog.businesslayer

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.lang.reflect.Type

import one.premier.features.catalog.R
import one.premier.features.catalog.businesslayer.query.Filter

class FilterSource(private val context: Context) {

    private val gson = Gson()

    fun getCategoryFilter(isAdultProfile: Boolean = true): Filter? {
        // Returns the first parsed filter whose name is "types", or null if no filter has that
        // name.
        return getFilters(isAdultProfile).find { it.name == "types" }
    }

    fun getFilters(isAdultProfile: Boolean = true): List<Filter> {
        return readRaw(R.raw.filters, object : TypeToken<List<Filter>>() {}.type)
    }

    fun getPresets(): List<CatalogPreset> {
        return readRaw(R.raw.presets, object : TypeToken<List<CatalogPreset>>() {}.type)
    }

    fun getSortingFilter(): Filter {
        // The sorting resource holds a single object, so a plain class is enough here, while the
        // list types above need a TypeToken to keep their element type.
        val type = Filter::class.java
        return readRaw(R.raw.sorting, type)
    }

    /** Parses the raw resource [id] as [type], closing the resource afterwards. */
    private fun <T> readRaw(id: Int, type: Type): T =
        JsonReader(context.resources.openRawResource(id).reader()).use { gson.fromJson(it, type) }

    companion object
}
