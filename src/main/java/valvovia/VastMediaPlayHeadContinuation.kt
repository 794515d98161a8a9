/*
 * Moves the VAST view's media play head to 0 ms and returns the result.
 */
package valvovia

import ru.valvoro.tvis.views.VASTHolderView

suspend fun vastMediaPlayHeadContinuation(view: VASTHolderView): Any? {
    val milisec = 0L
    return view.setMediaPlayHead(milisec)
}
