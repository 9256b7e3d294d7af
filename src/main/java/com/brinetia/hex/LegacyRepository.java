/*
 * Deprecated abstract class that declares no members of its own.
 */
package com.brinetia.hex;

@kotlin.Deprecated(message = "Now we can use the MixlistRepository. This still exists for Ecoplay.")
public abstract class LegacyRepository {
}
