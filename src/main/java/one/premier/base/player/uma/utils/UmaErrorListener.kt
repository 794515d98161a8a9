/*
 * Receives player exceptions; supplies the Context for error descriptions.
 */
package one.premier.base.player.uma.utils

import android.content.Context

internal interface UmaErrorListener {

    val context: Context

    fun onErrorEvent(exception: UmaPlayerException)
}
