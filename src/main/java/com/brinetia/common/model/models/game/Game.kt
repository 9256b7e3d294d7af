/*
 * Models one game entry built from a JSON object. The init block reads each short key through
 * JsonUtils into public mutable fields, derives flags such as converted, unitsDropped and
 * badgesUnlocked from those reads, and builds a nested Campaign when one is present. The other
 * methods work on these fields after construction: they pick image fallbacks, clamp unlock
 * countdowns against the current clock, check store URLs against packageName and pack identifiers
 * into a Bundle. Several derived fields read values assigned earlier in init, so the order of the
 * assignments there matters.
 */
package com.brinetia.common.model.models.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brinetia.hex.JsonUtils
import com.brinetia.hex.ScreenCallback
import com.brinetia.hex.TextUtils
import java.util.TimeZone
import org.json.JSONObject

open class Game(json: JSONObject? = null) : ScreenCallback {
    companion object {
        const val SHORT_TITLE_LENGTH = 22
        /**
         * Levels of badgesStatus. Init only compares them with greater-than, so status 2 or 3
         * marks badges as unlocked, while 0 or 1 does not.
         */
        const val BADGES_CREATED        = 1
        const val BADGES_UNLOCKED       = 2
        const val BADGES_ACKNOWLEDGED   = 3
    }
    var packageName: String
    var title: String
    var desc: String
    var rating: Double = 0.0
    var ratingCount: Int = 0
    var coolRank: Double = 0.0
    var mlRank: Double = 0.0

    var offerId: String
    var networkId: String
    var converted: Boolean = false

    var category: String
    var categoryEnglish: String
    var revenue: Double = 0.0
    var isNewArrival: Boolean = false

    var did: String
    var imgURL: String
    var mixHigh: String
    var detailsHigh: String
    var loadImg: String
    var portraitImg: String
    var largePortraitImg: String
    var fullImg: String
    var videoURL: String
    var appLink: String

    var economyVersion: Int = 0
    var gameLevel: Int = 0
    var gxp: Int = 0
    var gxpForLevel: Int = 0
    var unitsRewardedAtLevelUp: Int = 0
    var maxGameLevel: Int = 0
    var fpts: Long = 0
    var lpl: Long = 0
    var unitMultiplier: Double = 0.0
    var pxpMultiplier: Double = 0.0
    var appURL: String
    var impressionUrl: String
    var frontEnd: Boolean = false
    var isDiscover = false

    var isSearchResult: Boolean = false
    var selected: Boolean = false

    var isSecretDiscover: Boolean = false

    var imgList: List<String>

    var latestMessage: Long = 0
    var userLastSaw: Long = 0
    var minChatLevel: Int = 0

    var comingSoonUnlock: Long = 0
    var pinUrl: String
    var pinUrlWide: String

    var unitsDropped: Boolean = false
    var badgesStatus: Int = 0
    var badgesUnlocked: Boolean = false

    var numBadges: Int = 0
    var numCompleted: Int = 0
    var badgeUpdated: String
    var achievementsEnabled: Boolean = false

    var unlockTime: Long = 0

    var timezone: Int = 0

    var isLoyalty: Boolean = false

    var unitsForLevel: Int = 0
    var pxpForLevel: Int = 0
    var totalUnitsAvailable: Int = 0
    var gameTimeForLevel: Long = 0
    var gameTime: Long = 0

    var isNew: Boolean = false

    /**
     * Builds a market-scheme view intent for packageName. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    fun createPlayStoreIntent(): Intent {
        return Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageName"))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
    }

    fun getChoppedTitle(): String = TextUtils.trimTitle(title)

    fun getShortTitle(): String = TextUtils.truncateText(title, 1)

    /**
     * Falls back to mixHigh when fullImg is empty, so a caller gets an empty string only if both
     * are empty.
     */
    fun getFullNetflixImage(): String {
        return if (fullImg.isNotEmpty()) fullImg else mixHigh
    }

    fun getDisplayGameLevel(): Int {
        return gameLevel
    }

    fun getGameValue(): Long {
        return gxp.toLong()
    }

    fun getGameValueForLevel(): Long {
        return gxpForLevel.toLong()
    }

    /**
     * Clamps the result at zero. An unlock 5000 ms in the future returns 5000, and one already
     * past returns 0 instead of a negative value.
     */
    fun getTimeUntilDelayedGameUnlocked(): Long {
        val timeUntil = comingSoonUnlock - System.currentTimeMillis()
        return if (timeUntil < 0) 0 else timeUntil
    }

