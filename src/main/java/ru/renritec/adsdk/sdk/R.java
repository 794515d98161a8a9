package ru.renritec.adsdk.sdk;

public final class R {
}
