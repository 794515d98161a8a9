package ru.renritec.player.ui.timebar.preview.common;

public final class R {
}
