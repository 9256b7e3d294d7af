/*
 * Records a version number, a list of changed package names and a creation timestamp in
 * milliseconds.
 */
package com.brinetia.timetracking.model.models.install

class ChangedPackages(val version : Int, val changedPackages: List<String> = listOf(), val timestamp: Long = System.currentTimeMillis())
