/*
 * Declares one call that sends string analytics parameters and may throw IOException.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException

internal interface IPartnersApi  {

    @Throws(IOException::class)
    fun sendGoyaAnalytics(
        params: Map<String, String>
    )
}
