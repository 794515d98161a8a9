/*
 * Wraps a bound method reference as a one-argument function, with kind choosing which receiver
 * type and method it stands for. The secondary constructor fills in the reference's owner class,
 * name and JVM signature from kind. invoke then casts the stored receiver and the single argument
 * to the types that kind expects and calls the method. Most kinds return Unit, while a few hand
 * back the callee's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.widget.ViewAnimator
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.MutableLiveData
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScopeImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.base.common.IAction
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerStore
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.fragments.SearchFragmentCompose
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import one.premier.video.presentationlayer.series.SeriesComponent
import ru.evtatia.sdk.yoopinning.CertRepositoryImpl

/**
 * kind is fixed at construction and drives both the reference metadata and the dispatch in invoke.
 */
class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Owner, name and signature feed the reference's identity, which is used for equality and
     * naming; kinds without a listed entry take the openContent values.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        when (kind) {
            0 -> SearchFragmentCompose::class.java
            1 -> SearchListener::class.java
            3 -> BannerCommunicationPagerStore::class.java
            6 -> ShowcasesClickListener::class.java
            9 -> ContextMenuState2::class.java
            12 -> TvChannelCardFragmentCompose::class.java
            13 -> UniversalGalleryFragmentCompose::class.java
            15 -> WebSocketMessageParser::class.java
            16 -> ViewAnimator::class.java
            17 -> MutableLiveData::class.java
            18 -> MutableLiveData::class.java
            else -> SearchFragmentCompose::class.java
        },
        when (kind) {
            0 -> "openContent"
            1 -> "onShowcaseItemClicked"
            3 -> "handle"
            6 -> "onClick"
            9 -> "tryShowContextMenu"
            12 -> "navigateToContentDetails"
            13 -> "resultsItemCardgroupDotsClick"
            15 -> "invoke"
            16 -> "getChildAt"
            17 -> "setValue"
            18 -> "setValue"
            else -> "openContent"
        },
        when (kind) {
            0 -> "openContent(Lgpm/tnt_premier/objects/FilmInitData;)V"
            1 -> "onShowcaseItemClicked(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V"
            3 -> "handle(Lone/premier/base/common/IAction;)V"
            6 -> "onClick(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V"
            9 -> "tryShowContextMenu-k-4lQ0M(J)V"
            12 -> "navigateToContentDetails(Ljava/lang/String;)V"
            13 -> "resultsItemCardgroupDotsClick(Lgpm/tnt_premier/objects/feed/ResultsItemCardgroup;)V"
            15 -> "invoke(Ljava/lang/String;)Lone/premier/core/websocket/api/entity/WebSocketEvent;"
            16 -> "getChildAt(I)Landroid/view/View;"
            17 -> "setValue(Ljava/lang/Object;)V"
            18 -> "setValue(Ljava/lang/Object;)V"
            else -> "openContent(Lgpm/tnt_premier/objects/FilmInitData;)V"
        },
        0,
        kind
    )

    /**
     * Both casts are unchecked against kind, so a receiver or argument of the wrong type for the
     * stored kind fails with ClassCastException at call time.
     */
    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            0 -> {
                (this.receiver as SearchFragmentCompose).openContent(value as FilmInitData)
                Unit
            }
            1 -> {
                (this.receiver as SearchListener).onShowcaseItemClicked(value as ShowcaseItem)
                Unit
            }
            2 -> {
                (this.receiver as SeriesComponent).videosErrorHandlerCallback(value as ErrorAction)
                Unit
            }
            3 -> {
                (this.receiver as BannerCommunicationPagerStore).handle(value as IAction)
                Unit
            }
            4 -> {
                (this.receiver as ShowcasesClickListener).onInfoClick(value as ShowcaseItem)
                Unit
            }
            5 -> {
                (this.receiver as ShowcasesClickListener).onInfoClick(value as ShowcaseItem)
                Unit
            }
            6 -> {
                (this.receiver as ShowcasesClickListener).onClick(value as ShowcaseItem)
                Unit
            }
            7 -> {
                (this.receiver as ShowcasesClickListener).onClick(value as ShowcaseItem)
                Unit
            }
            8 -> {
                (this.receiver as TestScopeImpl).reportException(value as Throwable)
                Unit
            }
            9 -> {
                // Offset passed in its packed form
                val offset = (value as Offset).packedValue
                val state = this.receiver as ContextMenuState2
                // The dropdown provider is read from the composition locals at call time; if none
                // is present, the call does nothing.
                val provider: TextContextMenuProvider? = state.currentValueOf(LocalTextContextMenuDropdownProvider)
                if (provider != null) {
                    // The callback and coroutine get the same state and packed offset, so the menu
                    // opens where the request was made.
                    val callback = ContextMenuCallback(state, offset)
                    // The menu is shown asynchronously in the state's own coroutine scope, so
                    // invoke returns Unit before the menu appears.
                    state.coroutineScope.launch(
                        block = ShowContextMenuCoroutine(state, offset, provider, callback, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            10 -> {
                (this.receiver as TextContextMenuBuilderScope).addFilter(value as Function1<Any?, Boolean>)
                Unit
            }
            11 -> {
                // Unlike most kinds, the result of process is returned to the caller rather than
                // Unit.
                val keyEvent = value as KeyEvent
                (this.receiver as TextFieldKeyInput).process(keyEvent)
            }
            12 -> {
                (this.receiver as TvChannelCardFragmentCompose).navigateToContentDetails(value as String)
                Unit
            }
            13 -> {
                (this.receiver as UniversalGalleryFragmentCompose).resultsItemCardgroupDotsClick(value as ResultsItemCardgroup)
                Unit
            }
            14 -> {
                (this.receiver as ShowcasesClickListener).onClick(value as ShowcaseItem)
                Unit
            }
            // The parser's result is returned as this function's result.
            15 -> {
                (this.receiver as WebSocketMessageParser).invoke(value as String)
            }
            // Any Number is accepted and truncated to Int, so a value of 2L returns the child at
            // index 2.
            16 -> {
                (this.receiver as ViewAnimator).getChildAt((value as Number).toInt())
            }
            // Kinds 17 and 18 act alike: the value is set on the live data without a cast and Unit
            // is returned.
            17 -> {
                (this.receiver as MutableLiveData<Any?>).setValue(value)
                Unit
            }
            18 -> {
                (this.receiver as MutableLiveData<Any?>).setValue(value)
                Unit
            }
            // Kind 19 and every unlisted kind take this branch and return the result of
            // decryptCerts.
            19 -> {
                (this.receiver as CertRepositoryImpl).decryptCerts(value as String)
            }
            else -> {
                (this.receiver as CertRepositoryImpl).decryptCerts(value as String)
            }
        }
    }
}
