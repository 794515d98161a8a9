package gpm.tnt_premier.objects.sbp

import com.google.gson.annotations.SerializedName

/**
 * Данные банка, который может быть использован для платежа через СБП
 */
data class SBPBank(
    /**
     * Идентификатор банка
     */
    @SerializedName("id")
    val id: Int,

    /**
     * Название банка
     */
    @SerializedName("bankName")
    val name: String,

    /**
     * URL логотипа банка
     */
    @SerializedName("logoUrl")
    val logoUrl: String,

    /**
     * Идентификатор схемы
     */
    @SerializedName("schemaId")
    val schemaId: String,

    /**
     * Номер для сортировки банков
     */
    @SerializedName("sortNumb")
    val sortNumb: Int
) {
    /**
     * Fields fold in declaration order as result = 31 * previous + field hash. An Int hashes to
     * itself, so id = 2 starts at 2 and becomes 62 plus the name hash. Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + logoUrl.hashCode()
        result = 31 * result + schemaId.hashCode()
        result = 31 * result + sortNumb.hashCode()
        return result
    }

    /**
     * Prints every field, including logoUrl and schemaId.
     */
    override fun toString(): String {
        return "SBPBank(id=$id, name=$name, logoUrl=$logoUrl, schemaId=$schemaId, sortNumb=$sortNumb)"
    }
}
