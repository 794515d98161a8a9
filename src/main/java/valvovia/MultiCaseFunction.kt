/*
 * Acts as one single-argument function whose behaviour is chosen by caseIndex. invoke casts target
 * and p1 to whatever that case needs and returns the result as Any?, or Unit for cases that only
 * change target. The cases copy a selection on a copy key event, convert a VideoEntity to a UI
 * model, read a callable's parameter type, cancel a token source, clear a processor's
 * continuation, erase a type parameter to its upper bound, or call getAndIncrement on a registry.
 * Any other index returns target.
 */
package valvovia

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.isCopyKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import com.google.android.gms.tasks.CancellationTokenSource
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.intersectTypes
import kotlin.reflect.jvm.internal.impl.types.typeUtil.extractTypeParametersFromUpperBounds
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import one.premier.features.player.statanalytics.base.timings.processor.TimingsProcessor
import one.premier.video.presentationlayer.series.redesign.SeriesControllerCompose

/**
 * Both values are fixed at construction. A null target, or one of the wrong type, makes the chosen
 * case's cast throw, and p1 is cast without checks in the same way.
 */
class MultiCaseFunction(
    val target: Any?,
    val caseIndex: Int,

) : Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        val b = caseIndex;
        // z starts true and is cleared only when case 0 gets a key event that is not a copy
        // shortcut, so the boxed result is true exactly when copy ran.
        var z = true;

        when (b) {
            0 -> {
                val keyEvent = p1 as KeyEvent
                if (isCopyKeyEvent(keyEvent)) {
                    (target as SelectionManager).copy()
                } else {
                    z = false
                };
                return java.lang.Boolean.valueOf(z);

            };
            1 ->{
                val videoEntity: VideoEntity = p1 as VideoEntity;
                return (target as SeriesControllerCompose).videoEntityToVideoEntityUiModelConverter.convert(videoEntity);
            };
            2 ->{
                val valueParameterDescriptor: ValueParameterDescriptor = target as ValueParameterDescriptor;
                val callableMemberDescriptor: CallableMemberDescriptor = p1 as CallableMemberDescriptor;
                // The parameter is matched by position: a target with index 2 picks p1's third
                // value parameter, and List.get throws if p1 has fewer parameters.
                val type: KotlinType = callableMemberDescriptor.valueParameters.get(valueParameterDescriptor.index).type;
                return type;
            };
            3 ->{
                (target as CancellationTokenSource).cancel();
                return Unit;
            };
            4 ->{
                (target as TimingsProcessor).continuation = null;
                return Unit;
            };
            5 -> {
                val typeParameterUpperBoundEraser = target as TypeParameterUpperBoundEraser;
                val t = p1 as TypeParameterErasureData
                val typeParameter = t.typeParameter
                val typeAttr = t.typeAttr

                val visitedTypeParameters = typeAttr.visitedTypeParameters

                val type: KotlinType
                // A parameter already in the visited set is not expanded again but goes straight
                // to the eraser's a, so a parameter met while erasing its own bounds is not walked
                // a second time.
                if (visitedTypeParameters != null && visitedTypeParameters.contains(typeParameter.original)) {
                    type = typeParameterUpperBoundEraser.a(typeAttr)
                } else {
                    val defaultType = typeParameter.defaultType;
                    val extractTypeParametersFromUpperBounds = defaultType.extractTypeParametersFromUpperBounds(visitedTypeParameters)

                    val mapCapacity = InspectorStringBuilder.capacityForCollection(10, 16, extractTypeParametersFromUpperBounds)

                    val linkedHashMap = LinkedHashMap<TypeConstructor, TypeProjection>(mapCapacity);
                    val iterator = extractTypeParametersFromUpperBounds.iterator();

                    while (iterator.hasNext()) {
                        val key = iterator.next();

                        val typeProjection: TypeProjection;
                        if (visitedTypeParameters != null && visitedTypeParameters.contains(key)) {
                            typeProjection = TypeUtils.makeStarProjection(key, typeAttr);

                        } else {
                            // The nested erasure gets an attribute that also lists typeParameter,
                            // so if the bounds of T mention T again, that inner visit can be
                            // caught by the visited checks.
                            val typeParameterUpperBound = typeParameterUpperBoundEraser.getErasedUpperBound(key, typeAttr.withNewVisitedTypeParameter(typeParameter))
                            typeProjection = typeParameterUpperBoundEraser.a.computeProjection(key, typeAttr, typeParameterUpperBoundEraser, typeParameterUpperBound);
                        };

                        val pair = key.typeConstructor to typeProjection

                        // Entries are keyed by type constructor, so if two extracted parameters
                        // share one, the later projection replaces the earlier.
                        linkedHashMap.put(pair.first, pair.second);

                    };

                    // The substitutor rewrites each extracted parameter inside typeParameter's
                    // bounds to the projection chosen in the loop.
                    val typeSubstitutor = TypeSubstitutor.create(TypeConstructorSubstitution.createByConstructorsMap(linkedHashMap))


                    val upperBounds = typeParameter.upperBounds
                    val computeUpperBounds = typeParameterUpperBoundEraser.b(typeSubstitutor, upperBounds, typeAttr)

                    // With no bounds left after substitution, this uses the same fallback as an
                    // already visited parameter.
                    if (computeUpperBounds.isNotEmpty()) {
                        // With intersectUpperBounds set, every bound is unwrapped and merged into
                        // one intersection type; for example, bounds A and B give A & B.
                        if (typeParameterUpperBoundEraser.b.intersectUpperBounds) {
                            val list = computeUpperBounds.toList()
                            val collectionSizeOrDefault = CollectionSizes.collectionSizeOrDefault(list, 10);

                            val arrayList = ArrayList<UnwrappedType>(collectionSizeOrDefault);
                            val listIterator = list.iterator()

                            while (listIterator.hasNext()) {
                                arrayList.add((listIterator.next() as KotlinType).unwrap());
                            }
                            type = intersectTypes(arrayList)

                        } else {
                            // Without intersection the bound list must have exactly one entry, and
                            // two or more throw IllegalArgumentException.
                            if (computeUpperBounds.size != 1) {
                                throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                            }
                            type = computeUpperBounds.single() as KotlinType;
                        }
                    } else {
                        type = typeParameterUpperBoundEraser.a(typeAttr)
                    }
                }
                return type;
            };
            6 ->{
                val typeRegistry: TypeRegistry = target as TypeRegistry
                // p1 is ignored, and the result is whatever getAndIncrement on the registry's b
                // returns.
                return typeRegistry.b.getAndIncrement();
            };
            else ->
            {
                // Any index outside 0 to 6, negatives included, ignores p1 and hands target back
                // as a KotlinType.
                val type: KotlinType = target as KotlinType

                return type;
            };
        };
    }
}
