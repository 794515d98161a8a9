/*
 * Packs several unrelated roles into one class. Each constructor sets kind and fills the untyped
 * slots primary, secondary and tertiary, and each method casts those slots back to the types its
 * constructor stored. The TvisSDK constructor serves the ad callbacks, the TwoFaModule constructor
 * serves the two-factor getters, the ExtendedFloatingActionButton constructor serves the size
 * getters, the State constructor serves matchesState, and the artwork constructors serve the
 * companion functions. Only equals, hashCode and toString check kind, so calling another method on
 * the wrong kind fails with a ClassCastException or NullPointerException.
 */
package valvovia

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.Choreographer
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.media3.common.MediaMetadata
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.runner.notification.RunNotifier
import org.mockito.plugins.MockitoLogger
import org.mockito.quality.Strictness
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.interfaces.VastProcessingListener
import ru.valvoro.tvis.models.Ad
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.di.TwoFaActivityComponent
import ru.evtatia.sdk.two_fa.di.TwoFaModule
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvideAuthenticatorRepositoryFactory
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvideEmailConfirmInteractorFactory
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvideEntryPointInteractorFactory
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvideHttpClientFactory
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvidePhoneCallInteractorFactory
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvideSmsConfirmInteractorFactory
import ru.evtatia.sdk.two_fa.di.TwoFaModule_ProvideTwoFaApiFactory
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

class ProviderHolder : VastProcessingListener, TwoFaActivityComponent, AdComponent {
    /**
     * Launches in the TvisSDK scope held in tertiary on Dispatchers.Main and forwards the error to
     * the listener in primary.
     */
    public override fun onAdError(error: Throwable) {
        (tertiary as TvisSDK).launch(Dispatchers.Main) {
            (primary as TvisEventsListener).onAdError(error)
        }
    }

    public override fun startPlayingAd(line: Ad.InLine, fileUrl: String?, errorUrl: String?) {
        val me = tertiary as TvisSDK

        // Stores errorUrl in the SDK's l so endPlayingAd can pass the same URL. The listener also
        // receives errorUrl, and line and fileUrl are not used.
        me.l = errorUrl

        me.launch(Dispatchers.Main) {
            (primary as TvisEventsListener).startPlayingAd(errorUrl)
        }
    }

    public override fun endPlayingAd(line: Ad.InLine, fileUrl: String?) {
        val me = tertiary as TvisSDK

        // Read into a local before l is cleared below, because the launched block may run after
        // the clearing and would otherwise see null.
        val url = me.l

        me.launch(Dispatchers.Main) {
            (primary as TvisEventsListener).endPlayingAd(url)
        }
        me.l = null
    }

    /**
     * Wrapper resolution and empty wrappers are not reported. Only errors and the start and end of
     * play reach the listener.
     */
    public override fun gotWrapperAd(wrapper: Ad.Wrapper, fileUrl: String?) {}

    public override fun gotNoBannerWhileUnwrap(wrapper: Ad.Wrapper, errorUrl: String?) {}

    /**
     * Unwrap and play failures take the same onAdError path as onAdError itself, and errorUrl is
     * dropped.
     */
    public override fun gotErrorWhileUnwrap(wrapper: Ad.Wrapper, error: Throwable, errorUrl: String?) {
        (tertiary as TvisSDK).launch(Dispatchers.Main) {
            (primary as TvisEventsListener).onAdError(error)
        }
    }

    public override fun gotErrorWhilePlay(error: Throwable) {
        (tertiary as TvisSDK).launch(Dispatchers.Main) {
            (primary as TvisEventsListener).onAdError(error)
        }
    }

    /**
     * The TvisSDK constructor leaves secondary null, so this calls back only when an
     * AdTimePointLambda was assigned to secondary afterwards.
     */
    public override fun endProcessingAd(line: Ad.InLine, fileUrl: String?) {
        (secondary as AdTimePointLambda?)?.invoke(line)
    }

