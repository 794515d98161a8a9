/*
 * Receives the outcome of a VAST fetch: body text, possibly null, or the exception that ended it.
 */
package nsk.ads.sdk.library.adsmanagment.loader

interface VastXmlCallback {
    fun onSuccess(vastXml: String?)
    fun onError(error: Exception)
}
