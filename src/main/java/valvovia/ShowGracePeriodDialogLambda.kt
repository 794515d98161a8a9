// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

/**
 * A suspending two-argument lambda bound to a profile fragment. create copies it for each call
 * with the incoming value, and invokeSuspend shows a grace-period dialog when the message is not
 * null.
 */
class ShowGracePeriodDialogLambda(
  @JvmField val fragment: ProfileFragmentCompose,
  completion: Continuation<Any?>?
  ) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the value set by create; the body reads it as a String?.
     */
    @JvmField
    var message: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      val l = ShowGracePeriodDialogLambda(fragment, completion as Continuation<Any?>)
      l.message = value
      return l
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
      // Runs the body right away on a fresh copy, so repeated invocations never share a message.
      return (create(p1 as String?, p2 as Continuation<*>) as ShowGracePeriodDialogLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      val message = this.message as String?
      result.getOrThrow()
      // A null message shows nothing, and every dialog is shown with the same tag.
      if (message != null) {
        val dialog = GracePeriodDialog.newInstance(message)
        val childFragmentManager = fragment.childFragmentManager
        showSingleDialog(dialog, childFragmentManager, "GracePeriodDialog")
      }
      return Unit
    }
}
