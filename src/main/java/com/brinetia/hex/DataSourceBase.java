/*
 * Abstract base class that declares no members of its own.
 */
package com.brinetia.hex;

public abstract class DataSourceBase {

}
