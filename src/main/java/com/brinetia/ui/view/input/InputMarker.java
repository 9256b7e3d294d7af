/*
 * Declares an empty package-private final class with no members.
 */
package com.brinetia.ui.view.input;

final class InputMarker {
}
