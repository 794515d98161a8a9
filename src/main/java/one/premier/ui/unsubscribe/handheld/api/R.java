package one.premier.ui.unsubscribe.handheld.api;

public final class R {
}
