package ru.renritec.adsdk.api;

public final class R {
}
