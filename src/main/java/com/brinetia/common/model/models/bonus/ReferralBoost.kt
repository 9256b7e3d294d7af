/*
 * Referral event offer parsed from JSON, whose start and end timestamps are compared with
 * System.currentTimeMillis to report validity and remaining time.
 */
package com.brinetia.common.model.models.bonus

import com.brinetia.hex.JsonUtils

import org.json.JSONObject

data class ReferralBoost(
    var eventId: String,
    var start: Long,
    var end: Long,
    var sortValue: Float,
    var inviterPayout: Int,
    var inviteePayout: Int,
    var inviteType: String,
    var inviteValue: Int) : SpecialOfferData
{

    // Missing start or end default to 0L; the invite type and value come from the inviteEventType
    // and inviteEventValue keys.
    constructor(jsonData: JSONObject) : this(
        JsonUtils.optString(jsonData, "eventId"),
        JsonUtils.optLongOr(jsonData, "start", 0L),
        JsonUtils.optLongOr(jsonData,"end", 0L),
        JsonUtils.optDouble( "sortValue", jsonData).toFloat(),
        JsonUtils.optInt("inviterPayout", jsonData),
        JsonUtils.optInt("inviteePayout", jsonData),
        JsonUtils.optString(jsonData, "inviteEventType"),
        JsonUtils.optInt("inviteEventValue", jsonData)
    )

    override fun duration(): Long {
        return this.end - this.start
    }

    override fun timeRemaining(): Long {
        val currentTime = System.currentTimeMillis()
        // Negative once end has passed.
        return this.end - currentTime
    }

    override fun isValid(): Boolean {
        val currentTime =System.currentTimeMillis()
        // Both bounds are inclusive, so the offer is valid from start through end.
        return currentTime <= this.end && this.start <= currentTime
    }
}
