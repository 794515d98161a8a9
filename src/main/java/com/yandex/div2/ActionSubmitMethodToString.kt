/*
 * Wraps DivActionSubmit.Request.Method.Converter.toString as a one-argument function. The argument
 * is cast to DivActionSubmit.Request.Method, so any other type throws ClassCastException.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActionSubmitMethodToString : Lambda<Any>(1), Function1<Any, Any?> {
    override fun invoke(
       it: Any
    ) = DivActionSubmit.Request.Method.Converter.toString(it as DivActionSubmit.Request.Method)

    companion object {
        @JvmStatic
        val instance = ActionSubmitMethodToString()
    }
}
