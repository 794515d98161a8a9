/*
 * Describes the "content unavailable" screens as fixed sets of drawable and string resources plus
 * up to two labelled callbacks. Each subclass picks its own image, texts and button labels, and
 * wraps the caller's lambdas in Action. Subscription and Auth fill only the primary action, while
 * Profile fills both.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import gpm.tnt_premier.R

/**
 * A null image means no picture is given, and a null action means no button. Message and
 * description have no defaults, so every subclass must supply them.
 */
sealed class AttentionType(
    /** Изображение */
    @DrawableRes val image: Int? = null,
    /** Основной текст сообщения */
    @StringRes val message: Int,
    /** Описание */
    @StringRes val description: Int,
    /** * Первое действие */
    val primaryAction: Action? = null,
    /** Второе действие */
    val secondaryAction: Action? = null
) {

    /**
     * Pairs a button label resource with the lambda run when that button is used.
     */
    class Action(@StringRes val title: Int, val action: () -> Unit)

    class Subscription(primaryAction: () -> Unit) : AttentionType(
        image = gpm.tnt_premier.uikit.R.drawable.ic_warning,
        message = R.string.text_subscription_content_unavailable_title,     // видео недоступно - нет подписки
        description = R.string.text_subscription_content_unavailable_description,
        primaryAction = AttentionType.Action(R.string.text_subscription_content_unavailable_action, primaryAction),
    )

    /**
     * The action label comes from the video feature module's R class, not from the app's own R.
     */
    class Auth(primaryAction: () -> Unit) : AttentionType(
        image = R.drawable.ic_restrict_auth,
        message = R.string.text_auth_content_unavailable_title,    // видео недоступно - нет авторизации
        description = R.string.text_auth_content_unavailable_description,
        primaryAction = AttentionType.Action(gpm.tnt_premier.features.video.R.string.video_details_player_error_auth_action, primaryAction),
    )

    /**
     * This is the only case with a second action, and that action is labelled with the exit
     * string.
     */
    class Profile(
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit
    ) : AttentionType(
        image = gpm.tnt_premier.uikit.R.drawable.ic_warning,
        message = R.string.text_profile_content_unavailable_title, // видео недоступно - нет доступа к профилю
        description = R.string.text_profile_content_unavailable_description,
        primaryAction = AttentionType.Action(gpm.tnt_premier.features.video.R.string.caption_content_change_profile, primaryAction),
        secondaryAction = AttentionType.Action(R.string.exit_title, secondaryAction),
    )

}
