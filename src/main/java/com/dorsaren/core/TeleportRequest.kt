/*
 * Describes an HTTP request passed to TeleportApi.execute: target URI, method, and one value per
 * header name.
 */
package com.dorsaren.core

import android.net.Uri

data class TeleportRequest(
    val uri: Uri,
    val httpMethod: HttpMethod,
    val headers: Map<String, String>
){
    sealed class HttpMethod {
        object Get: HttpMethod()
        object Head: HttpMethod()
        /**
         * Post is a plain class, so two Post values, and the data-class requests holding them,
         * compare equal only when they are the same instance.
         */
        class Post(val body: ByteArray): HttpMethod()
    }
}
