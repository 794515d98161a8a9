/*
 * One Function2 class stands for many Koin definitions and a few other two-argument lambdas, with
 * the case picked by the id fixed at construction. For the definition cases p1 is the Koin Scope,
 * which supplies the Android context, properties and other registered instances. Cases 13 to 16
 * take other arguments instead: a SaverScope with a TextFieldValue, or a fold accumulator with a
 * coroutine context element. Passing argument types that do not match the id fails at the cast
 * with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.content.Context

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.save
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

import one.premier.base.composekit.presentationlayer.snackbar.SnackbarBusImpl
import one.premier.base.manager.snackbar.SnackbarManagerImpl
import one.premier.base.manager.toast.ToastManagerImpl
import one.premier.features.shop.provider.impl.TestBoxOfficeProviderImpl
import one.premier.features.shorts.businesslayer.player.ShortDataSourceFactory
import one.premier.features.shorts.businesslayer.player.media3.Media3CacheController
import one.premier.features.shorts.businesslayer.player.media3.Media3PlayerFactory
import one.premier.features.shorts.businesslayer.player.media3.Media3PlayerPool
import one.premier.features.shorts.businesslayer.player.media3.TestPlayerPool
import one.premier.features.shorts.businesslayer.usecases.GetMuteUseCase
import one.premier.features.shorts.businesslayer.usecases.GetShortsPagingDataUseCase
import one.premier.features.shorts.businesslayer.usecases.SetMuteUseCase
import one.premier.features.shorts.utils.getShortsCacheDir
import one.premier.features.splash.businesslayer.SplashManager
import one.premier.features.userreactions.businesslayer.provider.UserRatingProvider
import one.premier.features.userreactions.businesslayer.provider.UserReactionsProvider
import one.premier.features.userreactions.businesslayer.usecases.AddUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.DeleteUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserReactionsUseCase
import one.premier.features.userreactions.businesslayer.usecases.UpdateUserRateForShowUseCase
import one.premier.video.businesslayer.managers.ChannelManager
import one.premier.video.presentationlayer.contentcard.VideoErrorMessageMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

public class KoinDefinitionDispatcher2(public val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any id outside 0 to 28, negative ones included, falls through to ChannelManager.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
            when (id) {
                0 -> GetMuteUseCase()
                1 -> StandaloneDatabaseProvider((p1 as Scope).androidContext())
                2 -> {
                    val scope = p1 as Scope
                    // The evictor's limit is in bytes: 125829120 is 120 × 1024 × 1024, so 120 MiB.
                    // The cache needs the StandaloneDatabaseProvider from case 1 to be registered
                    // in the same scope.
                    SimpleCache(getShortsCacheDir(scope.androidContext()),
                            LeastRecentlyUsedCacheEvictor(125829120L),
                            scope.get<StandaloneDatabaseProvider>())
                }
                3 -> {
                    val scope = p1 as Scope
                    // Both lazies are resolved straight away by .value below. Because a Lazy keeps
                    // its value, the two reads of cache.value return one instance.
                    val dataSourceFactory = scope.inject<ShortDataSourceFactory>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
                    val cache = scope.inject<Cache>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
                    // That one cache backs both sides: reads go through a FileDataSource, writes
                    // go through a CacheDataSink with the default buffer size, and misses go to
                    // the shorts upstream factory.
                    CacheDataSource.Factory().setCache(cache.value)
                            .setUpstreamDataSourceFactory(dataSourceFactory.value)
                            .setCacheReadDataSourceFactory(FileDataSource.Factory())
                            .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache.value)
                                    .setBufferSize(CacheDataSink.DEFAULT_BUFFER_SIZE)).setFlags(2)
                }
                4 -> Media3CacheController()
                5 -> Media3PlayerFactory()
                // The scope property android_test_running picks the test pool over the Media3
                // pool.
                6 -> if ((p1 as Scope).getProperty<Boolean>("android_test_running")) TestPlayerPool()
                        else Media3PlayerPool()
                7 -> SetMuteUseCase()
                8 -> GetShortsPagingDataUseCase()
                // The snackbar manager is given the ResourceManager resolved from the scope.
                9 -> SnackbarManagerImpl((p1 as Scope).get<ResourceManager>())
                10 -> SnackbarBusImpl()
                11 -> SplashManager()
                12 -> TestBoxOfficeProviderImpl()
                13 -> {
                    // Saves a TextFieldValue as its annotated string and selection
                    val scope = p1 as SaverScope
                    val value = p2 as TextFieldValue
                    // The result list holds the saved string first and the selection second, so
                    // restoring must read them in that order.
                    arrayListOf(save(value.annotatedString, AnnotatedStringSaver, scope),
                            save(value.selection, TextRange.Saver, scope))
                }
                14 -> {
                    // Counts thread context elements, keeping the element itself when there is exactly one
                    val element = p2 as CoroutineContext.Element
                    if (element is ThreadContextElement<*>) {
                        // Folded from 0, the first thread element returns itself. The next one
                        // finds a non-Int accumulator, treats it as 1 and returns 2, and the one
                        // after returns 3. Elements that are not thread elements pass the
                        // accumulator through unchanged.
                        val count = p1 as? Int ?: 1
                        if (count == 0) element else count + 1
                    } else {
                        p1
                    }
                }
                15 -> {
                    // Finds the first thread context element
                    val found = p1 as ThreadContextElement<*>?
                    val element = p2 as CoroutineContext.Element
                    // Once an element has been found it is kept for the rest of the fold, so later
                    // elements are ignored.
                    found ?: element as? ThreadContextElement<*>
                }
                16 -> {
                    // Updates each thread context element and records its previous state
                    val state = p1 as ThreadState
                    val element = p2 as CoroutineContext.Element
                    if (element is ThreadContextElement<*>) {
                        val threadElement = element as ThreadContextElement<Any?>
                        // updateThreadContext installs the element on the current thread and
                        // returns its previous value. That value is appended to the state next to
                        // the element.
                        state.append(threadElement, threadElement.updateThreadContext(state.context))
                    }
                    // The same state object is returned, so each fold step adds to one shared
                    // record.
                    state
                }
                17 -> ToastManagerImpl((p1 as Scope).androidContext())
                18 -> UpdateUserRateForShowUseCase()
                19 -> GetUserRateForShowUseCase()
                20 -> GetUserReactionsUseCase()
                21 -> AddUserReactionUseCase()
                22 -> DeleteUserReactionUseCase()
                23 -> UserRatingProvider()
                24 -> UserReactionsProvider()
                // The Context here is resolved as a plain scope instance, not through
                // androidContext.
                25 -> VideoErrorMessageMapper((p1 as Scope).get<Context>())
                26 -> BookmarkManager()
                27 -> VideoManager()
                28 -> VideoProvider()
                else -> ChannelManager()
            }
}
