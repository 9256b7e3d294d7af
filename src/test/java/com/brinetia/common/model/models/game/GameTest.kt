package com.brinetia.common.model.models.game

import android.content.Intent
import android.os.Bundle
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.common.model.models.bonus.ReferralBoost
import java.util.TimeZone
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTest {

    @Test
    fun offerJsonGivesTitleCampaignAndPlayStoreIntent() {
        val game = Game(JSONObject("""{"pid": "com.example.farm", "tit": "Farm Heroes: Saga", "oid": "o-7",
            "camp": {"id": "spring"}, "imgList": ["https://i/1.png", "undefined", "https://i/2.png"], "kp": 1, "uts": 99}"""))

        assertEquals("Farm Heroes: Saga", game.title)
        assertEquals("Farm Heroes", game.getChoppedTitle())
        assertEquals("spring", game.campaign?.campID)
        assertEquals(listOf("https://i/1.png", "https://i/2.png"), game.imgList)
        assertTrue(game.isInstall)
        assertEquals(99L, game.unlockTime)
        val intent = game.createPlayStoreIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.example.farm", intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val bundle = game.getGameBundle()
        assertEquals("spring", bundle.getString("CAMPAIGN"))
        assertEquals("o-7", bundle.getString("OFFER_ID"))
        assertTrue(game.isURLCorrect("https://play.google.com/store/apps/details?id=com.example.farm"))
        assertFalse(game.isURLCorrect("market://details?id=com.example.other"))
        assertFalse(game.isURLCorrect("https://example.com/farm"))
    }

    @Test
    fun missingKeysGiveDefaults() {
        val game = Game(JSONObject("""{"tit": null, "list_points_orig": 1.5, "tz": "-1"}"""))
        assertEquals("", game.title)
        assertNull(game.campaign)
        assertEquals("NONE", game.getGameBundle().getString("CAMPAIGN"))
        assertEquals(Int.MAX_VALUE, game.minChatLevel)
        assertEquals(TimeZone.getDefault().rawOffset, game.timezone)
        assertEquals(-1.0, game.blackPantherScore, 0.0)
        assertFalse(game.isInstall)
        assertTrue(game.imgList.isEmpty())

        val scored = Game(JSONObject("""{"list_points_orig": 0.25, "tz": 3600}"""))
        assertEquals(0.25, scored.blackPantherScore, 0.0)
        assertEquals(3600, scored.timezone)
    }

    @Test
    fun shortTitleIsCutAtItsLimit() {
        val atLimit = "A".repeat(Game.SHORT_TITLE_LENGTH)
        assertEquals(atLimit, Game(JSONObject().put("tit", atLimit)).getShortTitle())
        assertEquals("$atLimit...", Game(JSONObject().put("tit", atLimit + "BC")).getShortTitle())
        assertEquals("Farm...", Game(JSONObject().put("tit", "Farm\nHeroes")).getShortTitle())
    }

    @Test
    fun referralBoostRunsBetweenStartAndEndAndBadgeUnitsParse() {
        val now = System.currentTimeMillis()
        val boost = ReferralBoost(JSONObject().put("start", now - 1_000).put("end", now + 60_000).put("inviteEventType", "install"))
        assertEquals(61_000L, boost.duration())
        assertTrue(boost.isValid())
        assertEquals("install", boost.inviteType)
        assertFalse(ReferralBoost(JSONObject().put("start", now - 2_000).put("end", now - 1_000)).isValid())

        assertEquals(12, BadgeBundle(Bundle().apply { putString("units", "12") }).units)
        assertEquals(0, BadgeBundle(Bundle().apply { putString("units", "twelve") }).units)
    }
}
