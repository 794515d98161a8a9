/*
 * Maps numeric connection type ids to enum values.
 */
package gpm.tnt_premier.objects

/**
 * Тип подключения к сети
 */
enum class NetworkType(val typeId: Int) {
    WIFI(1), MOBILE(0), ETHERNET(9), UNKNOWN(Int.MIN_VALUE), DISABLE(-1);

    companion object {
        /**
         * from(9) gives ETHERNET, and from(5) gives UNKNOWN.
         */
        fun from(typeId: Int): NetworkType = entries.firstOrNull { it.typeId == typeId } ?: UNKNOWN
    }
}
