/*
 * Describes how to request the next page of a list: by page number, by item offset or by a ready
 * URL. Gson reads each variant from its own JSON key.
 */
package gpm.tnt_premier.objects.paging

import com.google.gson.annotations.SerializedName

sealed class NextPageInfo {
    class Page(
        @SerializedName("nextPage")
        val nextPage: Int,
    ) : NextPageInfo()

    class Offset(
        @SerializedName("offset")
        val offset: Int
    ) : NextPageInfo() {

        companion object {
            /**
             * Adds size to offset to get the next start, and returns null once that reaches total.
             * For example, offset 20 and size 10 give null when total is 30, and Offset(30) when
             * total is 31.
             */
            fun calculate(offset: Int, size: Int, total: Int): Offset? {
                val newOffset = offset + size
                return if (newOffset < total) {
                    Offset(newOffset)
                } else {
                    null
                }
            }
        }
    }

    class Url(
        @SerializedName("nextUrl")
        val nextUrl: String
    ) : NextPageInfo()
}