    /**
     * Sets only kind. All three slots stay null until assigned.
     */
    public constructor(tag: Int) {
        this.kind = tag
    }

    /**
     * Artwork loader for raw bytes. secondary stays null, so matchesArtworkUri is false for it.
     */
    public constructor(data: ByteArray, future: ListenableFuture<*>) {
        this.kind = 2
        this.primary = data
        secondary = null
        this.tertiary = future
    }

    /**
     * Artwork loader for a Uri. primary stays null, so matchesArtworkBytes is false for it.
     */
    public constructor(id: Uri, errorThrowable: ListenableFuture<*>) {
        this.kind = 2
        primary = null
        this.secondary = id
        this.tertiary = errorThrowable
    }

    /**
     * Takes both artworkData and artworkUri from the metadata, and either may be null.
     */
    public constructor(id: MediaMetadata, errorThrowable: ListenableFuture<*>) {
        this.kind = 2
        this.primary = id.artworkData
        this.secondary = id.artworkUri
        this.tertiary = errorThrowable
    }

    /**
     * checkNotNull throws on a null declaration or name. ImmutableList.copyOf rejects null
     * elements and copies bounds, so later writes to the array do not show through.
     */
    public constructor(declaration: GenericDeclaration, name: String, bounds: Array<Type>) {
        this.kind = 0
        ReflectTypes.checkNoPrimitives("bound for type variable", bounds)
        primary = Preconditions.checkNotNull(declaration)
        this.secondary = Preconditions.checkNotNull(name)
        this.tertiary = ImmutableList.copyOf(bounds)
    }

    public constructor(declaration: Method, method: Method, methodInModel: Method) {
        this.kind = 7
        this.primary = declaration
        this.secondary = method
        this.tertiary = methodInModel
    }

    constructor(logger: MockitoLogger, strictness: Strictness) {
        this.kind = 6
        this.primary = logger
        this.tertiary = strictness
    }

    constructor(notifier: RunNotifier, first: List<*>, second: List<*>) {
        this.kind = 8
        this.tertiary = second
        this.kind = 8
        this.secondary = notifier
        this.primary = first
    }

    /**
     * Slot order matters: createAuthenticatorRepository reads the module from primary, the Config
     * from secondary and the Context from tertiary.
     */
    constructor(e: TwoFaModule, context: Context, e1: Config) {
        this.kind = 11
        this.primary = e
        this.secondary = e1
        this.tertiary = context
    }

    /**
     * primary is the listener that receives ad events and tertiary is the scope they are launched
     * in. secondary stays null.
     */
    constructor(sequence: TvisSDK, pair: TvisEventsListener) {
        this.kind = 9
        this.tertiary = sequence
        this.primary = pair
    }

    /**
     * tertiary snapshots the state's value now, and matchesState later compares against it. parent
     * is another holder of this kind, or null to end the chain.
     */
    constructor(state: State<*>, parent: ProviderHolder?) {
        this.kind = 10
        this.primary = state
        this.secondary = parent
        this.tertiary = state.getValue()
    }

    /**
     * Choreographer.getInstance returns the calling thread's choreographer, and that thread must
     * have a Looper.
     */
    constructor(c: CurrentTimeProvider) {
        this.kind = 1
        this.kind = 1
        this.primary = c
        this.secondary = Choreographer.getInstance()
        this.tertiary = FrameCallback(this)
    }

    /**
     * Feeds getWidth, getHeight, the padding getters and getLayoutParams.
     */
    constructor(container: ExtendedFloatingActionButton, fontSize: RefinedTypeResult, meta: MeasuredView) {
        this.kind = 5
        this.tertiary = container
        this.primary = fontSize
        this.secondary = meta
    }

    /**
     * originalWidth picks the source. MATCH_PARENT (-1) takes the width from the
     * RefinedTypeResult, WRAP_CONTENT (-2) or 0 takes the measured view's width, and any other
     * value, such as 120, is returned as is.
     */
    override fun getWidth(): Int =
        when ((tertiary as ExtendedFloatingActionButton).originalWidth) {
            ViewGroup.LayoutParams.MATCH_PARENT -> (primary as RefinedTypeResult).getWidth()
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0,
            -> (secondary as MeasuredView).width
            else -> (tertiary as ExtendedFloatingActionButton).originalWidth
        }

