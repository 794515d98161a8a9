package one.premier.base.manager.toast;

public final class R {
}
