package one.premier.preview;

public final class R {
}
