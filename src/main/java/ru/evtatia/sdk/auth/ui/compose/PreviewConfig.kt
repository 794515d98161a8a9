/*
 * Fixed sample data for Compose previews of the auth screens: two remote text configs, two SDK
 * configs built on them, account lists, a user profile, an application with scopes, and a color
 * palette. Each value is a read-only top-level val built once, when the file's class is
 * initialized. The branded Config points at the branded RemoteConfig and the default Config at the
 * default one, so a preview picks a whole set of texts by choosing one Config.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.model.AvatarInfo
import ru.evtatia.sdk.auth.api.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.api.account.model.EmailInfo
import ru.evtatia.sdk.auth.api.account.model.Language
import ru.evtatia.sdk.auth.api.account.model.LanguageInfo
import ru.evtatia.sdk.auth.api.account.model.PasswordInfo
import ru.evtatia.sdk.auth.api.account.model.PhoneInfo
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.ServiceType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

val remoteConfigWebbankir = RemoteConfig(
    authPageSubtitle = "Нажимая кнопку, я подтверждаю осведомлённость и согласие <a href=\"https://^1/legal\"> со всеми юридическими условиями DemoPay </a> и <a href=\"https://^1/page\\?id=522990\"> правилами использования сервиса «Электронный кошелёк DEMOCARD» </a>",
    enrollmentPageSubtitle = "Нажимая кнопку, я подтверждаю осведомлённость и согласие <a href=\"https://^1/legal\"> со всеми юридическими условиями DemoPay </a> и <a href=\"https://^1/page\\?id=522990\"> правилами использования сервиса «Электронный кошелёк DEMOCARD» </a>",
    otpPageSubtitle = "Введите код \nиз письма",
    otpProcessSubtitle = "Это необходимо, чтобы открыть кошелёк DemoPay и выпустить карту DEMOCARD — у них единый баланс",
    enrollmentOtpPageSubtitle = "Код из письма",
    enrollmentOtpProcessSubtitle = "Даю <a href=\"https://%s/page?id=524358\"> согласие на получение</a> рекламных писем и специальных предложений",
    enrollmentOtpChangeEmailTitle = "Другая почта",
    enrollmentPasswordPageHintText = "Для карты нужен кошелёк DemoPay",
    enrollmentPasswordPageSubtitle = "Чтобы получить карту DEMOCARD, войдите в свой кошелёк или создайте новый. У кошелька и карты будет единый баланс.",
    enrollmentPasswordProcessSubtitle = "Для привязанного кошелька будут действовать <a href=\"https://%s/page?id=522990\"> правила использования сервиса «Электронный кошелёк DEMOCARD» </a>",
    passwordPageSubtitle = "Введите пароль от\u00A0DemoPay",
    authOptionsPageTitle = "Карта DEMOCARD и\u00A0кошелёк DemoPay",
    legalInfo = """Немного юридической информации: <br><br> Для выпуска карты необходимо открыть кошелёк DemoPay или использовать существующий — он будет привязан к сервису «<a href="https://$baseHost/page?id=522990">Электронный кошелёк DEMOCARD</a>». Для этого вы даёте согласие на передачу данных между DEMOCARD и DemoPay — <a href="https://$baseHost/page?id=523600"> подробнее про данные </a> <br><br> Продолжая, вы соглашаетесь с условиями обработки персональных данных из <a href="https://$baseHost/page?id=527708"> Политики конфиденциальности </a>""",
    continueButtonTitle = "Дальше"
)
/**
 * Only the two subtitles are given, both empty; every other RemoteConfig field takes its
 * constructor default, so previews using this config see whatever those defaults are.
 */
val remoteConfigDefault = RemoteConfig(
    authPageSubtitle = "",
    enrollmentPageSubtitle = ""
)

/**
 * Enrollment-process config with the branded product and remote texts; the request, contact and
 * origin strings are blank, the API host is a plain placeholder word and the QR key pair list is
 * empty.
 */
val previewConfigWebbankir = Config(
    origin = Config.Origin.WALLET,
    requestId = "",
    processType = Config.ProcessType.ENROLLMENT,
    productName = Config.ProductType.WEBBANKIR,
    randomApiHost = "host",
    emailAddress = "",
    phoneNumber = "",
    yaPassportOrigin = "",
    remoteConfig = remoteConfigWebbankir,
    qrAuthKeyPair = emptyList()
)

/**
 * Matches previewConfigWebbankir except in three fields: the REGISTRATION process, the DEFAULT
 * product and remoteConfigDefault.
 */
