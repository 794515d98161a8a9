package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Класс ошибок для UMA.
 */
class ApiUmaError {

    /**
     * Starts as an empty string and keeps it when detail is absent.
     */
    @SerializedName(value = "detail")
    var detail: String = ""
}
