/*
 * Builds the Compose content of a milestone bottom sheet from a User's milestone flag, unit count
 * and install link. MilestoneBottomSheetLayout checks the flag once and places a shared header
 * banner with the unit count on top. Below the banner it shows either an expanded body (divider,
 * numbered redeem steps, animated image) or a collapsed body (title, smaller unit balance, the
 * same steps), and the buttons come last. Both bodies draw their numbered rows from getRedeemSteps
 * through MilestoneBottomSheetRedeemSteps. Each preview initializes ThemeHolder with a UiConfig
 * before entering UiTheme.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brinetia.hex.ListenerMarkerImpl
import com.brinetia.hex.LexendFontFamilyFactory
import com.brinetia.hex.BrinetiaPalette
import com.brinetia.hex.R
import com.brinetia.hex.ThemeHolder
import com.brinetia.hex.getAnnotatedStringById
import com.brinetia.hex.getRedeemSteps
import com.brinetia.hex.model.models.User
import com.brinetia.ui.image.CoilImageLoader
import com.brinetia.ui.module.config.config.UiConfig
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.drawable.CircledNumber
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H3Text

/**
 * MilestoneBottomSheetLayout
 *
 * Contains layouts and views for the milestone bottomsheet
 */

/**
 * The content for the milestone bottom sheet
 * sets up the layout based on if it is representing a minimal milestone
 */
@Composable
fun MilestoneBottomSheetLayout(
    user: User,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Read once and passed to the header, the body branch and the buttons, so all three agree
    // within one composition.
    val isFirstUnitMilestone = user.isFirstMilestone()

    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The banner with the unit count is passed as the header's trailing content lambda; the
        // same flag also goes to the header.
        MilestoneBottomSheetHeader(isFirstUnitMilestone) {
            MilestoneBottomSheetHeaderContent(user.units)
        }

        // A first milestone gets the steps under a full-width divider plus the animation, with
        // 16dp and then 28dp spacers before the buttons.
        if (isFirstUnitMilestone) {
            Divider(
                modifier = Modifier.fillMaxWidth()
            )
            MilestoneBottomSheetRedeemStepsLayout()
            Spacer(modifier = Modifier.height(16.dp))
            MilestoneBottomSheetAnimation()
            Spacer(modifier = Modifier.height(28.dp))
        } else {
            // Any other milestone gets the compact layout, which repeats the unit balance beside a
            // title instead of showing the animation.
            MilestoneBottomSheetCollapsedLayout(user.units)
        }

        // "later" only closes the sheet: the positive button checks and opens the install link itself
        MilestoneBottomSheetButtons(isFirstUnitMilestone, user.installLink, onDismiss)
    }
}

/**
 * The milestone bottom sheet's content for [user]; [onAction] closes the sheet
 */
@Composable
fun showMilestoneBottomSheet(user: User, onAction: () -> Unit) = MilestoneBottomSheetLayout(user, onAction)

/**
 * Layout for the collapsed state of the bottomSheet
 */
@Composable
private fun MilestoneBottomSheetCollapsedLayout(units: Int) {

    Column(
        modifier = Modifier.padding(horizontal = 34.dp)
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {

            // The title string takes no format arguments, hence the empty args array.
            val text = getAnnotatedStringById(
                id = R.string.hex_milestone_bottom_sheet_minimal_collapsed_title,
                args = arrayOf()
            )

            H3Text(
                text = text,
                modifier = Modifier.padding(end = 8.dp),
            )

            // Drawn at 40dp with h2 typography, smaller than the 52dp balance in the header
            // banner.
            MilestoneBottomSheetUnitBalance(units, 40.dp, MaterialTheme.typography.h2)

        }
        // spacedBy(8.dp) puts 8dp between the step header text and each step row that follows.
        Column(
            modifier = Modifier.padding(start = 5.dp, top = 8.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BodyText(
                text = getAnnotatedStringById(
                    id = R.string.hex_milestone_bottom_sheet_minimal_step_collapsed_header,
                    args = arrayOf()
                ),
                color = MaterialTheme.colors.onBackground
            )
            // The collapsed layout renders the same step rows as the expanded layout, so both
            // states list identical steps.
            MilestoneBottomSheetRedeemSteps()
        }
    }
}

/**
 * Layout for expanded state of the bottomSheet
 */
@Composable
internal fun MilestoneBottomSheetRedeemStepsLayout() {

    // The full-width Box centres the Column as one block. The rows inside keep the Column's
    // default start alignment, so the circled numbers line up.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only this header is centred, through align. It uses subtitle2 with the size
            // overridden to 13sp.
            Text(
                text = getAnnotatedStringById(
                    id = R.string.hex_milestone_bottom_sheet_step_header,
                    args = arrayOf()
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 4.dp),
                style = MaterialTheme.typography.subtitle2.copy(fontSize = 13.sp)
            )

            MilestoneBottomSheetRedeemSteps()
        }
    }
}

