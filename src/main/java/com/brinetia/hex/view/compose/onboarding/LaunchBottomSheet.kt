/*
 * Builds the onboarding bottom sheet shown at launch with Jetpack Compose. LaunchBottomSheet wraps
 * the shared BottomSheet around LaunchBottomSheetLayout and routes both dismissal and the button
 * press to the same onAccept callback. The layout stacks a title row, an instruction card, a
 * pressable button and the privacy policy link in one centered column. LaunchBottomSheetPreview
 * initializes ThemeHolder before entering UiTheme and renders the layout alone, without sheet
 * state.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.hex.LexendFontFamilyFactory
import com.brinetia.hex.ListenerMarkerImpl
import com.brinetia.hex.R
import com.brinetia.hex.ThemeHolder
import com.brinetia.hex.getAnnotatedStringById
import com.brinetia.hex.secondaryAccent
import com.brinetia.hex.surfaceAccent
import com.brinetia.hex.titleLogo
import com.brinetia.ui.module.config.config.UiConfig
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.bottomsheet.BottomSheet
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.AnnotatedText
import com.brinetia.hex.view.compose.shared.AgeNotice
import com.brinetia.hex.view.compose.shared.PrivacyPolicy

/**
 * Hosts the layout in a modal sheet driven by the caller's state and runs
 * VisibilityAnalyticsEffect whenever the sheet's visibility changes.
 */
@Composable
fun LaunchBottomSheet(
    state: ModalBottomSheetState,
    onAccept: () -> Unit
) {
    val context = LocalContext.current

    // Keyed on isVisible, so the effect runs on first composition and again on every show or hide;
    // Compose cancels the previous run before starting a new one.
    LaunchedEffect(state.isVisible) {
        VisibilityAnalyticsEffect(state, context)
    }

    // Both onDismiss and the layout's onClose get onAccept, so swiping the sheet away has the same
    // effect as pressing the button.
    BottomSheet(
        state = state,
        onDismiss = onAccept
    ) {
        LaunchBottomSheetLayout(
            onClose = onAccept
        )
    }
}

/**
 * Rounded card pairing an illustration with the earn instruction text.
 */
@Composable
fun LaunchBottomSheetInstructions() {
    val context = LocalContext.current

    val shape = RoundedCornerShape(16.dp)

    // Background and border come before padding, so both cover the full rounded card and the 24/20
    // dp padding insets only the content.
    val modifier = Modifier
        .background(
            MaterialTheme.colors.secondaryAccent,
            shape = shape
        )
        .border(
            1.dp,
            color = MaterialTheme.colors.surfaceAccent,
            shape = shape
        )
        .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 20.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // contentDescription is null, so accessibility services treat the image as decorative;
        // FillHeight scales it to the 65 dp height and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.hex_asset_bottomsheet_instructions),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp, 65.dp),
            contentScale = ContentScale.FillHeight
        )

        // The app's own label from the package manager is passed as the argument that fills the
        // instruction string.
        Text(
            text = getAnnotatedStringById(
                R.string.hex_earn_instruction,
                context.applicationInfo.loadLabel(context.packageManager).toString()
            ),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.h4.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * The ThemeHolder call sits in the composable body, so it runs again on each recomposition of the
 * preview.
 */
@Composable
fun LaunchBottomSheetPreview() {
    ThemeHolder.initialize(UiConfig(LexendFontFamilyFactory(), ListenerMarkerImpl()))
    UiTheme {
        LaunchBottomSheetLayout(
            onClose = {}
        )
    }
}

/**
 * Column that orders the sheet's content and centers every child except the privacy policy.
 */
@Composable
fun LaunchBottomSheetLayout(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        LaunchBottomSheetTitle()
        LaunchBottomSheetInstructions()
        // Fixed at 52 dp tall, with 24 dp above it separating it from the instruction card.
        PressableButton(
            onClick = { onClose() },
            modifier = Modifier
                .padding(top = 24.dp)
                .height(52.dp),
            text = getAnnotatedStringById(R.string.hex_earn_button_minimal)
        )
        // align(Start) overrides the column's horizontal centering for this child only.
        PrivacyPolicy(
            Modifier
                .align(Alignment.Start)
                .padding(
                    start = 8.dp,
                    top = 8.dp
                )
        )
    }
}

/**
 * Row holding the powered-by text, the logo and the age notice.
 */
@Composable
fun LaunchBottomSheetTitle() {
    val powerByString = getAnnotatedStringById(R.string.hex_powered_by_minimal)

    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnnotatedText(powerByString)
        // Padding is applied after width, so the logo gets 120 − 2 × 5 = 110 dp and FillWidth
        // scales it to that width.
        Image(
            painter = painterResource(titleLogo),
            contentDescription = stringResource(R.string.hex_brinetia),
            modifier = Modifier
                .width(120.dp)
                .padding(horizontal = 5.dp),
            contentScale = ContentScale.FillWidth
        )
        // The weighted spacer takes all leftover row width, which pushes AgeNotice to the trailing
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        AgeNotice()
    }
}
