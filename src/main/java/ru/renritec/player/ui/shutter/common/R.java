package ru.renritec.player.ui.shutter.common;

public final class R {
}
