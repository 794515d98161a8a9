package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 
 * Describe the total estimated mos
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UvMosInfo {
    /**
     * estimated total mos value of the whole media (session estimated)
     */
    @JsonProperty(value = "UvmosSession")
    private double uvmosSession;

    /**
     * intermediate estimated total mos of the whole media while playing (instant estimated)
     */
    @JsonProperty(value = "UvmosInstant")
    private double uvmosInstant;

    /**
     * estimated mos of quality part of the whole media (session estimated)
     */
    @JsonProperty(value = "QualitySession")
    private double qualitySession;

    /**
     * intermediate estimated mos of quality part of the whole media while playing (instant estimated)
     */
    @JsonProperty(value = "QualityInstant")
    private double qualityInstant;

    /**
     * estimated mos of view part of the whole media (session estimated)
     */
    @JsonProperty(value = "ViewSession")
    private double viewSession;

    /**
     * intermediate estimated mos of view part of the whole media while playing (instant estimated)
     */
    @JsonProperty(value = "ViewInstant")
    private double viewInstant;

    /**
     * estimated mos of interaction part of the whole media (session estimated)
     */
    @JsonProperty(value = "InteractionSession")
    private double interactionSession;

    /**
     * intermediate estimated mos of interaction part of the whole media while playing (instant estimated)
     */
    @JsonProperty(value = "InteractionInstant")
    private double interactionInstant;

    /**
     * These getters and setters only read and write fields; JSON keys come from the field
     * annotations, and the class ignores unknown keys when reading.
     */
    public double getInteractionInstant() {
        return interactionInstant;
    }

    public double getInteractionSession() {
        return interactionSession;
    }

    public double getQualityInstant() {
        return qualityInstant;
    }

    public double getQualitySession() {
        return qualitySession;
    }

    /**
     * The fields are primitive doubles, so a key missing from the JSON leaves 0.0, which looks the
     * same as a real score of zero.
     */
    public double getUvmosInstant() {
        return uvmosInstant;
    }

    public double getUvmosSession() {
        return uvmosSession;
    }

    public double getViewInstant() {
        return viewInstant;
    }

    public double getViewSession() {
        return viewSession;
    }

    public void setInteractionInstant(double interactionInstant) {
        this.interactionInstant = interactionInstant;
    }

    public void setInteractionSession(double interactionSession) {
        this.interactionSession = interactionSession;
    }

    public void setQualityInstant(double qualityInstant) {
        this.qualityInstant = qualityInstant;
    }

    public void setQualitySession(double qualitySession) {
        this.qualitySession = qualitySession;
    }

    /**
     * Setters store the value as given; no range check is made on any score, and NaN or negative
     * values pass through unchanged.
     */
    public void setUvmosInstant(double uvmosInstant) {
        this.uvmosInstant = uvmosInstant;
    }

    public void setUvmosSession(double uvmosSession) {
        this.uvmosSession = uvmosSession;
    }

    public void setViewInstant(double viewInstant) {
        this.viewInstant = viewInstant;
    }

    public void setViewSession(double viewSession) {
        this.viewSession = viewSession;
    }

}