/**
 * Emits one row per string from getRedeemSteps. Each row has a CircledNumber of index + 1, so the
 * first step reads 1 and the third reads 3, followed by the step text in medium weight. An empty
 * list emits no rows.
 */
@Composable
internal fun MilestoneBottomSheetRedeemSteps() {

    val steps = getRedeemSteps(LocalContext.current)

    steps.mapIndexed { index, text ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircledNumber(
                number = index + 1,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(18.dp),
                textStyle = MaterialTheme.typography.subtitle2
            )

            BodyText(
                text = text,
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * milestone header image with unit counter.
 *
 * @param units number of milestone units
 */
@Composable
fun MilestoneBottomSheetHeaderContent(units: Int) {

    val context = LocalContext.current
    // 52sp matches the 52dp size passed to the balance below, the largest of the two balance sizes
    // in this file.
    val textStyle = MaterialTheme.typography.h1.copy(fontSize = 52.sp)

    // Fixed 247 by 116dp box. The image is cropped to fill it, and the text column is centred on
    // top of it.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 24.dp)
            .size(width = 247.dp, height = 116.dp),
        contentAlignment = Alignment.Center
    ) {

        // A null contentDescription marks the background art as decorative for accessibility.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.hex_asset_bottomsheet_milestone_header),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )

        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // White text and the white balance tint keep the counter readable over the header
            // image.
            MilestoneBottomSheetUnitBalance(units, 52.dp, textStyle, BrinetiaPalette.white)

            // The banner title is formatted with the app's label from the package manager.
            // maxLines 1 with an ellipsis keeps a long label from wrapping inside the fixed-height
            // box.
            BodyText(
                text = getAnnotatedStringById(
                    id = R.string.hex_milestone_bottom_sheet_banner_title,
                    args = arrayOf(context.applicationInfo.loadLabel(context.packageManager).toString())
                ),
                color = BrinetiaPalette.white,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The animation displayed only on a first milestone
 */
@Composable
private fun MilestoneBottomSheetAnimation() {

    val context = LocalContext.current
    // A fixed 66dp height with FillHeight scales the width to keep the image's aspect ratio. The
    // drawable's resource id is the request data, and it is decoded by the loader that
    // CoilImageLoader creates rather than by Coil's default loader.
    Image(
        modifier = Modifier.height(66.dp),
        contentScale = ContentScale.FillHeight,
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.hex_gif_bottomsheet_animation)
                .build(),
            imageLoader = CoilImageLoader(context).createImageLoader()
        ),
        contentDescription = null
    )
}

/**
 * Renders the collapsed layout with units = 1 at API level 21, after ThemeHolder has been
 * initialized with the config.
 */
@Preview("Collapsed MilestoneBottomSheetLayout", apiLevel = 21)
@Composable
fun MilestoneBottomSheetCollapsedPreview() {

    val config =
        UiConfig(
            listenerMarker = ListenerMarkerImpl(),
            fontFamilyFactory = LexendFontFamilyFactory()
        )

    ThemeHolder.initialize(config)

    UiTheme {
        MilestoneBottomSheetCollapsedLayout(units = 1)
    }
}

/**
 * Renders only MilestoneBottomSheetAnimation under UiTheme, after the same ThemeHolder setup as
 * the collapsed preview.
 */
@Preview("expanded MilestoneBottomSheetLayout", apiLevel = 21)
@Composable
fun MilestoneBottomSheetExpandedPreview() {

    val config =
        UiConfig(
            listenerMarker = ListenerMarkerImpl(),
            fontFamilyFactory = LexendFontFamilyFactory()
        )

    ThemeHolder.initialize(config)

    UiTheme {
        MilestoneBottomSheetAnimation()
    }
}
