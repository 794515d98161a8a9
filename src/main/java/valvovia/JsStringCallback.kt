/*
 * Takes a string result from WebView JavaScript and removes every double quote. For example,
 * "\"ok\"" becomes ok. The cleaned text goes to the callback if one is set.
 */
package valvovia

import android.webkit.ValueCallback

class JsStringCallback(private val callback: ((String) -> Unit)?) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        val result = value.replace(
            "\"",
            "",
            false
        )
        callback?.invoke(result)
    }
}
