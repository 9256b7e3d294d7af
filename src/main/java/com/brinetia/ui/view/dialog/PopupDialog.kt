/*
 * Builds a dialog as a box that fills the available space, painted with the overlay color. The box
 * hosts a Popup holding the dialog content and, when one is given, a header aligned to its top
 * center. The invoke body uses Compose's low-level steps: it works out the change flags for the
 * dismiss lambda and skips when nothing changed. Otherwise it opens groups, creates or reuses a
 * layout node, writes its measure policy, density and layout direction, and then emits the
 * children. The Popup's content goes through PopupDialogContent with the shared expanded state and
 * the same dismiss callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.brinetia.hex.PaletteColors
import com.brinetia.hex.ComposeNodeUpdater
import com.brinetia.hex.ComposableLayoutHelper
import com.brinetia.ui.call

/**
 * Holds values captured from the enclosing dialog call. offsetY moves the popup down from the top
 * center, and changed is read only to build the flags passed to the header.
 */
@OptIn(InternalComposeApi::class)
internal class PopupDialog(
  private val properties: DialogProperties,
  private val offsetY: Int,
  private val header: ((BoxScope, Modifier, Composer, Int) -> Unit)?,
  private val topInset: Float,
  private val spacing: Float,
  private val extraOffset: Float,
  private val changed: Int,
  private val content: @Composable (BoxScope, PopupConfiguration, Modifier) -> Unit,
  private val expandedState: MutableState<Boolean>,
) : (() -> Unit, Composer, Int) -> Unit {
  /**
   * Called with the dismiss callback as its argument; changedFlags carries the caller's change
   * bits for that callback.
   */
  override fun invoke(dismiss: () -> Unit, composer: Composer, changedFlags: Int) {
    var dirty = changedFlags
    // The dismiss lambda is compared with the previous composition only when those bits are zero.
    // The result records 0x4 if it changed and 0x2 if it did not.
    if (changedFlags and 0xe == 0) {
      dirty = dirty or if (composer.changedInstance(dismiss)) 0x4 else 0x2
    }
    // When the flags match the no-change pattern and the composer allows skipping, the whole body
    // is skipped and the UI emitted earlier stays as it is.
    if (dirty and 0x5b == 0x12 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1002134639,
          dirty,
          -1,
          "com.brinetia.ui.view.dialog.PopupDialog.<anonymous> (Dialog.kt:108)",
        )
      }
      // The popup is always focusable, unclipped and not excluded from system gestures. Back-press
      // dismissal, outside-click dismissal and default width come from the dialog properties.
      val popupProperties = PopupProperties(
        focusable = true,
        dismissOnBackPress = properties.dismissOnBackPress,
        dismissOnClickOutside = properties.dismissOnClickOutside,
        excludeFromSystemGesture = false,
        clippingEnabled = false,
        usePlatformDefaultWidth = properties.usePlatformDefaultWidth,
      )
      // Full-size backdrop box that hosts the popup and the optional header.
      val modifier = Modifier.fillMaxSize().background(PaletteColors.overlayColor())
      composer.startReplaceableGroup(733328855)
      // Top-start alignment without propagating minimum constraints puts children at the top start
      // unless they set their own alignment, as the header does.
      val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      composer.startReplaceableGroup(-1323940314)
      val density = composer.consume(LocalDensity)
      val layoutDirection = composer.consume(LocalLayoutDirection)
      val viewConfiguration = composer.consume(LocalViewConfiguration)
      val constructor = ComposeUiNode.Constructor
      val skippableUpdate = materializerOf(modifier)
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created only while content is being inserted; during recomposition the
      // existing node is used again.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      composer.disableReusing()
      // Updater.set writes each value to the node only when the node is new or the value differs
      // from the last one.
      val updater = Updater<ComposeUiNode>(composer)
      updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      updater.set(density, ComposeUiNode.SetDensity)
      updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
      ComposableLayoutHelper.materialize(
        0,
        skippableUpdate,
        ComposeNodeUpdater.createSkippableUpdater(ComposeUiNode.Companion, composer, viewConfiguration, composer, composer),
        composer,
        2058660585,
      )
      val instance = BoxScopeInstance
      // onDismissRequest and the content receive the same dismiss lambda, so dismissal by the
      // system and by the content end in one callback.
      composer.call(0) { Popup(
        alignment = Alignment.TopCenter,
        offset = IntOffset(0, offsetY),
        onDismissRequest = dismiss,
        properties = popupProperties,
        content = { PopupDialogContent(content, instance, expandedState, dismiss) },
      )
      }
      composer.startReplaceableGroup(-1988731930)
      if (header != null) {
        // The header's top padding is topInset + spacing + extraOffset in dp; for example, 24, 8
        // and 4 place it 36.dp down. Its flags are changed shifted right by 15, masked with 0x380,
        // then combined with 0x6; for example, changed 0 gives 0x6.
        header(
          instance,
          with(instance) { Modifier.align(Alignment.TopCenter) }
            .padding(
              start = 0.dp,
              top = Dp(Dp(topInset + spacing).value + extraOffset),
              end = 0.dp,
              bottom = 0.dp,
            ),
          composer,
          changed shr 15 and 0x380 or 0x6,
        )
      }
      // These calls close the groups and the node opened above, in reverse order. Adding or
      // removing a start without its matching end leaves the composer unbalanced.
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // The trace section ends here only when tracing is running, matching the check made before
      // it started.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
