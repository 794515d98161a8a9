/*
 * Maps manifest kinds to integer ids; an unknown or null id resolves to NONE.
 */
package ru.renritec.player.plugins.manifesturlprovider

enum class ManifestType(val id: Int) {
    SS(0), HLS(1), DASH(2), NONE(-1);

    companion object {
        fun fromId(manifestId: Int?): ManifestType {
            return entries.find { it.id == manifestId } ?: NONE
        }
    }
}
