package com.brinetia.hex;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class NoOpOutlineProvider extends ViewOutlineProvider {
    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        if (outline != null) {
            outline.setEmpty();
        }
    }
}