    /**
     * Same clamp as above on unlockTime. Init sets unlockTime only when "kp" is 1, so otherwise it
     * stays 0 and this returns 0.
     */
    fun getTimeUntilGXPUnlocked(): Long {
        val timeUntil = unlockTime - System.currentTimeMillis()
        return if (timeUntil < 0) 0 else timeUntil
    }

    /**
     * Open so subclasses can extend the bundle. All values are stored as strings under fixed keys.
     */
    open fun getGameBundle(): Bundle {
        val gameBundle = Bundle()
        gameBundle.putString("OFFER_ID", offerId)
        gameBundle.putString("TITLE", title)
        gameBundle.putString("PID", packageName)
        gameBundle.putString("NETWORK_ID", networkId)
        // String concatenation turns the Boolean into "true" or "false".
        gameBundle.putString("IS_DW", "" + isDiscover)
        // Writes "NONE" when init parsed no campaign or the campaign has no campID.
        gameBundle.putString("CAMPAIGN", (campaign?.campID) ?: "NONE")
        return gameBundle
    }

    /**
     * Tries the large portrait only when asked, then the normal portrait, then imgURL, skipping
     * any empty entry at each step.
     */
    fun getPortraitImage(useLargeImage: Boolean): String {
        return if (useLargeImage && largePortraitImg.isNotEmpty()) {
            largePortraitImg
        } else if (portraitImg.isNotEmpty()) {
            portraitImg
        } else {
            imgURL
        }
    }

    /**
     * A non-null url without "play.google.com" or "market" returns false. One that has either but
     * lacks "id=" returns true. Otherwise the result is a substring check for packageName. A null
     * url fails both equality tests against false, falls through to the last branch, and the elvis
     * makes it false.
     */
    fun isURLCorrect(url: String?): Boolean {
        return if (url?.contains("play.google.com") == false
        && url?.contains("market") == false) {
            false
        } else {
            if (url?.contains("id=") == false) {
                true
            } else url?.contains(packageName) ?: false
        }
    }

    fun nextGameLevel(): String {
        return (gameLevel + 1).toString()
    }

    /**
     * Takes Longs but stores Ints, so values above Int.MAX_VALUE keep only their low 32 bits.
     */
    fun setGameValues(gxp: Long, gxpForLevel: Long) {
        this.gxp = gxp.toInt()
        this.gxpForLevel = gxpForLevel.toInt()
    }

    var campaignId: String? = null

    var isInstall: Boolean = false

    @JvmField
    var campaign: Campaign? = null

    /**
     * Fixed answer to the ScreenCallback contract: a game entry is never a loader.
     */
    override fun isLoader(): Boolean {
        return false
    }

    /* Score read from "list_points_orig"; stays -1.0 when missing or outside
     * the interval [0.0001, 1]. */
    var blackPantherScore: Double = -1.0

