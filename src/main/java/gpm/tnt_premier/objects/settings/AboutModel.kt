package gpm.tnt_premier.objects.settings

data class AboutModel(
    val version: String,
    val copyright: String,
    val finchUrl: String,
    val user: String?,
    val passMediaId: String,
    val profile: String?,
    val device: String,
    val isFinchVisible: Boolean
) {
    /**
     * Folds each field in declaration order as result = 31 * result + fieldHash.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + copyright.hashCode()
        result = 31 * result + finchUrl.hashCode()
        // Nullable user and profile add 0 when null instead of throwing.
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + passMediaId.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + device.hashCode()
        result = 31 * result + isFinchVisible.hashCode()
        return result
    }
}
