package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Класс для чтения ответов сервера с одной структурой: { result: .. }
 */
class ApiResponse<R> {

    /**
     * Stays null when the response has no result field.
     */
    @SerializedName(value = "result")
    var result: R? = null
}
