/*
 * Packs many different Compose calls, plus one insets-animation frame handler, into a single
 * two-argument function object, and caseIndex picks which one runs. Each constructor stores three
 * untyped arguments, a Boolean and two Int values. invoke casts the arguments back to the types
 * its case needs, so a wrong type fails with a ClassCastException only when the function runs, not
 * when it is built. In the composable cases p1 must be the Composer and p2 is ignored. Case 11
 * instead reads p1 and p2 as the Float value and velocity and either drives or ends a
 * WindowInsetsAnimationController.
 */
package valvovia

import android.graphics.Insets
import android.view.WindowInsetsAnimationController

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily

import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlin.jvm.internal.Ref

import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupMolecule
import one.premier.features.catalog.businesslayer.ComplexFilterItem
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListItemMolecule
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.ListItemMode
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.shared.ui.compose.DownloadsTopBar
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogComplexFilterMolecule
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsAvatarListMolecule
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.organisms.modal.Modal
import one.premier.ui_mobile.organisms.modal.ModalProperties
import one.premier.ui_tv.molecules.badgelogo.BadgeLogo
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoProperties

import ru.allevex.composecomponents.component2.Component2
import ru.allevex.shared.component2.Component2Size
import ru.allevex.shared.component2.Component2Style
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewStyle
import ru.evtatia.sdk.guiCompose.views.form.FormReadOnly

/**
 * The primary constructor is private, so instances come only from the secondary constructors.
 * changed and changed2 usually hold Compose change-flag words. Case 5 stores a list index in
 * changed, and case 11 uses the two as the inclusive Int bounds of the animated value.
 */
