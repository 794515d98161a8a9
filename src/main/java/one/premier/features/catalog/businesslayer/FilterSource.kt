package one.premier.features.catalog.businesslayer

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import one.premier.features.catalog.R
import one.premier.features.catalog.businesslayer.query.Filter

/**
 * Reads catalog filters, presets and sorting from bundled raw JSON resources; each call re-reads
 * and re-parses the resource.
 */
class FilterSource(private val context: Context) {

    private val gson = Gson()

    /**
     * Returns null when no filter is named "types".
     */
    fun getCategoryFilter(isAdultProfile: Boolean = true): Filter? {
        return getFilters(isAdultProfile).find { it.name == "types" }
    }

    fun getFilters(isAdultProfile: Boolean = true): List<Filter> {
        return JsonReader(
            context.resources.openRawResource(R.raw.filters)
                .reader()
        ).use {
            gson.fromJson<List<Filter>>(it, object : TypeToken<List<Filter>>() {}.type)
        }
    }

    fun getPresets(): List<CatalogPreset> {
        return JsonReader(context.resources.openRawResource(R.raw.presets).reader()).use {
            gson.fromJson<List<CatalogPreset>>(it, object : TypeToken<List<CatalogPreset>>() {}.type)
        }
    }

    /**
     * The sorting resource holds one Filter object, not a list.
     */
    fun getSortingFilter(): Filter {
        val type = Filter::class.java
        return JsonReader(context.resources.openRawResource(R.raw.sorting).reader()).use {
            gson.fromJson<Filter>(it, type)
        }
    }

    companion object
}
