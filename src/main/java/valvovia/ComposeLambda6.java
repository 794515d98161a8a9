/*
 * Calls one of two composables, NavHost or LateMotionLayout, with arguments captured at
 * construction, when invoked with a Composer and an Int. Each constructor fills the same generic
 * fields in its own order. kind picks the branch in invoke that casts those fields back. The
 * NavHost constructor takes kind from its caller, while the LateMotionLayout one fixes it at 3,
 * which falls to the default branch. The trailing Int argument is unboxed and ignored, so only the
 * Composer and the captured values reach the callee.
 */
package valvovia;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.Ref;
import androidx.constraintlayout.compose.LateMotionLayoutKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.channels.Channel;

public final class ComposeLambda6 extends Lambda implements Function2 {
    /**
     * Only 0, 1 and 2 select NavHost, and those three branches are identical. Every other value,
     * including the fixed 3, selects LateMotionLayout.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * What number and flags hold depends on the constructor. For LateMotionLayout, number is the
     * plain int argument and flags is the changed mask. For NavHost, number is the changed mask
     * and flags is the defaults mask.
     */
    public final int number;
    public final Function seventh;
    /**
     * Kept as a typed field because both callees take a Modifier, so no branch needs to cast it.
     */
    public final Modifier modifier;
    public final Function eighth;
    public final int flags;

    public ComposeLambda6(MutableState startState, MutableState endState, AnimationSpec animationSpec, Channel channel,
            State state, Ref ref, int number, Function0 callback, Modifier modifier, Function2 content, int changed) {
        super(2);
        kind = 3;
        first = startState;
        second = endState;
        third = animationSpec;
        fourth = channel;
        fifth = state;
        sixth = ref;
        this.number = number;
        seventh = callback;
        this.modifier = modifier;
        eighth = content;
        flags = changed;
    }

    public ComposeLambda6(NavHostController navController, NavGraph graph, Modifier modifier, Alignment alignment,
            Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
            Function1 popExitTransition, Function1 sizeTransform, int changed, int defaults, int kind) {
        super(2);
        this.kind = kind;
        first = navController;
        second = graph;
        this.modifier = modifier;
        third = alignment;
        fourth = enterTransition;
        fifth = exitTransition;
        sixth = popEnterTransition;
        seventh = popExitTransition;
        eighth = sizeTransform;
        number = changed;
        flags = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each branch casts the Object fields back to the types its constructor stored. Pairing
        // the NavHost constructor with a kind above 2 throws ClassCastException here.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    NavHostController navController = (NavHostController) this.first;
                    NavGraph graph = (NavGraph) this.second;
                    Alignment alignment = (Alignment) this.third;
                    Function1 enterTransition = (Function1) this.fourth;
                    Function1 exitTransition = (Function1) this.fifth;
                    Function1 popEnterTransition = (Function1) this.sixth;
                    Function1 popExitTransition = (Function1) this.seventh;
                    Function1 sizeTransform = (Function1) this.eighth;
                    // Bit 0 of the changed mask is set before updateChangedFlags; for example, a
                    // captured mask of 0b0110 goes in as 0b0111. The defaults mask in flags is
                    // passed through unchanged.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                    int defaults = this.flags;
                    NavHostKt.NavHost(navController, graph, modifier, alignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, sizeTransform, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    NavHostController navController = (NavHostController) this.first;
                    NavGraph graph = (NavGraph) this.second;
                    Alignment alignment = (Alignment) this.third;
                    Function1 enterTransition = (Function1) this.fourth;
                    Function1 exitTransition = (Function1) this.fifth;
                    Function1 popEnterTransition = (Function1) this.sixth;
                    Function1 popExitTransition = (Function1) this.seventh;
                    Function1 sizeTransform = (Function1) this.eighth;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                    int defaults = this.flags;
                    NavHostKt.NavHost(navController, graph, modifier, alignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, sizeTransform, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    NavHostController navController = (NavHostController) this.first;
                    NavGraph graph = (NavGraph) this.second;
                    Alignment alignment = (Alignment) this.third;
                    Function1 enterTransition = (Function1) this.fourth;
                    Function1 exitTransition = (Function1) this.fifth;
                    Function1 popEnterTransition = (Function1) this.sixth;
                    Function1 popExitTransition = (Function1) this.seventh;
                    Function1 sizeTransform = (Function1) this.eighth;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                    int defaults = this.flags;
                    NavHostKt.NavHost(navController, graph, modifier, alignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, sizeTransform, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    MutableState startState = (MutableState) this.first;
                    MutableState endState = (MutableState) this.second;
                    AnimationSpec animationSpec = (AnimationSpec) this.third;
                    Channel channel = (Channel) this.fourth;
                    State state = (State) this.fifth;
                    Ref ref = (Ref) this.sixth;
                    Function0 callback = (Function0) this.seventh;
                    Function2 content = (Function2) this.eighth;
                    // In this branch the changed mask lives in flags, not number. So flags gets
                    // the bit-0 treatment, and number is passed as an ordinary argument.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    LateMotionLayoutKt.LateMotionLayout(startState, endState, animationSpec, channel, state, ref, number,
                            callback, modifier, content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
