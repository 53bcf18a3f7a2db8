/*
 * Final class with no members; nothing here holds authentication settings.
 */
package com.zenrarix.android.feature.authenticate;

public final class AuthenticateConfig {
}
