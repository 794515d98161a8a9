/*
 * Shows the About feature's content within help navigation; the content's callback pops the
 * injected help router.
 */
package one.premier.ui.profile.help.handheld.impl.ui.about

import androidx.compose.runtime.Composable

import one.premier.shared.nav3router.Router
import one.premier.ui.about.handheld.AboutScreenHandheldUiFeature
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey

import org.koin.compose.koinInject

@Composable
internal fun AboutRoot(
    feature: AboutScreenHandheldUiFeature = koinInject(),
    router: Router<HelpNavKey> = koinInject(),
) = feature.Content {
    router.pop()
}
