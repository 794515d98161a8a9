package ru.renritec.player.ui.timebar.preview.renritec;

public final class R {
}