class ComposeSceneLambda private constructor(
    val caseIndex: Int,
    val changed: Int,
    val changed2: Int,
    val flag: Boolean,
    val argument1: Any?,
    val argument2: Any?,
    val argument3: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes the case at 11 and stores connection, ref and controller as argument1, argument2 and
     * argument3, the order in which case 11 casts them back.
     */
    constructor(
        changed: Int,
        changed2: Int,
        connection: InsetsAnimationScrollConnection,
        ref: Ref.FloatRef,
        controller: WindowInsetsAnimationController,
        flag: Boolean,
    ) : this(11, changed, changed2, flag, connection, ref, controller)

    /**
     * This and the next two constructors differ only in where the Boolean sits among the
     * arguments, so a caller can pass flag at the position its own call uses. All three forward
     * the same fields unchanged.
     */
    constructor(
        argument1: Any?,
        argument2: Any?,
        argument3: Any?,
        flag: Boolean,
        changed: Int,
        changed2: Int,
        caseIndex: Int,
    ) : this(caseIndex, changed, changed2, flag, argument1, argument2, argument3)

    constructor(
        argument1: Any?,
        argument2: Any?,
        flag: Boolean,
        argument3: Any?,
        changed: Int,
        changed2: Int,
        caseIndex: Int,
    ) : this(caseIndex, changed, changed2, flag, argument1, argument2, argument3)

    constructor(
        argument1: Any?,
        flag: Boolean,
        argument2: Any?,
        argument3: Any?,
        changed: Int,
        changed2: Int,
        caseIndex: Int,
    ) : this(caseIndex, changed, changed2, flag, argument1, argument2, argument3)

    /**
     * Fixes the case at 5 and puts index into the changed slot. For example, index 3 with changed2
     * 0 later calls DownloadListItemMolecule with index 3 and flags updateChangedFlags(1).
     */
    constructor(
        state: DownloadItemUiState,
        index: Int,
        flag: Boolean,
        mode: ListItemMode,
        callbacks: DownloadsListViewCallbacks,
        changed2: Int,
    ) : this(5, index, changed2, flag, state, mode, callbacks)

    /**
     * Returns whatever the selected call returns. p1 is read as a Composer in every case except
     * 11.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
            return when (caseIndex) {
                0 -> {
                    // Sets the lowest bit of changed before passing it through updateChangedFlags,
                    // while changed2 passes through as it is. Every composable case does the same,
                    // except case 5, which applies it to changed2.
                    BadgeLogo(
                        this.argument1 as ImageVector,
                        this.argument2 as BadgeLogoProperties.Size,
                        this.argument3 as BadgeLogoProperties.State,
                        this.flag,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                1 -> {
                    // Same shape as case 0, but calls the BadgeLogo from the mobile package, which
                    // takes an ImageSource instead of an ImageVector.
                    one.premier.ui_mobile.molecules.badgelogo.BadgeLogo(
                        this.argument1 as ImageSource,
                        this.argument2 as one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.Size,
                        this.argument3 as one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.State,
                        this.flag,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                2 -> {
                    // argument3 is the content lambda, cast to a three-argument function.
                    BoxWithConstraints(
                        this.argument1 as Modifier,
                        this.argument2 as Alignment,
                        this.flag,
                        this.argument3 as Function3<Any, Any, Any, Any>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                3 -> {
                    // argument3 is cast to a no-argument Unit callback, and cases 7, 8 and 10 read
                    // it the same way.
                    CatalogComplexFilterMolecule(
                        this.argument1 as Modifier,
                        this.argument2 as ComplexFilterItem,
                        this.flag,
                        this.argument3 as Function0<Unit>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                4 -> {
                    // Here the Modifier is argument3, after style and size.
                    Component2(
                        this.argument1 as Component2Style,
                        this.argument2 as Component2Size,
                        this.flag,
                        this.argument3 as Modifier,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                5 -> {
                    // The index comes from changed and the flag word from changed2, the reverse of
                    // the other cases, matching the dedicated constructor.
                    DownloadListItemMolecule(
                        this.argument1 as DownloadItemUiState,
                        this.changed,
                        this.flag,
                        this.argument2 as ListItemMode,
                        this.argument3 as DownloadsListViewCallbacks,
                        p1 as Composer,
                        updateChangedFlags(this.changed2 or 1),
                    )
                }

                6 -> {
                    // A null title fails the String cast.
                    DownloadsTopBar(
                        this.argument1 as String,
                        this.flag,
                        this.argument2 as Function0<Unit>,
                        this.argument3 as Function2<Any?, Any?, Any?>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                7 -> {
                    Modal(
                        this.argument1 as ModalProperties.State,
                        this.argument2 as Modifier,
                        this.flag,
                        this.argument3 as Function0<Unit>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                8 -> {
                    ProfileKidsAvatarListMolecule(
                        this.argument1 as Modifier,
                        this.argument2 as Avatar,
                        this.flag,
                        this.argument3 as Function0<Unit>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                // argument1 is the receiver: Icon is called on the SegmentedButtonDefaults
                // instance stored there, with argument2 and argument3 as its two lambdas.
                9 -> {
                    (this.argument1 as SegmentedButtonDefaults).Icon(
                        this.flag,
                        this.argument2 as Function2<Any?, Any?, Any?>,
                        this.argument3 as Function2<Any?, Any?, Any?>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                10 -> {
                    showcasesBigPortraitCardGroupMolecule(
                        this.argument1 as Modifier,
                        this.argument2 as ResultsItemCardgroup,
                        this.flag,
                        this.argument3 as Function0<Unit>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                11 -> {
                    val connection = this@ComposeSceneLambda.argument1 as InsetsAnimationScrollConnection
                    val ref = this@ComposeSceneLambda.argument2 as Ref.FloatRef
                    val controller = this@ComposeSceneLambda.argument3 as WindowInsetsAnimationController
                    // p1 is the animated value and p2 the velocity, and both must arrive as Float.
                    val value = p1 as Float
                    val velocity = p2 as Float
                    // Inside the allowed range the insets follow the animated value, otherwise the animation is finished
                    if (value <= this@ComposeSceneLambda.changed2 && this@ComposeSceneLambda.changed <= value) {
                        // With changed 0 and changed2 300, a value of 150.6 stays in range and is
                        // rounded to 151 before adjustInsets, while 300.4 falls outside and ends
                        // the animation. The controller is re-read from the connection, so nothing
                        // is applied once it has been cleared.
                        val activeController = connection.animationController
                        if (activeController != null) {
                            val currentInsets: Insets = activeController.currentInsets
                            InsetsAnimationHelper.applyInsets(
                                activeController,
                                connection.motion.adjustInsets(currentInsets, Math.round(value))
                            )
                        }
                    } else {
                        // The last velocity is written into the shared FloatRef, so other holders
                        // of that ref can read it after the animation ends.
                        ref.element = velocity
                        // finish is called on the controller captured at construction, not on
                        // connection.animationController, and flag decides whether the insets end
                        // shown.
                        controller.finish(this@ComposeSceneLambda.flag)
                        // Later in-range frames see null here and skip applying insets.
                        connection.animationController = null
                        // A job held by the connection is cancelled with a
                        // WindowInsetsCancelledException; when none is held, nothing more happens.
                        val job = connection.adjectivalTypeAdjective
                        if (job != null) {
                            job.cancel(WindowInsetsCancelledException())
                        }
                    }
                    Unit
                }

                12 -> {
                    // Here flag is the second parameter and argument3 the content lambda.
                    YooTheme(
                        this.argument1 as Palette,
                        this.flag,
                        this.argument2 as FontFamily,
                        this.argument3 as Function2<Any?, Any?, Any?>,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                13 -> {
                    // argument1 must be a Painter, argument2 a BoxIconViewStyle and argument3 a
                    // Modifier.
                    ru.evtatia.sdk.guiCompose.views.box.a(
                        this.argument1 as Painter,
                        this.flag,
                        this.argument2 as BoxIconViewStyle,
                        this.argument3 as Modifier,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }

                else -> {
                    // Any caseIndex outside 0 to 13, negative or larger, ends here and passes two
                    // Strings, a Modifier and then flag.
                    FormReadOnly(
                        this.argument1 as String,
                        this.argument2 as String,
                        this.argument3 as Modifier,
                        this.flag,
                        p1 as Composer,
                        updateChangedFlags(this.changed or 1),
                        this.changed2,
                    )
                }
            }
    }
}
