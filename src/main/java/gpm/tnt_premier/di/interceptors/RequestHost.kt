package gpm.tnt_premier.di.interceptors

import okhttp3.Request

/**
 * The same request with the host of its URL replaced; scheme, path and query stay.
 */
fun Request.replaceHost(host: String): Request =
    newBuilder().url(url.newBuilder().host(host).build()).build()
