/*
 * fail, success and request all route through sendEvent, passing the outcome as the method string
 * with optional content; CONTENT and METHOD are constant key strings.
 */
package gpm.tnt_premier.domain.analytics

interface AnalyticEvents {
    fun sendEvent(content: String?, method: String)

    fun fail(content: String? = null) {
        sendEvent(content, "fail")
    }
    fun success(content: String? = null) {
        sendEvent(content, "success")
    }
    fun request(content: String? = null) {
        sendEvent(content, "request")
    }

    companion object {
        const val CONTENT = "content"
        const val METHOD = "method"
    }
}
