/*
 * Unchecked exception whose message joins a status code and text, e.g. "Error code:404, Not
 * Found".
 */
package tv.valvoro.ads.utils

class HttpException(code: Int, message: String) :
    RuntimeException("Error code:$code, $message")
