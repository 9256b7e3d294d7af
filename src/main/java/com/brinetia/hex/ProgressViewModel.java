package com.brinetia.hex;

import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

public final class ProgressViewModel extends ViewModel {
    public String label;
    public Pair range = new Pair<>(Float.valueOf(0.2f), Float.valueOf(0.2f));
    public boolean enabled = true;
    public float minHeight = 56f;

    public ProgressViewModel() {
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Pair getRange() {
        return this.range;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final float getMinHeight() {
        return this.minHeight;
    }

    public final void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    public final void setRange(float min, float max) {
        this.range = new Pair<>(Float.valueOf(min / 100.0f), Float.valueOf(max / 100.0f));
    }

    public static final class Factory {
    }
}