    /**
     * Makes the same choice as getWidth, but the WRAP_CONTENT and zero cases read measuredHeight
     * from the view inside the MeasuredView.
     */
    override fun getHeight(): Int =
        when ((tertiary as ExtendedFloatingActionButton).originalHeight) {
            ViewGroup.LayoutParams.MATCH_PARENT -> (primary as RefinedTypeResult).getHeight()
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0,
            -> (secondary as MeasuredView).view.measuredHeight
            else -> (tertiary as ExtendedFloatingActionButton).originalHeight
        }

    override fun getPaddingStart(): Int = (tertiary as ExtendedFloatingActionButton).extendedPaddingStart

    override fun getPaddingEnd(): Int = (tertiary as ExtendedFloatingActionButton).extendedPaddingEnd

    /**
     * Turns 0 into WRAP_CONTENT and keeps every other value, MATCH_PARENT included. For example,
     * originalWidth 0 and originalHeight -1 give LayoutParams(WRAP_CONTENT, MATCH_PARENT).
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val width = when ((tertiary as ExtendedFloatingActionButton).originalWidth) {
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0,
            -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> (tertiary as ExtendedFloatingActionButton).originalWidth
        }
        val height = when ((tertiary as ExtendedFloatingActionButton).originalHeight) {
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0,
            -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> (tertiary as ExtendedFloatingActionButton).originalHeight
        }
        return ViewGroup.LayoutParams(
            width,
            height,
        )
    }
    /**
     * Requires tertiary to hold a Typeface, otherwise the cast throws.
     */
    public fun getTypeface(): Typeface = tertiary as Typeface

    /**
     * Returns true once the state's current value is a different instance from the one captured at
     * construction, even if it is equal, or once any holder up the parent chain reports the same.
     * A null parent ends the chain with false.
     */
    public fun matchesState(): Boolean =
        (primary as State<*>).value !== tertiary ||
                (secondary as ProviderHolder?)?.matchesState() == true

    /**
     * Builds the HTTP client from the module, the Context, the Config and the module's
     * authorization interceptor. It wraps that client in the API and the API in the repository.
     * Every call repeats the whole chain, and nothing is kept in this object.
     */
    fun createAuthenticatorRepository(): AuthenticatorRepository {
        val twoFaModule = (primary as TwoFaModule)
        val config = (secondary as Config)

        return TwoFaModule_ProvideAuthenticatorRepositoryFactory.provideAuthenticatorRepository(
            twoFaModule,
            TwoFaModule_ProvideTwoFaApiFactory.provideTwoFaApi(
                twoFaModule,
                config,
                TwoFaModule_ProvideHttpClientFactory.provideHttpClient(
                    twoFaModule,
                    tertiary as Context,
                    config,
                    twoFaModule.provideAuthorizationInterceptor(config),
                ),
            ),
        )
    }

    /**
     * Each interactor getter calls createAuthenticatorRepository itself, so each getter runs its
     * own repository chain.
     */
    override fun getEmailConfirmInteractor(): EmailConfirmInteractor = TwoFaModule_ProvideEmailConfirmInteractorFactory.provideEmailConfirmInteractor(
        primary as TwoFaModule,
        createAuthenticatorRepository(),
    )

    override fun getEntryPointInteractor(): EntryPointInteractor = TwoFaModule_ProvideEntryPointInteractorFactory.provideEntryPointInteractor(
        primary as TwoFaModule,
        createAuthenticatorRepository(),
    )

    override fun getPhoneCallInteractor(): PhoneCallInteractor = TwoFaModule_ProvidePhoneCallInteractorFactory.providePhoneCallInteractor(
        primary as TwoFaModule,
        createAuthenticatorRepository(),
    )

