/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenrarix.android.feature.recommend.custom;

public final class RecommendCustomDivider {}
