package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class Midrolls (
    @SerializedName("start_time")
    var startTime : Double?=0.0,
    @SerializedName("max_midrolls")
    var maxMidrolls : Int?=0,
    @SerializedName("freq_time")
    var freqTime : Double?=0.0,
    @SerializedName("freq_points")
    var freqPoints : Double?=0.0,
    @SerializedName("skip_adv")
    var skipAdv : Double?=0.0,
    var points : List<Double>? = null,
)
