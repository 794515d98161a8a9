/*
 * Function reference to OkHttpClient's no-argument constructor; each invoke builds a new client
 * with default settings.
 */
package valvovia

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import okhttp3.OkHttpClient

class OkHttpClientConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any {
        return OkHttpClient()
    }

    companion object {
        /**
         * One shared reference with arity 0, exposed as a plain static field.
         */
        @JvmField
        val instance = OkHttpClientConstructorRef(0, OkHttpClient::class.java, "<init>", "<init>()V", 0)
    }
}
