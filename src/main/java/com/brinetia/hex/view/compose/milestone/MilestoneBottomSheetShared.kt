/*
 * Supplies the shared pieces of a milestone bottom sheet: a header row, a unit-balance row, and a
 * pair of action buttons whose layout depends on whether the sheet is expanded.
 * MilestoneBottomSheetButtons is the entry point for the actions. It builds a positive button,
 * which asks UrlCheckViewModel to validate the install link, and a negative button, which runs the
 * caller's dismiss callback. The same isExpanded flag is passed down so the header, container and
 * buttons change size and arrangement together.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brinetia.hex.R
import com.brinetia.hex.getSurfaceAccent
import com.brinetia.hex.getBrinetiaTitleLogo
import com.brinetia.hex.getAnnotatedString
import com.brinetia.hex.getAnnotatedStringById
import com.brinetia.hex.view.compose.shared.AgeNotice
import com.brinetia.hex.viewModel.UrlCheckViewModel
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.AutoscaleText

@Composable
fun MilestoneBottomSheetHeader(isExpanded: Boolean, expandedContent: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo, divider, title and age notice share one row at 16dp padding, all centred
        // vertically.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = getBrinetiaTitleLogo()),
                contentDescription = stringResource(id = R.string.hex_brinetia),
                modifier = Modifier.width(92.dp),
                contentScale = ContentScale.FillWidth
            )
            // Sized to 1dp by 20dp and filled with the accent colour, so the Divider draws as a
            // thin vertical bar between the logo and the title.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(width = 1.dp, height = 20.dp)
                    .background(getSurfaceAccent(MaterialTheme.colors))
            )
            // The title gets weight 1 with fill = false, so it can shrink to leave room for the
            // age notice but never stretches past its own width; maxLines = 1 keeps it on one
            // line.
            AutoscaleText(
                text = R.string.hex_milestone_bottom_sheet_header_title.getAnnotatedStringById(),
                style = MaterialTheme.typography.body1,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colors.onBackground,
                maxLines = 1
            )
            AgeNotice(
                modifier = Modifier.padding(start = 8.dp),
                over18 = true
            )
        }
        // The expanded content is composed only while isExpanded is true, and the header row above
        // is always shown.
        if (isExpanded) {
            expandedContent.invoke()
        }
    }
}

@Composable
fun MilestoneBottomSheetUnitBalance(
    value: Int,
    fontSize: Dp,
    textStyle: TextStyle,
    color: Color = Color.Unspecified
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is as wide as the fontSize Dp, so it scales with the caller's chosen text size;
        // for example, 16.dp gives a 16dp-wide icon.
        Image(
            painter = painterResource(id = R.drawable.hex_icon_brinetia_unit),
            contentDescription = stringResource(id = R.string.hex_brinetia_units),
            modifier = Modifier.width(fontSize),
            contentScale = ContentScale.FillWidth
        )
        AutoscaleText(
            text = value.toString().getAnnotatedString(),
            style = textStyle,
            modifier = Modifier.padding(bottom = 2.dp),
            color = color,
            maxLines = 1
        )
    }
}

@Composable
fun MilestoneBottomSheetButtons(isExpanded: Boolean, installLink: String, dismiss: () -> Unit) {
    val mainModifier = Modifier.fillMaxWidth()
    // Expanded uses 24dp sides with 4dp top and 8dp bottom; collapsed uses 12dp on every side.
    val buttonModifier = if(isExpanded) Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 8.dp)
        else Modifier.padding(12.dp)
    // Expanded stacks the positive button above the negative one; collapsed puts them side by side
    // with the negative button on the left.
    if(isExpanded) {
        Column(
            modifier = mainModifier.then(buttonModifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MilestoneBottomSheetPositiveButton(true, installLink)
            Spacer(modifier = Modifier.height(4.dp))
            MilestoneBottomSheetNegativeButton(onClick = dismiss)
        }
    } else {
        Row(
            modifier = mainModifier.then(buttonModifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each button has weight 0.5f, so the two split the width left after the 12dp spacer
            // equally.
            MilestoneBottomSheetNegativeButton(dismiss, Modifier.weight(0.5f))
            Spacer(modifier = Modifier.width(12.dp))
            MilestoneBottomSheetPositiveButton(false, installLink, Modifier.weight(0.5f))
        }
    }
}

@Composable
fun MilestoneBottomSheetPositiveButton(
    isExpanded: Boolean,
    installLink: String,
    modifier: Modifier = Modifier,
    urlCheckViewModel: UrlCheckViewModel = viewModel()
) {
    val context = LocalContext.current
    // This state starts as true and is never changed in this function; it is only handed to
    // MilestonePositiveButtonLambda.
    val enabled = remember { mutableStateOf(true) }
    PressableButton(
        {
            // A click passes the current context and the install link to the view model's
            // validateUrl.
            urlCheckViewModel.validateUrl(context, installLink)
        },
        modifier = modifier.height(if (isExpanded) 56.dp else 40.dp),
        fontSize = 15,
        cornerRadius = if (isExpanded) 6.dp else 4.dp,
        enabled = !urlCheckViewModel.loading,
        contentPadding = PaddingValues(horizontal = 4.dp),
    ) {
        // The content built by MilestonePositiveButtonLambda is invoked inside the button's
        // content scope with the current composer.
        MilestonePositiveButtonLambda(enabled, isExpanded)(this, currentComposer, 0)
    }
}

@Composable
fun MilestoneBottomSheetNegativeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The subtitle1 style is copied with its font size set to 13sp. The dismiss callback and the
    // current context go to MilestoneAnalyticsClickLambda, and its result becomes the click
    // handler.
    GhostNegativeButton(
        text = R.string.hex_milestone_bottom_sheet_negative.getAnnotatedStringById(),
        modifier = modifier,
        style = MaterialTheme.typography.subtitle1.copy(fontSize = 13.sp),
        onClick = MilestoneAnalyticsClickLambda(LocalContext.current, onClick)
    )
}
