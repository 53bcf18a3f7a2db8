/*
 * Declares an empty final class with no members in this package.
 */
package com.zenrarix.android.feature.join;

public final class JoinStub {
}
