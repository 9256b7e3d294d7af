/*
 * Declares an empty final class with no fields or methods.
 */
package com.brinetia.common.api.model;

public final class ApiModelHolder {
}
