/*
 * Declares an empty final utility class with no members.
 */
package com.zenrarix.android.common.util;

public final class EmptyUtilL {


}
