package com.brinetia.hex

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    class Notifier : NotificationService() {
        var shown = 0
        override fun showNotification() { shown++ }
    }

    private fun start(intent: Intent?): Int =
        Robolectric.buildService(Notifier::class.java, intent).create().startCommand(0, 1).get().shown

    @Test
    fun showsUnlessTheIntentSaysNot() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), Notifier::class.java)
        assertEquals(1, start(intent))
        assertEquals(1, start(Intent(intent).putExtra("SHOW_NOTIFICATION_EXTRA", true)))
        assertEquals(0, start(Intent(intent).putExtra("SHOW_NOTIFICATION_EXTRA", false)))
    }
}
