package com.brinetia.hex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

public abstract class ComposeNodeUpdater {

    public static SkippableUpdater createSkippableUpdater(ComposeUiNode.Companion companion, Composer subComposer, ViewConfiguration configuration, Composer reconcile, Composer composer) {
        ComposableLayoutHelper.set(subComposer, configuration, companion.getSetViewConfiguration());
        reconcile.enableReusing();
        return (SkippableUpdater) ComposableLayoutHelper.skippableUpdater(composer);
    }
}
