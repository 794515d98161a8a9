// kotlin-reflect's declarations used here are internal to that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import gpm.tnt_premier.feature.analytics.events.content.ContentElementClickChannel
import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.toJavaClass
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionDialogUiEventsListener
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

/** Several small actions sharing one class; [kind] selects the one that runs. */
public class MultiActionLambda4(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val kind: Int,
) : () -> Any? {

    /**
     * Builds the kind 0 action, reordering the arguments so storageManager lands in first,
     * loopChecker in second and descriptor in third, as the kind 0 casts expect.
     */
    public constructor(
        descriptor: AbstractTypeParameterDescriptor,
        storageManager: StorageManager,
        loopChecker: SupertypeLoopChecker,
    ) : this(storageManager, loopChecker, descriptor, 0)

    /**
     * Each branch casts first, second and third to the types it needs, so a mismatched combination
     * fails with ClassCastException when invoked; any kind other than 0 to 3, negative ones
     * included, runs the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> LazySupertypeComputer(third as AbstractTypeParameterDescriptor, first as StorageManager, second as SupertypeLoopChecker)
        1 -> {
            (first as CancelSubscriptionDialogUiEventsListener).onSubscriptionButtonClicked(second as CancelSubscriptionTariff, third as String)
            Unit
        }
        // Clears focus before handing the Option in third to the callback held in second.
        2 -> {
            (first as FocusManager).clearFocus()
            (second as (Option) -> Unit).invoke(third as Option)
            Unit
        }
        // Finds the Java generic supertype of kClassImpl's class that matches a Kotlin supertype,
        // throwing KotlinReflectionInternalError if the descriptor is not a class, has no Java
        // class, or matches neither the superclass nor a directly implemented interface.
        3 -> {
            val kotlinType = first as KotlinType
            val data = second as KClassImpl<*>.Data
            val kClassImpl = third as KClassImpl<*>
            val declarationDescriptor = kotlinType.constructor.declarationDescriptor
            if (declarationDescriptor !is ClassDescriptor) {
                throw KotlinReflectionInternalError("Supertype not a class: $declarationDescriptor")
            }
            val javaClass = declarationDescriptor.toJavaClass()
                ?: throw KotlinReflectionInternalError("Unsupported superclass of $data: $declarationDescriptor")
            val type: Type
            if (kClassImpl.jClass.superclass == javaClass) {
                type = kClassImpl.jClass.genericSuperclass!!
            } else {
                // Java reflection gives interfaces and genericInterfaces in the same declaration
                // order, so this index picks the generic form; for a class implementing A and B
                // with javaClass B, the index is 1 and genericInterfaces[1] is used.
                val indexOf = kClassImpl.jClass.interfaces.indexOf(javaClass)
                if (indexOf < 0) {
                    throw KotlinReflectionInternalError("No superclass of $data in Java reflection for $declarationDescriptor")
                }
                type = kClassImpl.jClass.genericInterfaces[indexOf]!!
            }
            type
        }
        else -> {
            // Sends a click event with the channel's id and the current value of the string state,
            // then passes the channel to the callback in second.
            val channelItem = first as ChannelItem
            ContentElementClickChannel(channelItem.channel.id, (third as State<String>).value).send()
            (second as (Any?) -> Unit).invoke(channelItem.channel)
            Unit
        }
    }
}
