package com.brinetia.common.model.models.game

import com.brinetia.hex.JsonUtils
import org.json.JSONObject

/**
 * The campaign an offer belongs to ("camp" in an offer's JSON), with the flag its creator passes.
 */
class Campaign(json: JSONObject, val flag: Boolean) {

    /** The campaign id ("id"), "" when missing. */
    val campID: String = JsonUtils.optString(json, "id")
}
