package one.premier.feature.device.info.entity

/**
 * Performance tier of the device; value is what gets stored, UNKNOWN means not yet computed.
 */
enum class DevicePerformanceClass(val value: String) {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A null or unrecognised value gives UNKNOWN.
         */
        fun fromValue(value: String?): DevicePerformanceClass =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