val previewConfigDefault = Config(
    origin = Config.Origin.WALLET,
    requestId = "",
    processType = Config.ProcessType.REGISTRATION,
    productName = Config.ProductType.DEFAULT,
    randomApiHost = "host",
    emailAddress = "",
    phoneNumber = "",
    yaPassportOrigin = "",
    remoteConfig = remoteConfigDefault,
    qrAuthKeyPair = emptyList()
)

/**
 * Two accounts, uid1 and uid2, each with an avatar URL and a services list holding the same WALLET
 * entry twice, so each account carries two service logos from one image URL.
 */
val accounts = listOf(
    Account(
        internalId = "uid1",
        accountName = "test1@mail.example",
        avatarUrl = "https://random.imagecdn.app/200/200",
        progressAvatarUrl = null,
        services = listOf(
            Service(
                name = ServiceType.WALLET,
                title = "",
                logoUrl = "https://random.imagecdn.app/100/100"
            ),
            Service(
                name = ServiceType.WALLET,
                title = "",
                logoUrl = "https://random.imagecdn.app/100/100"
            )
        )
    ),
    Account(
        internalId = "uid2",
        accountName = "test2@mail.example",
        avatarUrl = "https://random.imagecdn.app/200/200",
        progressAvatarUrl = null,
        services = listOf(
            Service(
                name = ServiceType.WALLET,
                title = "",
                logoUrl = "https://random.imagecdn.app/100/100"
            ),
            Service(
                name = ServiceType.WALLET,
                title = "",
                logoUrl = "https://random.imagecdn.app/100/100"
            )
        )
    )
)

/**
 * Ten accounts, uid1 to uid10, with no services; only the first has an avatar URL and the other
 * nine pass null, so a preview covers a long list and both the set and null avatar cases.
 */
val accountsMax = listOf(
    Account(
        internalId = "uid1",
        accountName = "test1@mail.example",
        avatarUrl = "https://random.imagecdn.app/200/200",
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid2",
        accountName = "test2@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid3",
        accountName = "test3@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid4",
        accountName = "test4@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid5",
        accountName = "test5@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid6",
        accountName = "test6@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid7",
        accountName = "test7@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid8",
        accountName = "test8@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid9",
        accountName = "test9@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    ),
    Account(
        internalId = "uid10",
        accountName = "test10@mail.example",
        avatarUrl = null,
        progressAvatarUrl = null,
        services = emptyList()
    )
)

/**
 * Profile in which every isVisible flag is true; it lists one WALLET service with a title and
 * logo, and no controls.
 */
val userAccount = UserAccount(
    internalId = "uid",
    email = EmailInfo(title = "email title", isVisible = true),
    phone = PhoneInfo(title = "phone title", isVisible = true),
    displayName = DisplayNameInfo(title = "displayName title", isVisible = true),
    password = PasswordInfo(isVisible = true),
    avatar = AvatarInfo(avatarUrl = "https://random.imagecdn.app/200/200"),
    language = LanguageInfo(language = Language.RU, isVisible = true),
    services = listOf(
        Service(
            name = ServiceType.WALLET,
            title = "service title",
            logoUrl = "http://pay.example/logo"
        )
    ),
    controls = emptyList()
)

/**
 * Application with two scopes, id1 and id2, each holding two titles, which gives four title
 * strings in all.
 */
val applicationInfo = ApplicationInfo(
    title = "title1",
    scopes = listOf(
        Scope(
            name = "id1",
            titles = listOf("title11", "title12")
        ),
        Scope(
            name = "id2",
            titles = listOf("title21", "title22")
        )
    )
)

/**
 * Light colors start from YooColors.defaultColorsLight and replace only themeColors, while dark
 * colors stay the unmodified defaults. Each color is a 0xAARRGGBB value with FF alpha, so all are
 * opaque; action, grassOnLight, button.blue and icon.default share one value. ThemeColors is built
 * fresh, so any field not named here takes its constructor default rather than the default
 * palette's value.
 */
val webbankirPalette = Palette(
    previewColors = YooColors.defaultColorsLight.copy(
        themeColors = ThemeColors(
            action = Color(0xFFFED31A),
            actionOnHeroic = Color(0xFFF7F7F7),
            positive = Color(0xFFFFFFFF),
            grassOnLight = Color(0xFFFED31A),
            button = ButtonColors(
                blue = Color(0xFFFED31A),
                grayDark = Color(0xFF1D2431),
                grayDarkOnLight = Color(0xFF1D2431),
                link = Color(0xFF4D92E3)
            ),
            icon = IconColors(
                default = Color(0xFFFED31A),
                onTag = Color(0xFF4D92E3),
                onHeroic = Color(0xFF1D2431),
                otherOnHeroic = Color(0xFF1D2431)
            )
        )
    ),
    previewColorsDark = YooColors.defaultColorsDark
)
