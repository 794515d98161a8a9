/*
 * Maps an integer selector fixed at construction to one of many unrelated one-argument operations,
 * so one class can stand in wherever a single-argument function is expected. Several branches fill
 * a dependency-injection module with bean definitions. The others convert animation values, read
 * rows from database statements, rebuild a saved text-field value, read a video id from a media
 * item, or supply an image density scale. Every branch casts the argument to the type it needs, so
 * each caller must pair a selector value with the matching argument type. The registration
 * branches all follow one sequence: build a definition in the root scope, hand it to a singleton
 * or factory helper, and wrap the result together with the module.
 */
package valvovia

import android.content.Context
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.media3.common.MediaItem
import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.model.SystemIdInfoDao_Impl
import coil3.svg.SvgDecoder
import coil3.svg.internal.Utils_androidKt
import gpm.tnt_premier.TntPremierApplication
import gpm.tnt_premier.features.downloads.impl.di.UseCasesModuleKt
import gpm.tnt_premier.features.downloads.impl.domain.usecases.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.RenritecDownloadsMigrationUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AttachProfileToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AuthorizeUserIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAgeAndPinRestrictionsUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.PurchaseSubscriptionIfNeededUseCase
import kotlin.jvm.internal.Reflection
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.base.composekit.presentationlayer.snackbar.SnackbarModuleKt
import one.premier.base.manager.toast.ToastManager
import one.premier.base.manager.toast.ToastModuleKt
import one.premier.feature.sport.SportFeature
import one.premier.feature.sport.impl.data.network.SportApi
import one.premier.feature.sport.impl.data.network.converter.ChampionshipDtoToSportHeaderConverter
import one.premier.feature.sport.impl.data.network.converter.SportEventGameDtoToSportEventConverter
import one.premier.feature.sport.impl.data.network.converter.SportGroupDtoToSportHeaderConverter
import one.premier.feature.sport.impl.di.SportModuleKt
import one.premier.feature.sport.impl.di.SportEventConverterFactory
import one.premier.feature.sport.impl.di.SportGroupConverterFactory
import one.premier.feature.sport.impl.di.ChampionshipConverterFactory
import one.premier.feature.sport.impl.domain.repository.SportRepository
import one.premier.features.shop.provider.api.TestBoxOfficeProvider
import one.premier.features.specialoffer.SpecialOfferModuleKt
import one.premier.features.specialoffer.analytics.SpecialOfferEvents
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import one.premier.features.specialoffer.businesslayer.usecases.AcceptSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.DeclineSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetNewItemsUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetSpecialOfferUseCase
import one.premier.features.splash.SplashModuleKt
import one.premier.features.splash.businesslayer.SplashManager
import one.premier.features.tvchannels.TvChannelsModuleKt
import one.premier.features.tvchannels.busineslayer.ChannelUseCase
import one.premier.features.tvchannels.busineslayer.ChannelV2UseCase
import one.premier.features.tvchannels.presentationlayer.objects.ChannelToChannelItemConverter
import one.premier.features.userreactions.UserActionsModuleKt
import one.premier.features.userreactions.businesslayer.usecases.AddUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.DeleteUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserReactionsUseCase
import one.premier.features.userreactions.businesslayer.usecases.UpdateUserRateForShowUseCase
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry

