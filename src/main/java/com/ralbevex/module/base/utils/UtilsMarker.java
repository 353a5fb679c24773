/*
 * Empty class with no members or behavior.
 */
package com.ralbevex.module.base.utils;

public class UtilsMarker {
}
