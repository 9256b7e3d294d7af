/*
 * Annotation allowed only on methods. CLASS retention, the Java match for Kotlin's BINARY, keeps
 * it in compiled class files but not at runtime, so reflection cannot see it.
 */
package com.brinetia.hex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target(value = {ElementType.METHOD})
@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION})
@Retention(value = RetentionPolicy.CLASS)
public @interface TrackedMethod {
}