// Runs one of several small lambdas, chosen by [type].
public class LambdaDispatcher5(public val type: Int) : Function1<Any?, Any?> {
    /**
     * Registration and type-check branches return Unit, and the other branches return a computed
     * value. Any selector outside 0..28, negative values included, falls through to the last
     * branch, which expects a DpOffset. A null or wrongly typed argument makes that branch's cast
     * throw.
     */
    override operator fun invoke(p1: Any?): Any? =
        when (type) {
            // Registers the snackbar bus as one shared instance in the root scope of the module
            // passed in, which is the module being filled.
            0 -> {
                val module = p1 as Module
                val snackbarModule = SnackbarModuleKt.snackbarModule
                // Passed as the definition argument of the BeanDefinition below, so the container
                // runs it when the bean is resolved.
                val d = KoinDefinitionDispatcher2(10)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // Singletons go through registerSingleInstance, and its return value is reused for
                // both the createdAtStart step and the KoinDefinition wrapper. The definition has
                // a null qualifier and no secondary types, so the bean is looked up by its class
                // alone.
                val w = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ISnackbarBus::class.java), null, d, kind, emptyList()),
                    module
                )
                // The singleton is queued for eager creation only when the module was declared
                // createdAtStart. Otherwise it is built on first request. Factory registrations
                // elsewhere in this class never take this step.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(w)
                }
                // The wrapper pairs the module with the registered instance holder and is then
                // dropped. Only the sport branch calls anything further on such a wrapper.
                KoinDefinition(module, w)
                Unit
            }

            // Only checks that the argument is a SnapshotIdSet and returns Unit. Any other type
            // throws ClassCastException.
            1 -> {
                p1 as SnapshotIdSet
                val emptyCallback = SnapshotKt.a
                Unit
            }

            // Only checks that the argument is a PlacementScope and returns Unit. Nothing is
            // placed here.
            2 -> {
                p1 as Placeable.PlacementScope
                Unit
            }

            // Registers the special-offer provider as one singleton, then five further types as
            // factories. Every resolution of a factory yields a fresh instance, while the provider
            // is shared.
            3 -> {
                val module = p1 as Module
                val specialOfferModule = SpecialOfferModuleKt.specialOfferModule
                val rz = FactoryDispatcher(12)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val w = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SpecialOfferProvider::class.java), null, rz, kind, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(w)
                }
                KoinDefinition(module, w)
                // Kind.Factory is stored once in kind2 and reused by all five factory definitions
                // in this branch.
                val fz = FactoryDispatcher(13)
                val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier
                val kind2 = Kind.Factory
                // Factories use createFactoryInstance and skip the createdAtStart check, because
                // eager creation is applied only to singleton registrations.
                val w2 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier2, Reflection.getOrCreateKotlinClass(GetSpecialOfferUseCase::class.java), null, fz, kind2, emptyList()),
                    module
                )
                KoinDefinition(module, w2)
                val fz2 = FactoryDispatcher(14)
                val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
                val w3 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier3, Reflection.getOrCreateKotlinClass(AcceptSpecialOfferUseCase::class.java), null, fz2, kind2, emptyList()),
                    module
                )
                KoinDefinition(module, w3)
                val fz3 = FactoryDispatcher(15)
                val rootScopeQualifier4 = ScopeRegistry.rootScopeQualifier
                val w4 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier4, Reflection.getOrCreateKotlinClass(DeclineSpecialOfferUseCase::class.java), null, fz3, kind2, emptyList()),
                    module
                )
                KoinDefinition(module, w4)
                val fz4 = FactoryDispatcher(16)
                val rootScopeQualifier5 = ScopeRegistry.rootScopeQualifier
                val w5 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier5, Reflection.getOrCreateKotlinClass(GetNewItemsUseCase::class.java), null, fz4, kind2, emptyList()),
                    module
                )
                KoinDefinition(module, w5)
                val fz5 = FactoryDispatcher(17)
                val rootScopeQualifier6 = ScopeRegistry.rootScopeQualifier
                val w6 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier6, Reflection.getOrCreateKotlinClass(SpecialOfferEvents::class.java), null, fz5, kind2, emptyList()),
                    module
                )
                KoinDefinition(module, w6)
                Unit
            }

            // Registers the splash manager as a factory, so each request builds a new instance and
            // nothing is created at module start.
            4 -> {
                val module2 = p1 as Module
                val splashModule = SplashModuleKt.splashModule
                val d = KoinDefinitionDispatcher2(11)
                val rootScopeQualifier7 = ScopeRegistry.rootScopeQualifier
                val kind3 = Kind.Factory
                val w7 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier7, Reflection.getOrCreateKotlinClass(SplashManager::class.java), null, d, kind3, emptyList()),
                    module2
                )
                KoinDefinition(module2, w7)
                Unit
            }

            // Mixes both kinds. The API and three converters are factories, and the repository and
            // the feature are singletons. The three converters get factory objects built right
            // here instead of numbered dispatchers.
            5 -> {
                val module3 = p1 as Module
                val sportModule = SportModuleKt.sportModule
                val rz2 = FactoryDispatcher(20)
                val rootScopeQualifier8 = ScopeRegistry.rootScopeQualifier
                val kind4 = Kind.Factory
                val w8 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier8, Reflection.getOrCreateKotlinClass(SportApi::class.java), null, rz2, kind4, emptyList()),
                    module3
                )
                KoinDefinition(module3, w8)
                val k = SportEventConverterFactory()
                val rootScopeQualifier9 = ScopeRegistry.rootScopeQualifier
                val w9 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier9, Reflection.getOrCreateKotlinClass(SportEventGameDtoToSportEventConverter::class.java), null, k, kind4, emptyList()),
                    module3
                )
                // onOptions(null) is called only on the three converter wrappers. The other
                // wrappers in this branch are discarded right after construction.
                KoinDefinition(module3, w9).onOptions(null)
                val r1 = FactoryDispatcher(21)
                val rootScopeQualifier10 = ScopeRegistry.rootScopeQualifier
                // The repository and the feature share kind5. Each is checked against
                // createdAtStart right after its own registration.
                val kind5 = Kind.Singleton
                val w10 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier10, Reflection.getOrCreateKotlinClass(SportRepository::class.java), null, r1, kind5, emptyList()),
                    module3
                )
                if (module3._createdAtStart) {
                    module3.prepareForCreationAtStart(w10)
                }
                KoinDefinition(module3, w10)
                val r12 = FactoryDispatcher(22)
                val rootScopeQualifier11 = ScopeRegistry.rootScopeQualifier
                val w11 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier11, Reflection.getOrCreateKotlinClass(SportFeature::class.java), null, r12, kind5, emptyList()),
                    module3
                )
                if (module3._createdAtStart) {
                    module3.prepareForCreationAtStart(w11)
                }
                KoinDefinition(module3, w11)
                val v = SportGroupConverterFactory()
                val rootScopeQualifier12 = ScopeRegistry.rootScopeQualifier
                val w12 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier12, Reflection.getOrCreateKotlinClass(SportGroupDtoToSportHeaderConverter::class.java), null, v, kind4, emptyList()),
                    module3
                )
                KoinDefinition(module3, w12).onOptions(null)
                val v2 = ChampionshipConverterFactory()
                val rootScopeQualifier13 = ScopeRegistry.rootScopeQualifier
                val w13 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier13, Reflection.getOrCreateKotlinClass(ChampionshipDtoToSportHeaderConverter::class.java), null, v2, kind4, emptyList()),
                    module3
                )
                KoinDefinition(module3, w13).onOptions(null)
                Unit
            }

            // Returns a fixed scale of 1.0f whatever the context. The next branch instead asks the
            // context for a device-dependent value.
            6 -> {
                val context = p1 as Context
                val companion = SvgDecoder.Companion
                1.0f
            }

            // Returns whatever getDensity reports for this context, so the result varies by
            // device, unlike the constant of the branch above.
            7 -> {
                val context2 = p1 as Context
                val companion = SvgDecoder.Companion
                Utils_androidKt.getDensity(context2)
            }

            // Reads each distinct work_spec_id from SystemIdInfo into a list of strings. An empty
            // table gives an empty list, and an id stored in several rows appears once because of
            // DISTINCT.
            8 -> {
                val sqLiteConnection = p1 as SQLiteConnection
                val companion = SystemIdInfoDao_Impl.Companion
                val sQLiteStatementPrepare = sqLiteConnection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                try {
                    val arrayList = ArrayList<String>()
                    // step returns true while a row is available, so the loop reads column 0 of
                    // each row in turn and stops at the end of the result.
                    while (sQLiteStatementPrepare.step()) {
                        arrayList.add(sQLiteStatementPrepare.getText(0))
                    }
                    arrayList
                } finally {
                    sQLiteStatementPrepare.close()
                }
            }

            // Registers the box-office provider as a singleton, eagerly queued only when the
            // module is createdAtStart.
            9 -> {
                val module4 = p1 as Module
                val d2 = KoinDefinitionDispatcher2(12)
                val rootScopeQualifier14 = ScopeRegistry.rootScopeQualifier
                val kind6 = Kind.Singleton
                val w14 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier14, Reflection.getOrCreateKotlinClass(TestBoxOfficeProvider::class.java), null, d2, kind6, emptyList()),
                    module4
                )
                if (module4._createdAtStart) {
                    module4.prepareForCreationAtStart(w14)
                }
                KoinDefinition(module4, w14)
                Unit
            }

            // Rebuilds a TextFieldValue from a list in which index 0 holds the saved annotated
            // text and index 1 holds the saved selection. A list with fewer than two elements
            // throws IndexOutOfBoundsException.
            10 -> {
                val companion = TextFieldValue.Companion
                val list = p1 as List<Any?>
                val savedText = list.get(0)
                val annotatedStringSaver = SaversKt.getAnnotatedStringSaver()
                // An element counts as absent when it is null, or when it is false and the saver
                // is not a NonNullValueClassSaver. Otherwise the saver restores it. For example, a
                // list [null, s] gives a null text, and the !! below then throws
                // NullPointerException, so both parts must be present.
                val annotatedString = if ((savedText == false && annotatedStringSaver !is NonNullValueClassSaver) || savedText == null) {
                    null
                } else {
                    annotatedStringSaver.restore(savedText)
                }
                annotatedString!!
                val savedSelection = list.get(1)
                // The selection is restored through the TextRange saver under the same absence
                // rule as the text, and it must also be non-null.
                val textRangeSaver = SaversKt.getSaver(TextRange.Companion)
                val textRange2 = if ((savedSelection == false && textRangeSaver !is NonNullValueClassSaver) || savedSelection == null) {
                    null
                } else {
                    textRangeSaver.restore(savedSelection)
                }
                textRange2!!
                // Only text and selection are passed, so the composition range takes the
                // TextFieldValue default of null.
                TextFieldValue(
                    annotatedString,
                    textRange2
                )
            }

            // Looks up the video id string in the media item's request-metadata extras. Missing
            // extras yield null, and Bundle.getString also yields null when the key is absent, so
            // callers receive a nullable String.
            11 -> {
                val mediaItem = p1 as MediaItem
                val companion = TntPremierApplication.Companion
                val mediaMetadata = mediaItem.requestMetadata.extras
                if (mediaMetadata != null) mediaMetadata.getString("VIDEO_ID_METADATA_KEY") else null
            }

            // Registers the toast manager as a singleton in the root scope, with the usual
            // createdAtStart check.
            12 -> {
                val module5 = p1 as Module
                val toastModule = ToastModuleKt.toastModule
                val d3 = KoinDefinitionDispatcher2(17)
                val rootScopeQualifier15 = ScopeRegistry.rootScopeQualifier
                val kind7 = Kind.Singleton
                val w15 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier15, Reflection.getOrCreateKotlinClass(ToastManager::class.java), null, d3, kind7, emptyList()),
                    module5
                )
                if (module5._createdAtStart) {
                    module5.prepareForCreationAtStart(w15)
                }
                KoinDefinition(module5, w15)
                Unit
            }

            // Advances the statement by one row and returns the Boolean from step: true when a row
            // is now available, false when the result is exhausted.
            13 -> {
                val sQLiteStatement = p1 as SQLiteStatement
                sQLiteStatement.step()
            }

            // Tells the seekable transition state that its total duration has changed, then
            // returns Unit. Any other argument type throws ClassCastException.
            14 -> {
                val state = p1 as SeekableTransitionState<*>
                val debugDurationScale = TransitionKt.AnimationDebugDurationScale
                state.onTotalDurationChanged()
                Unit
            }

            // Collects column 0 of every remaining row into a set of Int. Repeated values collapse
            // into one entry, and a result with no rows gives an empty set.
            15 -> {
                val companion = TriggerBasedInvalidationTracker.Companion
                val sQLiteStatement2 = p1 as SQLiteStatement
                val setBuilder: MutableSet<Int> = SetFactory.createSetBuilder()
                while (sQLiteStatement2.step()) {
                    // toInt keeps the low 32 bits of the Long. For example, 5L stays 5, while
                    // 4294967301L (2^32 + 5) also becomes 5 and merges with it in the set.
                    setBuilder.add(sQLiteStatement2.getLong(0).toInt())
                }
                // build runs only after the loop ends, so every row has been read into the builder
                // before the set is produced.
                SetFactory.build(setBuilder)
            }

            // Registers three tv-channel types as factories with no createdAtStart step. All three
            // share kind8.
            16 -> {
                val module6 = p1 as Module
                val tvChannelsModule = TvChannelsModuleKt.tvChannelsModule
                val w2 = DefinitionDispatcher4(5)
                val rootScopeQualifier16 = ScopeRegistry.rootScopeQualifier
                val kind8 = Kind.Factory
                val w16 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier16, Reflection.getOrCreateKotlinClass(ChannelUseCase::class.java), null, w2, kind8, emptyList()),
                    module6
                )
                KoinDefinition(module6, w16)
                val w3 = DefinitionDispatcher4(6)
                val rootScopeQualifier17 = ScopeRegistry.rootScopeQualifier
                val w17 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier17, Reflection.getOrCreateKotlinClass(ChannelV2UseCase::class.java), null, w3, kind8, emptyList()),
                    module6
                )
                KoinDefinition(module6, w17)
                val w4 = DefinitionDispatcher4(7)
                val rootScopeQualifier18 = ScopeRegistry.rootScopeQualifier
                val w18 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier18, Reflection.getOrCreateKotlinClass(ChannelToChannelItemConverter::class.java), null, w4, kind8, emptyList()),
                    module6
                )
                KoinDefinition(module6, w18)
                Unit
            }

            // This branch and the next three only check that the argument is a Throwable and
            // return Unit. Nothing is logged or rethrown, and a non-Throwable argument throws
            // ClassCastException.
            17 -> {
                p1 as Throwable
                Unit
            }

            18 -> {
                p1 as Throwable
                Unit
            }

            19 -> {
                p1 as Throwable
                Unit
            }

            20 -> {
                p1 as Throwable
                Unit
            }

            // Registers seven download use cases. Each is a singleton sharing kind9, and each is
            // followed by its own createdAtStart check.
            21 -> {
                val module7 = p1 as Module
                val useCasesModule = UseCasesModuleKt.useCasesModule
                // The dispatcher numbers here run consecutively from 15 to 21, one per use case,
                // in the same order as the registrations below.
                val w18 = DefinitionDispatcher4(15)
                val rootScopeQualifier19 = ScopeRegistry.rootScopeQualifier
                val kind9 = Kind.Singleton
                val w19 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier19, Reflection.getOrCreateKotlinClass(RenritecDownloadsMigrationUseCase::class.java), null, w18, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w19)
                }
                KoinDefinition(module7, w19)
                val w42 = DefinitionDispatcher4(16)
                val rootScopeQualifier20 = ScopeRegistry.rootScopeQualifier
                val w20 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier20, Reflection.getOrCreateKotlinClass(FreeStorageSpaceForDownloadUseCase::class.java), null, w42, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w20)
                }
                KoinDefinition(module7, w20)
                val w43 = DefinitionDispatcher4(17)
                val rootScopeQualifier21 = ScopeRegistry.rootScopeQualifier
                val w21 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier21, Reflection.getOrCreateKotlinClass(AttachProfileToAlreadyDownloadedContentUseCase::class.java), null, w43, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w21)
                }
                KoinDefinition(module7, w21)
                val w44 = DefinitionDispatcher4(18)
                val rootScopeQualifier22 = ScopeRegistry.rootScopeQualifier
                val w22 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier22, Reflection.getOrCreateKotlinClass(AuthorizeUserIfNeededUseCase::class.java), null, w44, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w22)
                }
                KoinDefinition(module7, w22)
                val w45 = DefinitionDispatcher4(19)
                val rootScopeQualifier23 = ScopeRegistry.rootScopeQualifier
                val w23 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier23, Reflection.getOrCreateKotlinClass(CheckAgeAndPinRestrictionsUseCase::class.java), null, w45, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w23)
                }
                KoinDefinition(module7, w23)
                val w46 = DefinitionDispatcher4(20)
                val rootScopeQualifier24 = ScopeRegistry.rootScopeQualifier
                val w24 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier24, Reflection.getOrCreateKotlinClass(CheckAllowDownloadOnMobileDataUseCase::class.java), null, w46, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w24)
                }
                KoinDefinition(module7, w24)
                val w47 = DefinitionDispatcher4(21)
                val rootScopeQualifier25 = ScopeRegistry.rootScopeQualifier
                val w25 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier25, Reflection.getOrCreateKotlinClass(PurchaseSubscriptionIfNeededUseCase::class.java), null, w47, kind9, emptyList()),
                    module7
                )
                if (module7._createdAtStart) {
                    module7.prepareForCreationAtStart(w25)
                }
                KoinDefinition(module7, w25)
                Unit
            }

            // Registers five user-reaction use cases as factories, then the rating and reactions
            // providers as singletons. Only the two singletons get the createdAtStart check.
            22 -> {
                val module8 = p1 as Module
                val userActionsModule = UserActionsModuleKt.userActionsModule
                val d4 = KoinDefinitionDispatcher2(18)
                val rootScopeQualifier26 = ScopeRegistry.rootScopeQualifier
                val kind10 = Kind.Factory
                val w26 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier26, Reflection.getOrCreateKotlinClass(UpdateUserRateForShowUseCase::class.java), null, d4, kind10, emptyList()),
                    module8
                )
                KoinDefinition(module8, w26)
                val d5 = KoinDefinitionDispatcher2(19)
                val rootScopeQualifier27 = ScopeRegistry.rootScopeQualifier
                val w27 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier27, Reflection.getOrCreateKotlinClass(GetUserRateForShowUseCase::class.java), null, d5, kind10, emptyList()),
                    module8
                )
                KoinDefinition(module8, w27)
                val d6 = KoinDefinitionDispatcher2(20)
                val rootScopeQualifier28 = ScopeRegistry.rootScopeQualifier
                val w28 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier28, Reflection.getOrCreateKotlinClass(GetUserReactionsUseCase::class.java), null, d6, kind10, emptyList()),
                    module8
                )
                KoinDefinition(module8, w28)
                val d7 = KoinDefinitionDispatcher2(21)
                val rootScopeQualifier29 = ScopeRegistry.rootScopeQualifier
                val w29 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier29, Reflection.getOrCreateKotlinClass(AddUserReactionUseCase::class.java), null, d7, kind10, emptyList()),
                    module8
                )
                KoinDefinition(module8, w29)
                val d8 = KoinDefinitionDispatcher2(22)
                val rootScopeQualifier30 = ScopeRegistry.rootScopeQualifier
                val w30 = ComposeGroupHelper.createFactoryInstance(
                    BeanDefinition(rootScopeQualifier30, Reflection.getOrCreateKotlinClass(DeleteUserReactionUseCase::class.java), null, d8, kind10, emptyList()),
                    module8
                )
                KoinDefinition(module8, w30)
                val d9 = KoinDefinitionDispatcher2(23)
                val rootScopeQualifier31 = ScopeRegistry.rootScopeQualifier
                val kind11 = Kind.Singleton
                val w31 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier31, Reflection.getOrCreateKotlinClass(IUserRatingProvider::class.java), null, d9, kind11, emptyList()),
                    module8
                )
                if (module8._createdAtStart) {
                    module8.prepareForCreationAtStart(w31)
                }
                KoinDefinition(module8, w31)
                val d10 = KoinDefinitionDispatcher2(24)
                val rootScopeQualifier32 = ScopeRegistry.rootScopeQualifier
                val w32 = InspectorStringBuilder.registerSingleInstance(
                    BeanDefinition(rootScopeQualifier32, Reflection.getOrCreateKotlinClass(IUserReactionsProvider::class.java), null, d10, kind11, emptyList()),
                    module8
                )
                if (module8._createdAtStart) {
                    module8.prepareForCreationAtStart(w32)
                }
                KoinDefinition(module8, w32)
                Unit
            }

            // Like branch 2, only checks for a PlacementScope and returns Unit.
            23 -> {
                p1 as Placeable.PlacementScope
                Unit
            }

            // Wraps a Float in a one-dimensional animation vector without changing it, so 0.5f
            // becomes a vector holding 0.5f.
            24 -> {
                val floatValue = p1 as Float
                val converter = VectorConvertersKt.a
                AnimationVector1D(floatValue)
            }

            // Converts an Int through toFloat, which is exact only up to 2^24. For example,
            // 16777217 becomes 16777216f.
            25 -> {
                val intValue = p1 as Int
                val converter = VectorConvertersKt.a
                AnimationVector1D(intValue.toFloat())
            }

            // Turns a vector back into an Int with toInt, which truncates toward zero. For
            // example, 2.9f gives 2, -2.9f gives -2, NaN gives 0, and values beyond the Int range
            // clamp to Int.MAX_VALUE or Int.MIN_VALUE.
            26 -> {
                val vector = p1 as AnimationVector1D
                val converter = VectorConvertersKt.a
                vector.value.toInt()
            }

            // Stores the raw dp number, so 16.dp becomes a vector holding 16f.
            27 -> {
                val dp = p1 as Dp
                val converter = VectorConvertersKt.a
                AnimationVector1D(dp.value)
            }

            // Reverses the branch above: the vector's single value becomes a Dp, so a Dp
            // round-trips unchanged.
            28 -> {
                val vector = p1 as AnimationVector1D
                val converter = VectorConvertersKt.a
                Dp(vector.value)
            }

            else -> {
                // Reached by any selector outside 0..28. The x and y dp values of the offset
                // become the two vector components, so DpOffset(4.dp, 8.dp) gives (4f, 8f).
                val offset = p1 as DpOffset
                val converter = VectorConvertersKt.a
                AnimationVector2D(offset.x.value, offset.y.value)
            }
        }
}
