package ru.renritec.player.ui.loading.nokeepcontentstub

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.renritec.player.core.PlaybackProvider

/**
 * Заглушка, перекрывающая содержимое плеера, если возвращается пустое состояние, а также во все остальные моменты загрузки.
 * Убирается с экрана, когда в [player] начинает воспроизведение первый кадр.
 */
@Composable
fun NoKeepContentOnPlayerResetStub(
    modifier: Modifier = Modifier,
    player: PlaybackProvider,
    backgroundColor: Color = Color.Black,
) {
    // The initializer runs only when no model of this type exists in the current
    // ViewModelStoreOwner, so a different player passed later is ignored while that model lives.
    val model = viewModel<NoKeepContentOnPlayerResetStubViewModel>(
        initializer = {
            NoKeepContentOnPlayerResetStubViewModel(player)
        }
    )
    val showStub by model.isStubVisible.collectAsState()
    // An opaque full-size background covers the player content; nothing is drawn when hidden.
    if (showStub) {
        Spacer(modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
        )
    }
}

/**
 * Анимированная заглушка, перекрывающая содержимое плеера, если возвращается пустое состояние, а также во все остальные моменты загрузки.
 * Убирается с экрана, когда в [player] начинает воспроизведение первый кадр.
 * Обрабатывает анимацию появления/исчезновения заглушки.
 */
@Composable
fun AnimatedNoKeepContentOnPlayerResetStub(
    modifier: Modifier = Modifier,
    player: PlaybackProvider,
    backgroundColor: Color = Color.Black,
    exit: ExitTransition = fadeOut(),
    enter: EnterTransition = fadeIn(),
) {
    // Same type and default key as the plain stub, so both composables under one owner share one
    // model instance.
    val model = viewModel<NoKeepContentOnPlayerResetStubViewModel>(
        initializer = {
            NoKeepContentOnPlayerResetStubViewModel(player)
        }
    )
    val showStub by model.isStubVisible.collectAsState()
    // The caller's modifier goes on AnimatedVisibility and the Spacer gets a fresh Modifier, so it
    // is not applied twice; the transitions run on every showStub change.
    AnimatedVisibility(
        visible = showStub,
        exit = exit,
        enter = enter,
        content = { Spacer(modifier = Modifier.fillMaxSize().background(backgroundColor)) },
        modifier = modifier.fillMaxSize()
    )
}
