package tech.galvatix.player.components.statistic.utils

import android.content.Context
import android.content.pm.PackageManager

import kotlin.Pair

import tech.galvatix.player.common.utils.Utils

/**
 * Утилиты для модуля статистики.
 */
object StatUtils {
    /**
     * Both values are kept in the object for the life of the process. A null result is not cached,
     * so a missing tag is looked up again on every call.
     */
    private var cachedPlatform: String? = null
    private var referer: String? = null

    /**
     * Вычисляет FTS в секундах.
     *
     * @param lastChunkTimeToCurrentTime время загрузки последнего чанка и текущее время
     */
    fun getFts(lastChunkTimeToCurrentTime: Pair<Long, Long>?): Long? =
        if (lastChunkTimeToCurrentTime?.first == null) {
            null
        } else {
            (lastChunkTimeToCurrentTime.first + (lastChunkTimeToCurrentTime.second - lastChunkTimeToCurrentTime.first)) / 1000L
        }

    /**
     * Получает из AndroidManifest.xml в секции метаданных приложения значение согласно поданному [name].
     *
     * @return значение метатега с указанным ключом
     *         или null, если такого метатега нет
     */
    fun getMetaData(context: Context, name: String): String? {
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString(name)
        } catch (e: PackageManager.NameNotFoundException) {
            Utils.printError(e)
            null
        } catch (e: NullPointerException) {
            Utils.printError(e)
            null
        }
    }

    /**
     * Получает из AndroidManifest.xml в секции метаданных приложения платформу.
     *
     * @return значение платформы
     *         (из секции `<meta-data android:name="tech.galvatix.player.platform" android:value="<platform>" />`)
     *         или null, если такого метатега нет
     */
    fun getPlatform(context: Context): String? =
        cachedPlatform ?: getMetaData(context = context, name = "tech.galvatix.player.platform").also {
            cachedPlatform = it
        }

    /**
     * Получает из AndroidManifest.xml в секции метаданных приложения реферер.
     *
     * @return значение реферера из AndroidManifest.
     */
    fun getReferer(context: Context): String? =
        referer ?: getMetaData(context = context, name = "tech.galvatix.player.referer").also {
            referer = it
        }
}
