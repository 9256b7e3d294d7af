/*
 * Shows the privacy policy text as a clickable subtitle and opens the privacy URL from string
 * resources when it is tapped. The click handler captures the composition's Context, and the
 * Context extension hands the URL to whatever app handles ACTION_VIEW.
 */
package com.brinetia.hex.view.compose.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brinetia.hex.R
import com.brinetia.hex.getAnnotatedStringById

@Composable
fun PrivacyPolicy(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The character offset passed to onClick is ignored, so any tap on the text opens the same
    // URL.
    ClickableText(
        text = R.string.hex_privacy_policy.getAnnotatedStringById(),
        modifier = modifier,
        style = MaterialTheme.typography.subtitle1,
        onClick = {
            context.openPrivacyUrl()
        }
    )
}

fun Context.openPrivacyUrl() {
    val url = getString(R.string.hex_privacy_url)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}
