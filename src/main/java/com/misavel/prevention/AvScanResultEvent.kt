/*
 * Defines the serializable result event of an antivirus scan. It fills the common event fields it
 * overrides from BaseEventModel and adds file and object counters, a root flag, and nullable
 * malware and riskware threat lists. kotlinx.serialization encodes it from the constructor
 * properties. The hand-written equals, hashCode and toString cover the same twelve properties, so
 * comparison and logging behave like a data class.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses this name, not the Kotlin class name, to identify the class in
 * polymorphic output.
 */
@Serializable
@SerialName("AVScanResultEvent")
internal class AvScanResultEvent(
    /**
     * Текущая версия структуры передаваемых данных
     */
    public override val structVersion: Int,
    /**
     * Дата и время события
     */
    public override val eventDateTime: String,
    /**
     * Дата и время появления события на сервере
     */
    public override val serverEventDateTime: String? = null,
    /**
     * Информация о выданных приложению permissions
     */
    public override val permissions: PermissionsModel? = null,
    /**
     * Параметры окружения устройства
     */
    public override val environmentData: EnvironmentDataModel,
    /**
     * Общее количество проверенных файлов
     */
    @JvmField
    public val filesCount: Int,
    /**
     * Общее количество сигнатур AV
     */
    @JvmField
    public val filesScanned: Int,
    /**
     * Общее количество найденных объектов
     */
    @JvmField
    public val objectsScanned: Int,
    /**
     * Общее количество пропущенных объектов
     */
    @JvmField
    public val objectsSkipped: Int,
    /**
     * Признак наличия рута
     */
    @JvmField
    public val isRooted: Boolean,
    /**
     * Список объектов вредоносного ПО
     */
    @JvmField
    public val malwareList: List<AVScanResultThreatInfoModel>?,
    /**
     * Список объектов условно вредоносного ПО
     */
    @JvmField
    public val riskwareList: List<AVScanResultThreatInfoModel>?,
) : BaseEventModel() {

    /**
     * Compares all twelve properties in constructor order. Because the class is final, the !is
     * check accepts only this exact type. The nullable lists compare element by element through
     * List equality, and null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvScanResultEvent) return false

        if (structVersion != other.structVersion) return false
        if (eventDateTime != other.eventDateTime) return false
        if (serverEventDateTime != other.serverEventDateTime) return false
        if (permissions != other.permissions) return false
        if (environmentData != other.environmentData) return false
        if (filesCount != other.filesCount) return false
        if (filesScanned != other.filesScanned) return false
        if (objectsScanned != other.objectsScanned) return false
        if (objectsSkipped != other.objectsSkipped) return false
        if (isRooted != other.isRooted) return false
        if (malwareList != other.malwareList) return false
        if (riskwareList != other.riskwareList) return false

        return true
    }

    /**
     * Folds the properties with multiplier 31 in the same order as equals, so equal events hash
     * equally, and Int overflow just wraps. For structVersion 2, the first step gives 31 * 2 +
     * eventDateTime.hashCode().
     */
    override fun hashCode(): Int {
        var result = structVersion
        result = 31 * result + eventDateTime.hashCode()
        // Null optional fields contribute 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (serverEventDateTime?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + environmentData.hashCode()
        result = 31 * result + filesCount
        result = 31 * result + filesScanned
        result = 31 * result + objectsScanned
        result = 31 * result + objectsSkipped
        result = 31 * result + isRooted.hashCode()
        result = 31 * result + (malwareList?.hashCode() ?: 0)
        result = 31 * result + (riskwareList?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property under the label AVScanResultEventModel; nested models and lists rely
     * on their own toString.
     */
    override fun toString(): String {
        return "AVScanResultEventModel(structVersion=$structVersion, " +
                "eventDateTime=$eventDateTime, " +
                "serverEventDateTime=$serverEventDateTime, " +
                "permissions=$permissions, " +
                "environmentData=$environmentData, " +
                "filesCount=$filesCount, " +
                "filesScanned=$filesScanned, " +
                "objectsScanned=$objectsScanned, " +
                "objectsSkipped=$objectsSkipped, " +
                "isRooted=$isRooted, " +
                "malwareList=$malwareList, " +
                "riskwareList=$riskwareList)"
    }
}
