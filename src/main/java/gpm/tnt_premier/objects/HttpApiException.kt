/*
 * Open subclass of ApiException that passes the code and message unchanged.
 */
package gpm.tnt_premier.objects

open class HttpApiException(code: Int, message: String) : ApiException(code, message) {
}