    /**
     * Main constructor to create objects from json by using the JsonUtils.
     */
    init {
        this.packageName        = JsonUtils.optString(json, "pid")
        this.title              = JsonUtils.optString(json, "tit")
        this.desc               = JsonUtils.optString(json, "des")
        this.rating             = JsonUtils.optDouble("rt", json)
        this.ratingCount        = JsonUtils.optInt("rtc", json)
        this.coolRank           = JsonUtils.optDouble("cr", json)
        this.mlRank             = JsonUtils.optDouble("mlr", json)
        this.offerId            = JsonUtils.optString(json, "oid")
        this.networkId          = JsonUtils.optString(json, "nid")
        // Only the value 2 counts as converted; any other value, including the default from
        // optInt, gives false.
        this.converted          = JsonUtils.optInt("sta", json) == 2
        this.category           = JsonUtils.optString(json, "cat")
        this.categoryEnglish    = JsonUtils.optString(json, "tcat")
        this.revenue            = JsonUtils.optDouble("rev", json)
        this.isNewArrival       = JsonUtils.optBoolean("na", json)
        this.did                = JsonUtils.optString(json, "did")
        this.imgURL             = JsonUtils.optString("url_img", json)
        this.mixHigh            = JsonUtils.optString("tgimg_h", json)
        this.detailsHigh        = JsonUtils.optString("tdimg_h", json)
        this.loadImg            = JsonUtils.optString("tlimg_h", json)
        this.portraitImg        = JsonUtils.optString("port_img", json)
        this.largePortraitImg   = JsonUtils.optString("lport_img", json)
        this.fullImg            = JsonUtils.optString("full_img", json)
        this.videoURL           = JsonUtils.optString("vurl", json)
        this.appLink            = JsonUtils.optString(json, "app_link")
        this.economyVersion     = JsonUtils.optInt("e_ver", json)
        this.gameLevel          = JsonUtils.optInt("clv", json)
        this.gxp                = JsonUtils.optInt("cgxp", json)
        this.gxpForLevel        = JsonUtils.optInt("tgxp", json)
        this.unitsRewardedAtLevelUp = JsonUtils.optInt("nlu", json)
        this.maxGameLevel       = JsonUtils.optInt("mglv", json)
        this.fpts               = JsonUtils.optLongOr(json, "fpts", 0)
        this.lpl                = JsonUtils.optLongOr(json, "lpl", 0)
        this.unitMultiplier     = JsonUtils.optDouble("um", json)
        this.pxpMultiplier      = JsonUtils.optDouble("pxpm", json)
        this.appURL             = JsonUtils.optString(json, "trk")
        this.impressionUrl      = JsonUtils.optString(json, "imp_trk")
        this.frontEnd           = JsonUtils.optInt("fe", json) == 1
        this.isDiscover         = JsonUtils.optInt("dw", json) == 1
        // Derived from offerId, so offerId must already be assigned above.
        this.isSecretDiscover    = offerId.contains("discoverweekly")
        this.imgList            = ArrayList()
        this.latestMessage      = JsonUtils.optLongOr(json, "gcgts", 0)
        this.userLastSaw        = JsonUtils.optLongOr(json, "gcts", 0)
        // Defaults to Int.MAX_VALUE when absent, so no Int level can exceed the minimum.
        this.minChatLevel       = JsonUtils.optIntOr(json, "min_level", Int.MAX_VALUE)
        this.comingSoonUnlock   = JsonUtils.optLongOr(json, "comingSoonUnlock", 0)
        this.pinUrl             = JsonUtils.optString("pinurl", json)
        this.pinUrlWide         = JsonUtils.optString("pinurlw", json)
        // Reads isDiscover, which is assigned a few lines earlier, so discover entries never
        // report dropped units.
        this.unitsDropped       = JsonUtils.optInt("ud", json) == 1 && !this.isDiscover
        this.badgesStatus       = JsonUtils.optInt("badge", json)
        // Must follow the badgesStatus read just above.
        this.badgesUnlocked     = this.badgesStatus > BADGES_CREATED
        this.numBadges          = JsonUtils.optInt("bcount", json)
        this.numCompleted       = JsonUtils.optInt("ccount", json)
        this.badgeUpdated       = JsonUtils.optString(json, "bupdated")
        this.achievementsEnabled = JsonUtils.optInt("achievements", json) == 1
        this.isLoyalty = JsonUtils.optInt("lu", json) == 1
        // Overwritten below by the range check. This line only keeps the field at -1.0 until then.
        this.blackPantherScore = -1.0
        this.campaignId = JsonUtils.optString(json, "campaignId")

        // imgList is declared as List, so it is cast back to the ArrayList created above to append
        // entries.
        val imgListJson = JsonUtils.getJsonArray("imgList", json)
        for (i in 0 until imgListJson.length()) {
            // Skips any entry whose text contains "undefined". Kept entries are read a second time
            // for the add.
            if (!JsonUtils.optStringAt(imgListJson, i).contains("undefined")) {
                (imgList as ArrayList).add(JsonUtils.optStringAt(imgListJson, i))
            }
        }

        // unlockTime is read only for entries flagged with "kp" 1. Other entries keep the default
        // of 0.
        if (JsonUtils.optInt("kp", json) == 1) {
            this.isInstall = true
            this.unlockTime = JsonUtils.optLongOr(json, "uts", 0)
        } else {
            this.isInstall = false
        }

        val timezone = JsonUtils.optString(json, "tz")
        // "tz" is first read as a string to detect an empty or "-1" value. In that case the device
        // zone's raw offset in milliseconds, excluding daylight saving, is used; otherwise "tz" is
        // read again as an Int.
        if (timezone == "" || timezone == "-1") {
            // default to device's timezone
            this.timezone = TimeZone.getDefault().rawOffset
        } else {
            this.timezone = JsonUtils.optInt("tz", json)
        }
        // This local shadows the property, so the assignment below needs this. For example 0.5 is
        // kept and 0.00005 becomes -1.0.
        val blackPantherScore = JsonUtils.optDouble("list_points_orig", json)
        this.blackPantherScore = when {
            0.0001 <= blackPantherScore && blackPantherScore <= 1.0 -> blackPantherScore
            else -> -1.0
        }

        // Campaign is built only when a "camp" object is present. Otherwise it stays null, and
        // getGameBundle then writes "NONE".
        val campaignJson = JsonUtils.optJsonObject("camp", json)
        if (campaignJson != null) {
            this.campaign = Campaign(campaignJson, false)
        }
    }

}
