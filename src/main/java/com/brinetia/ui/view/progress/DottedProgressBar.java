/*
 * Draws a progress bar of a given width and height with a row of dots laid over it, colored by how
 * far progress reaches, plus a themed preview. DottedProgressBar raises progress to at least
 * minProgress and hands it to HorizontalProgressBar. It then builds a Row of the same size, with
 * space-between arrangement, and tests each dot against the progress position. Both children sit
 * in one Box, so the dot row composed second is drawn on top of the bar. Omitted arguments fall
 * back to minProgress 0.05, 5 dots, dot padding 2 and the theme's secondary color, resolved in a
 * defaults block before anything is drawn.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.brinetia.hex.ComposeNodeUpdater;
import com.brinetia.hex.ComposableLayoutHelper;
import com.brinetia.hex.DensityProvider;
import com.brinetia.ui.style.ThemeKt;
import com.brinetia.ui.view.drawable.DotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DottedProgressBar {

    /**
     * Preview with no parameters that renders the content from DottedProgressBarPreviewContent
     * inside UiTheme.
     */
    public static final void DottedProgressBarPreview(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-508198344);
        // The body is skipped only when the caller sent changed 0 and the composer allows
        // skipping.
        if (changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-508198344, changed, -1,
                        "com.brinetia.ui.view.progress.DottedProgressBarPreview (DottedProgressBar.kt:21)");
            }
            ThemeKt.UiTheme(false, DottedProgressBarPreviewContent.getContent(), restartComposer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DottedProgressBarPreviewRestarter(changed));
        }
    }


    /**
     * Bits 0 to 2 of defaults only mark progress, width and height as static; bits 3 to 7 replace
     * modifier, minProgress, dotCount, dotPadding and barColor with defaults.
     */
    public static final void DottedProgressBar(float progress, float width, float height, Modifier modifier,
            float minProgress, int dotCount, float dotPadding, long barColor, Composer composer, int changed,
            int defaults) {
        Composer restartComposer = composer.startRestartGroup(1373072427);
        int dirty;
        // Each parameter owns three bits of changed and dirty, starting at bit 1: progress at mask
        // 14, width at 112, height at 896, and so on up to barColor at bits 22 to 24.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(width) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(height) ? 256 : 128;
        }
        int defaultModifier = defaults & 8;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            // 0xc00 marks the modifier slot (bits 10 and 11) static when it was omitted;
            // currentModifier keeps the argument until the defaults block replaces it.
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 7168) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int defaultMinProgress = defaults & 16;
        if (defaultMinProgress != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.changed(minProgress) ? 16384 : 8192;
        }
        int defaultDotCount = defaults & 32;
        if (defaultDotCount != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= restartComposer.changed(dotCount) ? 131072 : 65536;
        }
        int defaultDotPadding = defaults & 64;
        if (defaultDotPadding != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= restartComposer.changed(dotPadding) ? 1048576 : 524288;
        }
        // barColor has no static shortcut: with bit 7 of defaults set, its state is recorded as
        // unchanged (4194304) whatever the argument is, because the value is replaced below.
        if ((29360128 & changed) == 0) {
            dirty |= (defaults & 128) == 0 && restartComposer.changed(barColor) ? 8388608 : 4194304;
        }
        // 38347867 selects bit 0 plus the state bits of all eight parameters, and 4793490 is the
        // sum of each one's unchanged code (2, 16, 128 up to 4194304); only with every parameter
        // unchanged and the composer skipping is the whole bar kept.
        if (!((38347867 & dirty) == 4793490 && restartComposer.getSkipping())) {
            // Defaults are resolved inside their own group, which can be skipped as a whole on a
            // restart.
            restartComposer.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and the arguments are used as given; a defaulted barColor still has its dirty bits
            // cleared.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 128) != 0) {
                    // 0xfe3fffff clears bits 22 to 24, the barColor state, so a theme-derived
                    // color counts as uncertain rather than unchanged.
                    dirty &= 0xfe3fffff;
                }
            } else {
                if (defaultModifier != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (defaultMinProgress != 0) {
                    minProgress = 0.05F;
                }
                if (defaultDotCount != 0) {
                    dotCount = 5;
                }
                if (defaultDotPadding != 0) {
                    dotPadding = 2;
                }
                if ((defaults & 128) != 0) {
                    // The theme's secondary color is read only when barColor was omitted.
                    barColor = ComposableLayoutHelper.getSecondary(
                            MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable));
                    dirty &= 0xfe3fffff;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1373072427, dirty, -1,
                        "com.brinetia.ui.view.progress.DottedProgressBar (DottedProgressBar.kt:43)");
            }
            // Example: progress 0 with minProgress 0.05 gives 0.05, progress 0.6 stays 0.6, and a
            // value above 1 passes through unchanged because only the lower bound is applied.
            float shownProgress = Math.max(progress, minProgress);
            // The bar and the dot row share this modifier, so both cover the same width-by-height
            // area, while the Box itself takes the caller's modifier.
            Modifier barModifier = ComposableLayoutHelper.size(Modifier.Companion, width, height);
            // Shifting by 9 moves barColor's state bits from 22-24 down to 13-15, the slot of
            // HorizontalProgressBar's fifth argument.
            int shiftedDirty = dirty >> 9;
            restartComposer.startReplaceableGroup(733328855);
            // TopStart alignment places both children at the Box's top-left corner, so the row
            // composed after the bar overlays it exactly.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false,
                    restartComposer, 0);
            Density density = DensityProvider.consume(restartComposer, -1323940314);
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(currentModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Composer boxComposer = restartComposer;
            ComposableLayoutHelper.set(boxComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposableLayoutHelper.set(boxComposer, density, ComposeUiNode.Companion.getSetDensity());
            ComposableLayoutHelper.set(boxComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposableLayoutHelper.materialize(0, materializer,
                    ComposeNodeUpdater.createSkippableUpdater(ComposeUiNode.Companion, boxComposer, viewConfiguration,
                            restartComposer, restartComposer),
                    restartComposer, 2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The changed mask forwards minProgress's state (dirty bits 13 to 15 moved to 7 to 9)
            // and barColor's state; progress and the modifier get state 0, so the callee compares
            // them. Defaults 1000 sets bits 3, 5, 6, 7, 8 and 9, marking those six arguments as
            // omitted.
            HorizontalProgressBar.HorizontalProgressBar(shownProgress, barModifier, minProgress, 0.0F, barColor, null, 0L,
                    null, 0.0F, null, restartComposer, dirty >> 6 & 0x380 | 0xe000 & shiftedDirty, 1000);
            // Space-between puts the first dot at the start edge and the last at the end edge,
            // which the color test below models as positions from 0 to width in equal steps.
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, Alignment.Companion.getTop(),
                    restartComposer, 6);
            restartComposer.startReplaceableGroup(-1323940314);
            Density rowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection rowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration rowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(barModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // First composition inserts a new row node; recomposition reuses the existing one.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Composer rowComposer = restartComposer;
            ComposableLayoutHelper.set(rowComposer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposableLayoutHelper.set(rowComposer, rowDensity, ComposeUiNode.Companion.getSetDensity());
            ComposableLayoutHelper.set(rowComposer, rowLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposableLayoutHelper.materialize(0, rowMaterializer,
                    ComposeNodeUpdater.createSkippableUpdater(ComposeUiNode.Companion, rowComposer, rowViewConfiguration,
                            restartComposer, restartComposer),
                    restartComposer, 2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            restartComposer.startReplaceableGroup(824835706);
            // A dotCount of 0 or less draws no dots, leaving only the bar.
            for (int dotIndex = 0; dotIndex < dotCount; dotIndex++) {
                // Each dot's modifier applies the bar height as its size and then dotPadding.
                Modifier dotModifier = ComposableLayoutHelper.padding(ComposableLayoutHelper.size(Modifier.Companion, height),
                        dotPadding);
                // Packs dotCount's state into slot 1 and width's into slot 2; the result is used
                // only as the trace event's dirty value.
                int dotColorFlags = dirty >> 12 & 0x70 | dirty << 3 & 0x380;
                // The color step runs in its own replaceable group, opened and closed once per
                // dot.
                restartComposer.startReplaceableGroup(-571758609);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-571758609, dotColorFlags, -1,
                            "com.brinetia.ui.view.progress.getDotColor (DottedProgressBar.kt:93)");
                }
                // Dots spread evenly along the width; those at or before the progress position are active
                float progressPosition = width * shownProgress;
                // Example: width 100, dotCount 5 and shownProgress 0.5 give position 50, with dots
                // at 0, 25, 50, 75 and 100, so the first three are active. With dotCount 1 the
                // divisor becomes 1 instead of 0, and the single dot at 0 is active whenever the
                // progress position is not negative.
                long dotColor = Float.compare(
                        width / Math.max(dotCount - 1, 1) * dotIndex,
                        progressPosition) <= 0 ? DotColors.getActiveColor()
                                : DotColors.getInactiveColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                restartComposer.endReplaceableGroup();
                // Dot receives 0 as changed, so it compares modifier and color itself.
                DotKt.Dot(dotModifier, dotColor, restartComposer, 0);
            }
            // These ends close, innermost first, the per-dot loop group, the row node and its
            // groups, then the Box node and its groups; their number and order must match the
            // opens above.
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped composition leaves the previously drawn bar and dots in place.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restarter captures currentModifier, which is Modifier.Companion when the body
            // defaulted it, together with the other arguments and the original changed and
            // defaults masks.
            scope.updateScope(new DottedProgressBarRestarter(progress, width, height, currentModifier, minProgress,
                    dotCount, dotPadding, barColor, changed, defaults));
        }
    }
}
