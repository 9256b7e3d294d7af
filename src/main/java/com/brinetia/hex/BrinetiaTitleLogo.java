/*
 * Chooses the title logo drawable inside a Compose composer: the light variant when
 * MaterialTheme's colors report isLight, otherwise the dark variant.
 */
package com.brinetia.hex;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BrinetiaTitleLogo {

    public static final int getBrinetiaTitleLogo(Composer $composer) {
        // The replaceable group opened here must be closed by endReplaceableGroup before
        // returning, so the composer's group stack stays balanced.
        $composer.startReplaceableGroup(-730200836);
        // Trace events are emitted only while composition tracing is active, and each start is
        // paired with the end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-730200836, 0, -1, "com.brinetia.hex.view.compose.shared.drawable.brinetiaTitle (BrinetiaTitle.kt:9)");
        }

        int logoRes;
        if (MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable).isLight()) {
            logoRes = R.drawable.hex_logo_brinetia_title;
        } else {
            logoRes = R.drawable.hex_logo_brinetia_title_dark;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return logoRes;
    }
}
