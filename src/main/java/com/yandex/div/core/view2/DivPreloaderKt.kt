@file:JvmName("DivPreloaderKt")

package com.yandex.div.core.view2

// Callback that ignores the preloading result.
internal val NO_CALLBACK: DivPreloader.Callback = DivPreloaderHelper.instance0
