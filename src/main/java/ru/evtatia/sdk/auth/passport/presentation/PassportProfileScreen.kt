/*
 * Renders the passport profile screen as a Compose Scaffold with a back-only top bar and a notice
 * snackbar host. Its body switches on PassportProfileUiState between a centred spinner, a
 * scrollable profile form and a retry error view. Notices come in through a ReceiveChannel and are
 * shown through a NoticeService bound to the same SnackbarHostState that NoticeHost displays. The
 * form stacks the avatar, personal data, an optional password section and an optional social
 * account list built by merging linked accounts with available providers. Every user action leaves
 * through the callback parameters.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import java.util.Locale
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountListItem
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountResourceManager
import ru.evtatia.sdk.auth.ui.compose.FormSelectView
import ru.evtatia.sdk.auth.ui.compose.PaddingItemDivider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineSecondaryLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.tag.ItemImageTagView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun PassportProfileScreen(
    state: PassportProfileUiState,
    notices: ReceiveChannel<Notice>,
    availableSocialAccounts: List<OauthServiceProvider>?,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit,
    onChangePassword: () -> Unit,
    onBack: () -> Unit,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit,
    onRetry: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions; creating a new one on each pass
    // would lose a snackbar being shown and split it from the service below.
    val snackbarHostState = remember { SnackbarHostState() }
    // The service and NoticeHost share this snackbarHostState, so notices shown through the
    // service appear in the host placed in the Scaffold.
    val service = NoticeService.rememberNoticeService(snackbarHostState = snackbarHostState)

    // Each Notice taken from the channel is handed to the service, which shows it in the shared
    // snackbar host.
    notices.observe { notice ->
        notice.show(service)
    }

    // The empty top bar title leaves only the back action, and safeDrawingPadding keeps the whole
    // scaffold clear of system bars and cutouts.
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = { TopBarDefault(title = "", onClick = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, service) },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // One of the three bodies is drawn for each state; Content also needs the provider
            // list, which comes as a separate parameter rather than from the state.
            when (state) {
                is PassportProfileUiState.Progress -> {
                    ProgressState()
                }

                is PassportProfileUiState.Content -> {
                    ContentState(
                        state,
                        availableSocialAccounts,
                        onChangeEmail,
                        onChangePhone,
                        onChangeName,
                        onChangePassword,
                        onAccountClick
                    )
                }

                is PassportProfileUiState.Error -> {
                    // The failure text is shown as-is as the error title, and the button calls
                    // onRetry.
                    ErrorState(state.failure, onRetry)
                }
            }
        }
    }
}

@Composable
private fun ProgressState() {
    // fillMaxSize with Center alignment puts the spinner in the middle of the area below the top
    // bar.
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            strokeWidth = YooTheme.dimens.space2XS,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = YooTheme.dimens.spaceS)
                .size(YooTheme.dimens.space4XL),
            color = YooTheme.colors.theme.tint
        )
    }
}

/**
 * The merged social list is rebuilt on every recomposition of this function, since
 * updateSocialAccounts is called directly and not remembered.
 */
@Composable
private fun ContentState(
    content: PassportProfileUiState.Content,
    availableSocialAccounts: List<OauthServiceProvider>?,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit,
    onChangePassword: () -> Unit,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit
) {
    val account = content.account
    val socialAccountList = updateSocialAccounts(account.socialAccounts, availableSocialAccounts)
    // The outer Column scrolls vertically, so every section stays reachable on small screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            AvatarBlock(account.avatar.url)
            PersonalInfoBlock(account, onChangeEmail, onChangePhone, onChangeName)

            // When the password can't be changed, the whole security section, headline included,
            // is left out.
            if (account.password.modifiable) {
                SecurityBlock(onChangePassword)
            }
            // An empty merged list hides the social section together with its headline.
            if (socialAccountList.isNotEmpty()) {
                SocialAccountList(socialAccountList, onAccountClick)
            }
        }
    }
}

@Composable
private fun ErrorState(failure: String, onRetry: () -> Unit) {
    // The icon is taken from the two_fa module's R, while the button text uses this module's R.
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        image = painterResource(id = ru.evtatia.sdk.two_fa.R.drawable.ic_close_m),
        title = failure,
        buttonText = stringResource(id = R.string.auth_action_try_again),
        isButtonVisible = true,
        action = onRetry
    )
}

