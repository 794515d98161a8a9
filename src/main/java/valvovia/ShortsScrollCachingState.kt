/*
 * Exposes a suspend entry point that calls scrollCaching on the template with three null arguments
 * and returns whatever that call returns.
 */
package valvovia

import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate

// Resumes the template's scrollCaching call.
public class ShortsScrollCachingState(
    private val template: ShortsMainScreenTemplate
) {
    suspend fun invokeSuspend(): Any? {
        return template.scrollCaching(null, null, null)
    }
}
