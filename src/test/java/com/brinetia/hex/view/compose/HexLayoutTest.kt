package com.brinetia.hex.view.compose

import android.content.Context
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.common.util.storage.dataStore
import com.brinetia.hex.Hex
import com.brinetia.hex.model.models.User
import com.brinetia.ui.style.UiTheme
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HexLayoutTest {
    @get:Rule
    val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = CopyOnWriteArrayList<String>()
    private var termsComplete = 0
    private val round = mutableStateOf(0)
    private val user = mutableStateOf(User(userId = "u1", units = 50, milestone = 0, installLink = "no link"))

    @Before
    fun setUp() {
        Hex.onEventCallback = Hex.OnEventCallback { events += it }
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        Hex.onEventCallback = null
    }

    private fun show(acceptedTerms: Boolean) {
        runBlocking { PreferenceStore.putBoolean(context, "accepted_terms", acceptedTerms) }
        rule.setContent {
            UiTheme {
                // a new round composes Hex anew, as the next start does
                key(round.value) {
                    HexLayout(user.value, Pair(null, null), null, 56f, true) { termsComplete++ }
                }
            }
        }
        rule.waitForIdle()
    }

    private fun sticker(units: Int) = rule.onNode(hasClickAction() and hasText("$units"))

    @Test
    fun dismissingTheTermsSheetDeclinesAndItAsksAgainNextStart() {
        show(acceptedTerms = false)
        rule.onNodeWithText("Start earning").assertIsDisplayed()
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss)).performSemanticsAction(SemanticsActions.Dismiss)
        rule.waitForIdle()
        rule.onNodeWithText("Start earning").assertIsNotDisplayed()
        assertEquals(1, termsComplete)
        assertFalse(PreferenceStore.hasAcceptedTerms(context))
        assertFalse(events.contains("TERMS_ACCEPTED"))
        assertTrue(rule.onAllNodes(hasClickAction() and hasText("50")).fetchSemanticsNodes().isEmpty())

        round.value++
        rule.waitForIdle()
        rule.onNodeWithText("Start earning").assertIsDisplayed()
    }

    @Test
    fun sheetsNameAHostWhoseLabelIsLiteralText() {
        context.applicationInfo.labelRes = 0
        context.applicationInfo.nonLocalizedLabel = "Solitaire"
        show(acceptedTerms = false)
        rule.onNodeWithText("Play Solitaire and earn Brinetia units for every minute you play.").assertIsDisplayed()
        rule.onNodeWithText("Start earning").performClick()
        rule.waitForIdle()
        sticker(50).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("earned playing Solitaire").assertIsDisplayed()
    }

    @Test
    fun stickerDragsAndStaysOnScreen() {
        show(acceptedTerms = true)
        val screen = rule.onRoot().getBoundsInRoot()
        assertEquals(0.dp, sticker(50).getBoundsInRoot().left)
        sticker(50).performTouchInput { swipe(center, center + Offset(100f, 150f)) }
        rule.waitForIdle()
        val moved = sticker(50).getBoundsInRoot()
        assertTrue(moved.left > 50.dp && moved.top > 100.dp)
        // Far past the edges it stops where its 56 dp logo still shows: (122 - 56) / 2 dp may leave each side
        sticker(50).performTouchInput { swipe(center, center - Offset(5000f, 5000f)) }
        rule.waitForIdle()
        val topLeft = sticker(50).getBoundsInRoot()
        assertEquals(listOf((-33).dp, (-13).dp), listOf(topLeft.left, topLeft.top))
        sticker(50).performTouchInput { swipe(center, center + Offset(5000f, 5000f)) }
        rule.waitForIdle()
        val bottomRight = sticker(50).getBoundsInRoot()
        assertEquals(listOf(screen.right + 33.dp, screen.bottom - 13.dp), listOf(bottomRight.right, bottomRight.bottom))
    }

    @Test
    fun milestoneSheetOpensOnTapAndOnANewMilestoneAndChecksTheInstallLink() {
        show(acceptedTerms = true)
        sticker(50).performClick()
        rule.waitForIdle()
        assertTrue(events.containsAll(listOf("TUTORIAL_SHOWN", "MILESTONE_SHOW")))
        rule.onNodeWithText("You reached a milestone!").assertIsDisplayed()
        rule.onNode(hasText("50") and !hasClickAction()).assertIsDisplayed()
        rule.onNodeWithText("Install Brinetia").assertIsDisplayed()
        rule.onNodeWithText("Get Brinetia").performClick()
        rule.waitForIdle()
        assertTrue(events.containsAll(listOf("INSTALL_BRINETIA_CLICK", "INVALID_INSTALL_LINK")))
        rule.onNodeWithText("Later").performClick()
        rule.waitForIdle()
        assertTrue(events.contains("LATER_MILESTONE_CLICK"))
        rule.onNodeWithText("You reached a milestone!").assertIsNotDisplayed()

        // The next report reaches a new milestone: the sheet opens by itself, for the new user
        events.clear()
        user.value = User(userId = "u1", units = 150, milestone = 1, installLink = "https://brinetia.com/install")
        rule.waitForIdle()
        assertEquals(listOf("MILESTONE_SHOW"), events)
        rule.onNode(hasText("150") and !hasClickAction()).assertIsDisplayed()
        rule.onNodeWithText("Redeem now").performClick()
        rule.mainClock.advanceTimeBy(6_000)
        rule.waitForIdle()
        // no page ever finishes loading here: the check times out
        assertEquals(listOf("MILESTONE_SHOW", "INSTALL_BRINETIA_CLICK", "INSTALL_LINK_TIMEOUT"), events)
    }
}
