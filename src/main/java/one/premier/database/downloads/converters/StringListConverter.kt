/*
 * Room type converter that stores a list of strings, such as attached profile ids, as one JSON
 * array in a text column.
 */
package one.premier.database.downloads.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    @TypeConverter
    fun convertFromJsonToList(json: String): List<String> {
        // Parses into an Array type and then copies it into a List.
        val arrayType = object : TypeToken<Array<String>>() {}.type
        val array: Array<String> = Gson().fromJson(json, arrayType)
        return array.toList()
    }

    @TypeConverter
    fun convertFromListToJson(list: List<String>): String {
        return Gson().toJson(list)
    }
}
