/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.brinetia.hex;

public final class SliderTokens {
}
