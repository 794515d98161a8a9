package one.premier.ui.sport.group.shared;

public final class R {
}
