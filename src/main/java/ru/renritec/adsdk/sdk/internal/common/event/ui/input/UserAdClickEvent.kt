package ru.renritec.adsdk.sdk.internal.common.event.ui.input

import android.content.Context
import java.lang.ref.WeakReference
import kotlin.jvm.JvmInline

/**
 * Нажатие на баннер
 */
@JvmInline
internal value class UserAdClickEvent(
    val activity: WeakReference<Context>,
) : UiInputEvent