    override fun getSmsConfirmInteractor(): SmsConfirmInteractor = TwoFaModule_ProvideSmsConfirmInteractorFactory.provideSmsConfirmInteractor(
        primary as TwoFaModule,
        createAuthenticatorRepository(),
    )

    /**
     * Selects the role. Only equals, hashCode and toString switch on it, and the other methods
     * just cast the slots. All four are public vars, so reassigning them changes what every later
     * cast sees.
     */
    var kind: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    override fun equals(obj: Any?): Boolean {
        // Kinds other than 0 fall back to Any.equals, which is identity.
        when (kind) {
            0 -> {
                val declaration = (primary as GenericDeclaration)
                val name = (secondary as String)

                // When nativeTypeVariableOnly is set, an object is equal only if it is a proxy
                // whose ReflectiveProxyHandler target has the same name, declaration and bounds
                // list. Otherwise any TypeVariable with the same name and generic declaration is
                // equal, whatever its bounds.
                return if (TypeVariableFlags.nativeTypeVariableOnly) {
                    obj != null &&
                            Proxy.isProxyClass(obj.javaClass) &&
                            Proxy.getInvocationHandler(obj) is ReflectiveProxyHandler &&
                            ((Proxy.getInvocationHandler(obj) as ReflectiveProxyHandler).target.let {
                                name == it.secondary && declaration == it.primary && (tertiary as ImmutableList<*>) == it.tertiary
                            })
                } else {
                    obj is TypeVariable<*> &&
                            (name == obj.name) && (declaration == obj.genericDeclaration)
                }
            }
            else -> return super.equals(obj)
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            // Uses only declaration and name, which both equals branches compare, so equal objects
            // get equal hashes. Other kinds use the identity hash.
            0 -> return (primary as GenericDeclaration).hashCode() xor (secondary as String).hashCode()
            else -> return super.hashCode()
        }
    }

    override fun toString(): String {
        when (kind) {
            // A kind-0 holder prints as the bare variable name, such as T.
            0 -> return secondary as String
            else -> return super.toString()
        }
    }
    companion object {
        /**
         * Throws NullPointerException through checkNotNull when tertiary is null.
         */
        fun getFuture(artworkLoader: ProviderHolder): ListenableFuture<*> {
            return Preconditions.checkNotNull(artworkLoader.tertiary as ListenableFuture<*>?)
        }

        fun matchesArtworkBytes(artworkLoader: ProviderHolder, artworkData: ByteArray): Boolean {
            // Compares by content, so an equal copy of the bytes matches. A holder without stored
            // bytes never matches.
            val previousData = artworkLoader.primary as ByteArray?
            return previousData != null && artworkData.contentEquals(previousData)
        }

        fun matchesArtworkUri(artworkLoader: ProviderHolder, artworkUri: Uri): Boolean {
            // Uses Uri equality. A holder without a stored Uri never matches.
            val previousArtworkUri = artworkLoader.secondary as Uri?
            return previousArtworkUri != null && previousArtworkUri == artworkUri
        }

        /**
         * Returns true if the [artworkLoader] already contains the data of [metadata].
         *
         * @param artworkLoader The artwork loader.
         * @param metadata The metadata of the image.
         * @return Whether the already loaded image has been loaded from the same [MediaMetadata].
         */
        fun matchesMetadata(artworkLoader: ProviderHolder, metadata: MediaMetadata): Boolean {
            // Check an artwork data and an artwork Uri.
            val artworkUri = metadata.artworkUri
            val artworkData = metadata.artworkData
            // Either field is enough to match. Take a holder built from bytes B with no Uri:
            // metadata with some Uri and bytes equal to B fails the Uri test but passes the byte
            // test, giving true. Metadata with neither field gives false.
            return (artworkUri != null && matchesArtworkUri(artworkLoader, artworkUri)) ||
                    (artworkData != null && matchesArtworkBytes(artworkLoader, artworkData))
        }
    }
}
