/*
 * Wraps a single Compose call that takes a modifier and a string as a two-argument lambda. kind
 * chooses among the ad CTA button, the ad position and progress texts, the age labels, the
 * download device item, the large avatar and the form paragraph. The captured masks are replayed
 * with the Composer passed to invoke.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.tv.labels.AgeRestrictionLabelKt;
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContentKt;
import one.premier.handheld.presentationlayer.compose.molecules.labels.LabelsKt;

import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.composable.AdCtaButtonKt;
import ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.composable.AdPositionTextViewKt;
import ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.composable.AdProgressTextViewKt;
import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;
import ru.evtatia.sdk.guiCompose.views.form.FormParagraphKt;

public final class ModifierTextContent implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    /**
     * Both values are passed to the composable unchanged; no null check is made here.
     */
    public final Modifier modifier;
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * Takes the modifier before the string. The other constructor takes them in reverse order and
     * sets the same fields.
     */
    public ModifierTextContent(Modifier modifier, String str, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = str;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ModifierTextContent(String str, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = str;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument must be a Composer and the second a non-null Integer. The Integer is
        // unboxed and dropped, so a null second argument throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            // Kinds 0 and 1 make the same call, as do 2 and 3, and 4 and 5; each pair renders the
            // same composable.
            case 0:
                // Sets bit 0 of the captured changed mask and normalizes it with
                // updateChangedFlags. Every branch derives its mask this way, while defaults is
                // passed unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdCtaButtonKt.AdCtaButtonInternal(this.modifier, this.text, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdCtaButtonKt.AdCtaButtonInternal(this.modifier, this.text, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdPositionTextViewKt.AdPositionTextViewInternal(this.modifier, this.text, composer, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdPositionTextViewKt.AdPositionTextViewInternal(this.modifier, this.text, composer, updateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdProgressTextViewKt.AdProgressTextViewInternal(this.modifier, this.text, composer, updateChangedFlags5, this.defaults);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdProgressTextViewKt.AdProgressTextViewInternal(this.modifier, this.text, composer, updateChangedFlags6, this.defaults);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AgeRestrictionLabelKt.AgeRestrictionLabel(this.modifier, this.text, composer, updateChangedFlags7, this.defaults);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This target takes the string before the modifier, unlike cases 0 to 6.
                DownloadDeviceSettingsPageContentKt.ItemDownloadsDevice(this.text, this.modifier, composer, updateChangedFlags8, this.defaults);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LabelsKt.AgeLabelMolecule(this.modifier, this.text, composer, updateChangedFlags9, this.defaults);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Fully qualified because a different LabelsKt, from another package, is already
                // imported for case 8.
                one.premier.features.specialoffer.presentation.items.LabelsKt.CardAgeLabel(this.modifier, this.text, composer,
                        updateChangedFlags10, this.defaults);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // As in case 7, the string is passed before the modifier.
                AvatarsKt.AvatarLargeView(this.text, this.modifier, composer, updateChangedFlags11, this.defaults);
                return Unit.INSTANCE;
            // Catches 11 and every other value not listed, negatives included, so no kind is
            // rejected.
            default:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormParagraphKt.FormParagraph(this.text, this.modifier, composer, updateChangedFlags12, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
