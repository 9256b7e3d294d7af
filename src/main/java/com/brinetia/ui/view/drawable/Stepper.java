/*
 * Renders a horizontal row of step dots in which the dot at selectedIndex is larger and uses the
 * theme's primary color, plus a themed preview. Stepper builds a Row layout node directly through
 * the Composer, with children 6 apart and centered vertically, then calls StepperDot once for each
 * index from 0 up to count. StepperDot picks size 13 or 9 and a color, then draws through
 * DotKt.Dot. Each function opens a restart group and skips its body when the composer reports no
 * relevant argument change. It then registers a restarter object so the composer can rerun that
 * function alone with the same arguments.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.foundation.layout.Arrangement;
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
import com.brinetia.hex.PaletteColors;
import com.brinetia.ui.style.ThemeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class Stepper {
    /**
     * Preview with no parameters of its own: it renders the lambda held by StepperSingletons
     * inside UiTheme.
     */
    public static final void StepperPreview(Composer composer, int changed) {
        // The integer key identifies this restart group in the composition's slot table and has to
        // stay stable between compositions for earlier slots to match.
        Composer restartComposer = composer.startRestartGroup(-2145493953);
        // With no parameters, the body is skipped only when the caller passed changed 0 and the
        // composer currently allows skipping.
        if (changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2145493953, changed, -1,
                        "com.brinetia.ui.view.drawable.StepperPreview (Stepper.kt:16)");
            }
            ThemeKt.UiTheme(false, (Function2) StepperSingletons.INSTANCE.getLambda1(), restartComposer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart hook; otherwise the
        // restarter lets the composer rerun just this function.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StepperPreviewRestarter(changed));
        }
    }

    /**
     * Draws one step marker, with selected deciding both its size and its color.
     */
    public static final void StepperDot(boolean selected, Composer composer, int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1656656124);
        // Bits 1 to 3 of changed (mask 14) carry what the caller knows about selected; when they
        // are zero the composer compares the value itself, recording 4 for changed and 2 for
        // unchanged.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 keeps bit 0 and the two outer state bits of selected, so the body is skipped
        // only when selected is known unchanged, bit 0 is clear and the composer is skipping;
        // dirty 2 or 6 skips, dirty 4 recomposes.
        if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1656656124, changed, -1,
                        "com.brinetia.ui.view.drawable.StepperDot (Stepper.kt:42)");
            }
            // The selected dot is drawn larger and in the theme's primary color
            Modifier dotModifier = ComposableLayoutHelper.size(Modifier.Companion, selected ? 13 : 9);
            // This group wraps the branch that reads MaterialTheme colors only when selected, so
            // toggling selected does not shift the slots of the Dot call that follows.
            restartComposer.startReplaceableGroup(190962486);
            long dotColor = selected
                    ? ComposableLayoutHelper.getPrimary(MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable))
                    : PaletteColors.inactiveColor();
            restartComposer.endReplaceableGroup();
            // Passing 0 as changed makes Dot compare its own modifier and color.
            DotKt.Dot(dotModifier, dotColor, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps selected and the original changed flags so a recomposition
            // reruns this dot with the same input.
            scope.updateScope(new StepperDotRestarter(selected, changed));
        }
    }

    /**
     * Forwards every argument to StepperDot unchanged.
     */
    public static final void stepperDotAlias(boolean selected, Composer composer, int changed) {
        StepperDot(selected, composer, changed);
    }

    /**
     * Bit 0 of defaults replaces an omitted modifier with Modifier.Companion; bits 1 and 2 only
     * mark count and selectedIndex as static in dirty, and their values are used as passed.
     */
    public static final void Stepper(Modifier modifier, int count, int selectedIndex, Composer composer, int changed,
            int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(528226144);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            // An omitted modifier is recorded as static (6), so it never forces the row to
            // recompose.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // count owns bits 4 to 6 (mask 112) and selectedIndex bits 7 to 9 (mask 896), recorded
            // as 32 or 256 when changed and 16 or 128 when not.
            dirty |= restartComposer.changed(count) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(selectedIndex) ? 256 : 128;
        }
        // 731 selects bit 0 plus the state bits of all three parameters, and 146 is 2 + 16 + 128,
        // meaning every parameter is reported unchanged; only then, with the composer skipping, is
        // the existing row kept.
        if (!((dirty & 731) == 146 && restartComposer.getSkipping())) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(528226144, dirty, -1, "com.brinetia.ui.view.drawable.Stepper (Stepper.kt:29)");
            }
            // A gap of 6 between dots and vertical centering line up the 13-sized selected dot
            // with the 9-sized ones.
            Arrangement.HorizontalOrVertical spacing = ComposableLayoutHelper.spacedBy(6);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, restartComposer, 54);
            Density density = DensityProvider.consume(restartComposer, -1323940314);
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
            // ComposablesKt.invalidApplier fails the composition when the composer's applier is
            // not an Applier.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused together with its children.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Composer nodeComposer = restartComposer;
            // Measure policy, density and layout direction are set on the node before its modifier
            // is materialized, and the row's children are composed after that.
            ComposableLayoutHelper.set(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposableLayoutHelper.set(nodeComposer, density, ComposeUiNode.Companion.getSetDensity());
            ComposableLayoutHelper.set(nodeComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposableLayoutHelper.materialize(0, materializer,
                    ComposeNodeUpdater.createSkippableUpdater(ComposeUiNode.Companion, nodeComposer, viewConfiguration,
                            restartComposer, restartComposer),
                    restartComposer, 2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            restartComposer.startReplaceableGroup(-371951072);
            // One dot per step; the dot at the selected index is highlighted
            Iterable steps = RangesKt.until(0, count);
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
            Iterator iterator = steps.iterator();
            while (iterator.hasNext()) {
                // Example: count 3 with selectedIndex 1 draws unselected, selected, unselected; a
                // count of 0 or less draws no dots, and a selectedIndex outside 0 until count
                // highlights none.
                StepperDot(((IntIterator) iterator).nextInt() == selectedIndex, restartComposer, 0);
                results.add(Unit.INSTANCE);
            }
            // These ends close, innermost first, the groups and the node opened while building the
            // row; an extra or missing call unbalances the composer.
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps past the whole group and leaves the previously composed row in place.
            restartComposer.skipToGroupEnd();
        }
        Modifier restartModifier = modifier;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the modifier, count, selectedIndex and both masks, so this
            // Stepper can be recomposed by itself.
            scope.updateScope(new StepperRestarter(restartModifier, count, selectedIndex, changed, defaults));
        }
    }
}
