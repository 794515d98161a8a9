/*
 * An injectable subclass of OkHttpClientProvider with no overrides, so the clients it builds are
 * exactly those of the base provider, under a type of its own.
 */
package gpm.tnt_premier.di.providers

import javax.inject.Inject
import one.premier.features.server.datalayer.OkHttpClientProvider

@Deprecated("\u041d\u0430\u0432\u0435\u0440\u043d\u043e \u0441\u0442\u043e\u0438\u0442 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u044d\u0442\u0443 \u0438\u043c\u043f\u043b\u0435\u043c\u0435\u043d\u0442\u0430\u0446\u0438\u044e \u0438 \u043f\u0435\u0440\u0435\u0441\u0430\u0434\u0438\u0442\u044c \u043d\u0430 HandheldClientProvider")
class CookieUpdaterOkHttpClientProvider @Inject constructor() : OkHttpClientProvider()
