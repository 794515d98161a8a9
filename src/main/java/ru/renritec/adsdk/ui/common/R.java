package ru.renritec.adsdk.ui.common;

public final class R {
}
