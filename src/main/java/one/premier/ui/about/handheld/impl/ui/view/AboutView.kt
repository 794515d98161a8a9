package one.premier.ui.about.handheld.impl.ui.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import gpm.tnt_premier.handheld.presentationlayer.components.common.CollapsingToolbarComponent
import one.premier.composeatomic.theme.PremierTheme
import one.premier.shared.common.resources.asString
import one.premier.shared.common.resources.toTextResource
import one.premier.ui.about.handheld.impl.R
import one.premier.ui.about.handheld.impl.ui.view.organism.AppInfoOrganism
import one.premier.ui.about.handheld.impl.ui.view.organism.PremierButtonCompose
import one.premier.ui.about.handheld.impl.ui.view.organism.SettingsItemLabel

@Composable
internal fun AboutView(
    viewState: AboutViewState,
    viewEffects: Flow<AboutViewEffect>,
    callbacks: AboutViewCallbacks,
) {

    // Read during composition so that the effect handler, which runs later in a coroutine, has a
    // Context to pass to handleCopyToClipboard.
    val context: Context = LocalContext.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so collection starts once when AboutView enters composition and does not
    // restart if viewEffects, context or lifecycleOwner change. It goes through the lifecycle
    // owner's scope rather than this effect's own coroutine scope.
    LaunchedEffect(Unit) {
        // A when over a sealed interface must be exhaustive, so each new AboutViewEffect subtype
        // needs its own branch here.
        lifecycleOwner.lifecycleScope.collectFlowEffects(flow = viewEffects) { effect ->
            when (effect) {
                is AboutViewEffect.CopyToClipboard -> effect.handleCopyToClipboard(context)
            }
        }
    }
    // Box children stack in declaration order, so BottomLayout, declared after the toolbar, is
    // drawn on top of it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        CollapsingToolbarComponent(
            title = viewState.title.asString(),
            onBackClick = callbacks.onBackPressed
        ) {
            AppInfoOrganism(
                modifier = Modifier,
                pageItems = viewState.items
            )
        }
        // Called inside the Box because BottomLayout is a BoxScope extension that aligns itself to
        // BottomCenter.
        BottomLayout(
            viewState.copyrightText,
            callbacks.onClickCopy,
        )
    }
}

@Composable
fun BoxScope.BottomLayout(
    copyrightText: String,
    onClickCopy: () -> Unit,
) {
    val theme = PremierTheme
    Column(
        modifier = Modifier.align(Alignment.BottomCenter)
            .padding(
                horizontal = theme.dimensions.toolbar.padding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clicking only invokes onClickCopy; nothing is copied inside this composable.
        PremierButtonCompose(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.about_screen_copy_info),
            minHeight = dimensionResource(R.dimen.premier_button_min_height),
            onClick = onClickCopy,
        )
        SettingsItemLabel(
            copyrightText.toTextResource(),
            Modifier.wrapContentSize(),
            0.dp,
            style = theme.typography.textSettingsItemDark,
        )
    }
}

@Preview
@Composable
fun AboutScreenViewPreview() {
    // Remembered so the preview keeps one channel across recompositions; nothing is ever sent, so
    // no effect reaches the handler, and onBackPressed stays at its no-op default.
    val channel = remember { Channel<AboutViewEffect>() }
    AboutView(
        viewState = AboutViewState(
            title = "О приложении".toTextResource(),
            items = listOf(
                AppInfoItemViewState("Версия".toTextResource(), "2.115.0, сборка 201548".toTextResource(), AboutPageItemStyle.Title),
                AppInfoItemViewState("Версия ОС".toTextResource(), "Android 14".toTextResource()),
                AppInfoItemViewState("Пользователь".toTextResource(), "user123".toTextResource()),
                AppInfoItemViewState("Pass.Media ID".toTextResource(), "pass123".toTextResource()),
                AppInfoItemViewState("Профиль".toTextResource(), "Профиль, ID123".toTextResource()),
                AppInfoItemViewState("Устройство".toTextResource(), "Google sdk_gphone64_arm64, fc644f92c7f19dc5b653b183203ec05e".toTextResource()),
                AppInfoItemViewState("Label".toTextResource(), "dev debug".toTextResource()),
                AppInfoItemViewState("Root-права".toTextResource(), "false".toTextResource()),
                AppInfoItemViewState("IP-адрес".toTextResource(), "10.1.201.140".toTextResource()),
            ),
            copyrightText = "Copyright 2025 © EXAMPLE.\nВсе права защищены."
        ),
        viewEffects = channel.receiveAsFlow(),
        callbacks = AboutViewCallbacks(
            onClickCopy = {},
        )
    )
}
