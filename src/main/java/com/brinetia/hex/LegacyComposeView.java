/*
 * Deprecated LegacyBaseView subclass whose only member is an empty nested marker class.
 */
package com.brinetia.hex;

@kotlin.Deprecated(message = "Migrate UI to Compose")
public class LegacyComposeView extends LegacyBaseView {

    public static final class LegacyMarker {
    }
}
