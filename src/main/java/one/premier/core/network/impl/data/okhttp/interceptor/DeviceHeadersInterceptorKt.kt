package one.premier.core.network.impl.data.okhttp.interceptor
