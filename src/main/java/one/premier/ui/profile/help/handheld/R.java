package one.premier.ui.profile.help.handheld;

public final class R {
}