@Composable
private fun SocialAccountList(
    socialAccountList: List<SocialAccountListItem>,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit
) {
    // Uppercasing with Locale.ROOT makes the headline independent of the device locale's case
    // rules.
    HeadlineSecondaryLargeView(
        title = stringResource(id = R.string.auth_passport_profile_social_accounts_title)
            .uppercase(Locale.ROOT)
    )
    // Each row passes its provider and its linked flag to onAccountClick, so the caller knows
    // which provider was tapped and whether it is already linked.
    socialAccountList.forEachIndexed { index, item ->
        ItemImageTagView(
            title = stringResource(item.title),
            image = painterResource(item.icon),
            supportText = stringResource(item.tag),
            onClick = { onAccountClick(item.oauthService, item.oauthServiceLinked) }
        )
        // Dividers go only between rows. With three items, indexes 0 and 1 get one, and index 2,
        // the lastIndex, does not.
        if (index < socialAccountList.lastIndex) {
            PaddingItemDivider(startPadding = 0.dp, endPadding = 0.dp)
        }
    }
}

@Composable
private fun SecurityBlock(onChangePassword: () -> Unit) {
    HeadlineSecondaryLargeView(
        title = stringResource(id = R.string.auth_passport_profile_security)
            .uppercase(Locale.ROOT)
    )
    FormSelectView(
        label = stringResource(id = R.string.auth_passport_profile_password),
        selected = stringResource(id = R.string.auth_passport_profile_password_change),
        onClick = onChangePassword
    )
}

@Composable
private fun PersonalInfoBlock(
    account: UserAccount,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit
) {
    HeadlineSecondaryLargeView(
        title = stringResource(id = R.string.auth_passport_profile_personal_data)
            .uppercase(Locale.ROOT)
    )
    // A row appears if the field is editable or already has non-blank text, so a read-only empty
    // field is hidden. A null title falls back to the change prompt, but a blank non-null title is
    // shown blank. For example, an editable email with a null title shows the prompt and is
    // clickable. A read-only email with text shows that text in a disabled row.
    if (account.email.modifiable || !account.email.title.isNullOrBlank()) {
        FormSelectView(
            label = stringResource(id = R.string.auth_passport_profile_email),
            selected = account.email.title
                ?: stringResource(id = R.string.auth_passport_profile_email_change),
            onClick = onChangeEmail,
            enabled = account.email.modifiable
        )
    }

    // Phone follows the same show, fallback and enabled rules as email.
    if (account.phone.modifiable || !account.phone.title.isNullOrBlank()) {
        FormSelectView(
            label = stringResource(id = R.string.auth_passport_profile_phone),
            selected = account.phone.title
                ?: stringResource(id = R.string.auth_passport_profile_phone_change),
            onClick = onChangePhone,
            enabled = account.phone.modifiable
        )
    }

    // Display name follows the same show, fallback and enabled rules as email.
    if (account.displayName.modifiable || !account.displayName.title.isNullOrBlank()) {
        FormSelectView(
            label = stringResource(id = R.string.auth_passport_profile_name),
            selected = account.displayName.title
                ?: stringResource(id = R.string.auth_passport_profile_name_change),
            onClick = onChangeName,
            enabled = account.displayName.modifiable
        )
    }
}

/**
 * The ColumnScope receiver is what allows align(CenterHorizontally) inside the parent Column.
 */
@Composable
private fun ColumnScope.AvatarBlock(avatar: String) {
    SubcomposeAsyncImage(
        model = avatar,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(YooTheme.dimens.avatarLargeSize)
            .clip(CircleShape)
    ) {
        // Only the default loaded content is drawn, since no custom loading or error slot is
        // supplied.
        SubcomposeAsyncImageContent()
    }
}

/**
 * Delegates to SocialAccountResourceManager.createList and passes a null availableAccounts through
 * unchanged, so how null is handled is decided there.
 */
private fun updateSocialAccounts(
    accounts: List<SocialAccount>,
    availableAccounts: List<OauthServiceProvider>?
): List<SocialAccountListItem> =
    SocialAccountResourceManager.createList(accounts, availableAccounts)
