/*
 * Holds the arguments of one AndroidFragment, AndroidView or NavHost call and repeats that call
 * when invoked with a Composer. The private constructor reuses the same four slots for all three
 * shapes and records the shape in kind. Invoke casts each slot back to the type its branch needs.
 * Each public constructor fixes the slot layout for one shape, so the slot names match their
 * contents only for part of the AndroidFragment case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.FragmentState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Re-invokes AndroidFragment, AndroidView or NavHost with the captured arguments
 * when the composition scope restarts.
 */
class ComposeCallLambda private constructor(
    private val kind: Int,
    private val androidFragment: Function1<*, *>,
    private val modifier: Modifier,
    private val fragmentClass: Any?,
    private val onUpdate: Any?,
    private val onReset: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0: the onUpdate callback goes into androidFragment, fragmentState into onUpdate and
     * arguments into onReset.
     */
    constructor(
        fragmentClass: Class<*>,
        modifier: Modifier,
        fragmentState: FragmentState,
        arguments: Bundle,
        onUpdate: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, onUpdate, modifier, fragmentClass, fragmentState, arguments, changedFlags, defaultFlags)

    /**
     * Kind 1: factory goes into androidFragment, onReset into fragmentClass, onRelease into
     * onUpdate and update into onReset.
     */
    constructor(
        factory: Function1<*, *>,
        modifier: Modifier,
        onReset: Function1<*, *>?,
        onRelease: Function1<*, *>,
        update: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, factory, modifier, onReset, onRelease, update, changedFlags, defaultFlags)

    /**
     * Kind 2: builder goes into androidFragment, navController into fragmentClass,
     * startDestination into onUpdate and route into onReset.
     */
    constructor(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier,
        route: String?,
        builder: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(2, builder, modifier, navController, startDestination, route, changedFlags, defaultFlags)

    override fun invoke(composer: Composer, changed: Int) {
        // Every kind other than 0 and 1 ends in the NavHost branch; each branch passes the
        // captured flags with bit 0 set through updateChangedFlags, and the changed argument of
        // invoke is not read.
        when (kind) {
            0 -> AndroidFragment(
                fragmentClass as Class<Fragment>,
                this.modifier,
                onUpdate as FragmentState,
                onReset as Bundle,
                this.androidFragment as (Fragment) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            1 -> AndroidView<View>(
                this.androidFragment as (Context) -> View,
                this.modifier,
                fragmentClass as ((View) -> Unit)?,
                onUpdate as (View) -> Unit,
                onReset as (View) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            else -> NavHost(
                fragmentClass as NavHostController,
                onUpdate as String,
                this.modifier,
                onReset as String?,
                this.androidFragment as NavGraphBuilder.() -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
