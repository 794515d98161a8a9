/*
 * Base presenter holding a nullable view and a coroutine scope on the main dispatcher: the first
 * attachView call alone runs onFirstAttachView, and destroyView clears the view and cancels every
 * coroutine in presenterScope.
 */
package gpm.premier.component.deprecated.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BasePresenter<View : BaseView>(
    var view: View?
) {

    private var firstAttach = true
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings.
     */
    val presenterScope = CoroutineScope(
        context = Dispatchers.Main + SupervisorJob()
    )

    open fun attachView() {
        if (firstAttach) {
            onFirstAttachView()
            firstAttach = false
        }
    }

    open fun destroyView() {
        this.view = null
        this.presenterScope.cancel()
    }

    protected open fun onFirstAttachView() {
    }

    /** Called when the view is paused; attachView follows when it resumes. */
    open fun detachView() {
    }

}
