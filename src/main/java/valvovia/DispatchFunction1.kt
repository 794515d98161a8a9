/*
 * Runs one of many small bodies chosen by a constructor index, so a single class can serve as many
 * distinct one-argument functions. Each body casts its argument to the type it expects, so passing
 * the wrong type throws a ClassCastException. Some bodies create further instances of this class
 * or of DispatchFunction2 and pass them into Koin module calls, which ties indexes together: 5
 * uses 6 and 7, and 15 uses 16, 17 and 18. The file-level suppression lets this code call
 * kotlinx.serialization's internal isInterface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.feature.service.products.ServiceProductsFeature
import one.premier.feature.service.products.impl.ServiceProductsFeatureImpl
import one.premier.feature.service.products.impl.data.ServiceProductsRepositoryImpl
import one.premier.feature.service.products.impl.data.ServiceProductsResponseDtoToServiceProductsConverter
import one.premier.feature.service.products.impl.data.network.ServiceProductsApi
import one.premier.feature.service.products.impl.domain.ServiceProductsRepository
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.showcases.impl.ShowcasesFeatureImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.OnCloseCallback
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.onClose
import kotlin.reflect.KClass

/**
 * Shared function object; [caseIndex] selects which of the bodies below is run.
 */
@OptIn(InternalSerializationApi::class)
class DispatchFunction1(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // caseIndex is fixed at construction, so an instance runs the same branch on every call.
        return when (caseIndex) {
            // Identity: returns the argument unchanged.
            0 -> p1
            1 -> {
                p1 as ClassSerialDescriptorBuilder
                Unit
            }
            2 -> {
                // Uses the class's serializer if one exists; otherwise an interface gets a
                // PolymorphicSerializer, and any other class gives null.
                val kc = p1 as KClass<Any>
                kc.serializerOrNull()
                    ?: if (kc.isInterface()) PolymorphicSerializer(kc) else null
            }
            3 -> {
                // Same lookup as case 2, but the result is made nullable; a null lookup stays null
                // because of the safe call.
                val kc = p1 as KClass<Any>
                (kc.serializerOrNull()
                    ?: if (kc.isInterface()) PolymorphicSerializer(kc) else null)
                    ?.nullable
            }
            4 -> {
                val video = p1 as VideoEntity
                // Prefers the film video's id and falls back to its eventId when id is null; if
                // both are null, the result is null.
                video.filmVideo.id ?: video.filmVideo.eventId
            }
            5 -> {
                p1 as Module
                // Factory definitions create a new instance each time they are resolved.
                p1.factory(definition = DispatchFunction2(4) as Definition<ServiceProductsApi>)
                p1.factory(definition = DispatchFunction2(5) as Definition<ServiceProductsResponseDtoToServiceProductsConverter>)
                // The options from cases 6 and 7 also bind each singleton to its interface, so it
                // can be injected as ServiceProductsFeature or ServiceProductsRepository.
                p1.singleOf(::ServiceProductsFeatureImpl, DispatchFunction1(6) as DefinitionOptions<ServiceProductsFeatureImpl>)
                p1.singleOf(::ServiceProductsRepositoryImpl, DispatchFunction1(7) as DefinitionOptions<ServiceProductsRepositoryImpl>)
                Unit
            }
            6 -> {
                p1 as BeanDefinition<*>
                // Adding the interface to secondaryTypes makes the same single instance resolvable
                // under that type as well.
                p1.secondaryTypes += ServiceProductsFeature::class
                Unit
            }
            7 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes += ServiceProductsRepository::class
                Unit
            }
            8 -> {
                p1 as Boolean
                Unit
            }
            9 -> {
                p1 as Boolean
                Unit
            }
            10 -> {
                p1 as Boolean
                Unit
            }
            11 -> {
                p1 as SheetValue
                // Cases 11 and 12 accept every sheet state by returning true.
                true
            }
            12 -> {
                p1 as SheetValue
                true
            }
            13 -> {
                p1 as ShortVideo
                p1.videoId
            }
            14 -> {
                p1 as GallerySectionInfo
                // Gives true for either banner communication type, for example
                // BANNER_COMMUNICATION_SMALL, and false for any other type.
                p1.type == ItemType.BANNER_COMMUNICATION || p1.type == ItemType.BANNER_COMMUNICATION_SMALL
            }
            15 -> {
                p1 as Module
                // These definitions live as long as a ShowcasesFeature scope and are released when
                // it closes.
                p1.scope<ShowcasesFeature> {
                    scopedOf(::ShowcasesFeatureImpl, DispatchFunction1(16) as DefinitionOptions<ShowcasesFeatureImpl>)
                    // When the scope closes, case 17 cancels this coroutine scope, which stops its
                    // running jobs.
                    scoped(definition = DispatchFunction2(7) as Definition<CoroutineScope>)
                        .onClose(DispatchFunction1(17) as OnCloseCallback<CoroutineScope>)
                    // When the scope closes, case 18 closes this controller.
                    scoped(definition = DispatchFunction2(8) as Definition<ShowcasesController>)
                        .onClose(DispatchFunction1(18) as OnCloseCallback<ShowcasesController>)
                }
                Unit
            }
            16 -> {
                p1 as BeanDefinition<*>
                p1.secondaryTypes += ShowcasesFeature::class
                Unit
            }
            17 -> {
                // The value may be null here, so the cancel is skipped instead of failing.
                p1 as CoroutineScope?
                p1?.cancel()
                Unit
            }
            18 -> {
                p1 as ShowcasesController?
                p1?.close()
                Unit
            }
            19 -> {
                p1 as LazyGridItemSpanScope
                // Makes the item span the whole row, because maxLineSpan is the line's full span;
                // with 3 columns, the span is 3.
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
            20 -> {
                p1 as Modifier
                // Cases 20 to 25 all return the same shimmer modifier.
                p1.shimmerEffect()
            }
            21 -> {
                p1 as Modifier
                p1.shimmerEffect()
            }
            22 -> {
                p1 as Modifier
                p1.shimmerEffect()
            }
            23 -> {
                p1 as Modifier
                p1.shimmerEffect()
            }
            24 -> {
                p1 as Modifier
                p1.shimmerEffect()
            }
            25 -> {
                p1 as Modifier
                p1.shimmerEffect()
            }
            26 -> {
                p1 as Modifier
                p1.height(324.dp)
            }
            27 -> {
                p1 as Modifier
                // A fixed-width shimmer placeholder, 180dp here and 120dp in case 28.
                p1.width(180.dp).shimmerEffect()
            }
            28 -> {
                p1 as Modifier
                p1.width(120.dp).shimmerEffect()
            }
            else -> {
                // Reached for every index not matched above, including negative values and values
                // above 28.
                p1 as androidx.compose.ui.geometry.Rect
                Unit
            }
        }
    }
}
