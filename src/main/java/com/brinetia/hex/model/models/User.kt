/*
 * Describes a user read from JSON by Gson, with a default for every field, and derives progress
 * toward a unit cap.
 */
package com.brinetia.hex.model.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("uid") val userId: String = "",
    @SerializedName("credits") val units: Int = 0,
    @SerializedName("maxUnits") val maxUnits: Int = 400,
    @SerializedName("timePlayed") val timePlayed: Long = 0,
    @SerializedName("milestone") val milestone: Int = 0,
    @SerializedName("installLink") val installLink: String = "",
    @SerializedName("country") val country: String = "",
) {
    /**
     * Fraction of the cap reached, so 100 units of 400 gives 0.25; it goes above 1 once units pass
     * the cap.
     */
    val progress
        get() = units.toFloat() / maxUnits

    fun hasReachedMaxUnits(): Boolean {
        return units >= maxUnits
    }

    /**
     * True only when milestone equals the position of Milestone1 in MilestoneIndex.
     */
    fun isFirstMilestone(): Boolean {
        return milestone == MilestoneIndex.Milestone1.ordinal
    }
}
