/*
 * Shows an informational block: an image, a title and a subtitle, stacked vertically and centered.
 * It is constrained to a fixed 140 dp width, so longer texts wrap instead of widening the block.
 * All three pieces come from resource ids, which must point to existing resources of the right
 * type.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun ControlInfoMolecule(
    imageRes: Int,
    titleRes: Int,
    subtitleRes: Int,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.width(140.dp)
    ) {
        // The image is limited to 44 dp in height. `ContentScale.Inside` only scales it down to
        // fit, never up.
        AtomImage(
            modifier = Modifier.height(44.dp),
            model = imageRes,
            scale = ContentScale.Inside
        )
        // `stringResource` resolves the id at composition time and fails if `titleRes` is not a
        // valid string resource. The same holds for `subtitleRes` below.
        AtomTextH4(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center,
        )
        // The subtitle sits 2 dp under the title and uses the tertiary text color, so it reads as
        // secondary to the title.
        AtomTextBody(
            text = stringResource(id = subtitleRes),
            color = PremierTheme.colors.colorTextTertiary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
