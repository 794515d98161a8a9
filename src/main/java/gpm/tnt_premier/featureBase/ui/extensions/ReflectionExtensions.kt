/*
 * Uses reflection to read the click listener currently set on a View, going from the private
 * listener-info field to its click-listener field.
 */
package gpm.tnt_premier.featureBase.ui.extensions

import android.annotation.SuppressLint
import android.view.View

import one.premier.logger.DummyLog

/**
 * Расширенные функции для отражений
 *
 */
@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
fun View.getOnClickListener(logger: DummyLog): View.OnClickListener? =
    try {
        // If the view has never had a listener set, listenerInfo is null and the function returns
        // null without logging.
        val viClass = Class.forName("android.view.View")
        val viLiField = viClass.getDeclaredField("mListenerInfo")
        val listenerInfo = viLiField?.let {
            it.isAccessible = true
            viLiField.get(this)
        }
        val viLiClass = Class.forName("android.view.View\$ListenerInfo")
        val onClickField = viLiClass.getDeclaredField("mOnClickListener")
        onClickField?.run {
            listenerInfo?.let { onClickField.get(listenerInfo) as View.OnClickListener }
        }
    } catch (e: Throwable) {
        // Any reflection error, such as a missing field or denied access, is logged and turned
        // into a null result.
        logger.error(e)
        null
    }
