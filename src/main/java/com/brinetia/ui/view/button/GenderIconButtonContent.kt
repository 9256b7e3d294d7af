/*
 * Holds the arguments of one GameNeoButtonView call so the composer can run that call again.
 * Invoking it ignores the incoming int and calls the view again with the stored icon, selection,
 * click handler, modifier, text style and colors. The file-level suppression lets the file use
 * Compose members that are normally not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.brinetia.common.model.models.user.GenderIcon
import com.brinetia.ui.call

// Recomposition restart block: re-runs [GameNeoButtonView] with the captured arguments.
internal class GenderIconButtonContent(
  private val icon: GenderIcon,
  private val selected: Boolean,
  private val onClick: (GenderIcon) -> Unit,
  private val modifier: Modifier,
  private val textStyle: TextStyle,
  private val colors: ButtonColors,
  private val changed: Int,
  private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, unused: Int) {
    // The lowest bit of the stored flags is set before they go through updateChangedFlags; for
    // example, 0x10 becomes 0x11.
    composer.call(updateChangedFlags(changed or 1)) {
    GameNeoButtonView(
      icon,
      selected,
      onClick,
      modifier,
      textStyle,
      colors,
    )
    }
  }
}
