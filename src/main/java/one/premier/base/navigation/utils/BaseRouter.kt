/*
 * Queues navigation commands and runs them against an attached activity once its lifecycle is
 * active, so callers can push fragments, start intents or go back even when no screen is showing.
 * The public calls wrap each request in a NavCommand and pass it to executeCommand, which appends
 * it to the LifecycleCommandBuffer. attachToActivity registers the observer that later feeds each
 * buffered command to handleCommand, together with that activity and the fragment host id. The
 * activity reference is shared state that is kept until clear runs, and clear also drops any
 * pending commands.
 */
package one.premier.base.navigation.utils

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter

open class BaseRouter(
    private val autoClearOnActivityFinished: Boolean = false,
) : CustomScreenRouter, BackRouter {
    private var activity: AppCompatActivity? = null

    //We can receive navigation commands when no view active
    //We don't want to miss this commands, so we use LifecycleCommandBuffer
    private val commandBuffer = LifecycleCommandBuffer<NavCommand>()

    /**
     * Commands queued before this call wait in the buffer and run once the activity reaches the
     * buffer's active state.
     */
    fun attachToActivity(activity: AppCompatActivity, @IdRes fragmentsHostId: Int) {
        this.activity = activity
        commandBuffer.observe(activity) { commands ->
            commands.forEach { command ->
                handleCommand(command, activity, fragmentsHostId)
            }
        }

        // With autoClearOnActivityFinished set, only a destroy where the activity is finishing
        // clears the router; a configuration-change destroy leaves isFinishing false and keeps
        // queued commands.
        activity.lifecycle.eventFlow
            .filter { autoClearOnActivityFinished && it == Lifecycle.Event.ON_DESTROY && activity.isFinishing }
            .onEach { clear() }
            .launchIn(activity.lifecycleScope)
    }

    /**
     * we should call clear whet Activity was destroyed
     * In other case we get a memory leak
     */
    fun clear() {
        commandBuffer.clear()
        activity = null
    }

    fun executeCommand(vararg command: NavCommand) {
        commandBuffer.executeCommand(*command)
    }

    open fun handleCommand(
        command: NavCommand,
        activity: AppCompatActivity,
        @IdRes fragmentsHostId: Int
    ) {
        when (command) {
            is Back -> {
                // Back inspects the last fragment in the activity manager. With none, the activity
                // handles back; a dialog is dismissed; otherwise the back stack is popped, falling
                // back to the activity when the stack is empty.
                val topFragment = activity.supportFragmentManager.fragments.lastOrNull()

                if (topFragment == null) {
                    activity.onBackPressed()
                } else if (topFragment is DialogFragment) {
                    topFragment.dismiss()
                } else {
                    if (activity.supportFragmentManager.backStackEntryCount == 0)
                        activity.onBackPressed()
                    else
                        activity.supportFragmentManager.popBackStackImmediate()
                }
            }
            is PushFragment -> {
                val newFragment = command.fragmentProducer()
                // Dialogs are shown in the child manager of the fragment tagged parentTag, found
                // through nested managers; with no match or a null parentTag lookup miss, the
                // activity manager is used.
                if (newFragment is DialogFragment) {
                    val parent =
                        findFragmentRecursively(activity.supportFragmentManager, command.parentTag)
                    val childFragmentManager =
                        parent?.childFragmentManager ?: activity.supportFragmentManager
                    newFragment.show(childFragmentManager, command.tag)
                } else {
                    // Non-dialog fragments replace the host container and join the back stack, so
                    // a later Back pops them; commitAllowingStateLoss lets the transaction proceed
                    // after state was saved.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(fragmentsHostId, newFragment, command.tag)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }
            }
            is PushIntent -> {
                // A failure to start the activity, such as ActivityNotFoundException, becomes a
                // failed Result passed to onResult instead of propagating.
                val result = kotlin.runCatching {
                    ContextCompat.startActivity(
                        activity,
                        command.intent,
                        null
                    )
                }
                command.onResult?.invoke(result)
            }
        }
    }
    /**
     * Null before attachToActivity and after clear.
     */
    val context: Context?
        get() = activity

    fun pushFragment(
        tag: String? = null,
        tagParent: String? = null,
        fragmentProducer: () -> Fragment,
    ) {
        executeCommand(
            PushFragment(
                fragmentProducer,
                tag,
                tagParent,
            )
        )
    }

    fun pushIntent(intent: Intent, onResult: ((Result<Unit>) -> Unit)? = null) {
        executeCommand(PushIntent(intent, onResult))
    }

    override fun back() {
        executeCommand(Back)
    }

    override fun toCustomScreen(fragment: Fragment, tag: String?) {
        // The lambda captures this one instance, so every invocation of the producer yields the
        // same fragment.
        pushFragment(tag) { fragment }
    }

    companion object {

        /**
         * Depth-first: this manager's own tag lookup wins, then each fragment's child manager is
         * searched in list order; the first match is returned, otherwise null.
         */
        private fun findFragmentRecursively(manager: FragmentManager, tag: String?): Fragment? {
            manager.findFragmentByTag(tag)?.let { return it }
            manager.fragments.forEach { fragment ->
                fragment?.childFragmentManager
                    ?.let { findFragmentRecursively(it, tag) }
                    ?.let { return it }
            }
            return null
        }

    }

    interface NavCommand

    class PushFragment(
        val fragmentProducer: () -> Fragment,
        val tag: String?,
        val parentTag: String? = null,
    ) : NavCommand

    class PushIntent(
        val intent: Intent,
        val onResult: ((Result<Unit>) -> Unit)? = null
    ) : NavCommand

    object Back : NavCommand

}
