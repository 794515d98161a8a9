package one.premier.features.pincode;

public final class R {
}
