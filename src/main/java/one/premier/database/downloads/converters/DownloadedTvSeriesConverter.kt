/*
 * Room type converter that stores a TvSeriesInfoData value as one JSON text column, building a new
 * Gson instance for each read and each write.
 */
package one.premier.database.downloads.converters

import androidx.room.TypeConverter

import com.google.gson.Gson

import one.premier.database.downloads.model.TvSeriesInfoData

class DownloadedTvSeriesConverter {

    @TypeConverter
    fun convertFromJsonToTvSeries(json: String): TvSeriesInfoData {
        return Gson().fromJson(json, TvSeriesInfoData::class.java)
    }

    @TypeConverter
    fun convertFromTvSeriesToJson(tvSeriesInfoData: TvSeriesInfoData): String {
        return Gson().toJson(tvSeriesInfoData)
    }
}
