package one.premier.ui.subscriptions.handheld;

public final class R {
}
