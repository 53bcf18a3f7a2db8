/*
 * Static tracing entry points whose bodies do nothing; beginSectionAsync returns -1 as its cookie,
 * which endSectionAsync takes back and ignores.
 */
package com.bumptech.glide.s.m;

/** Tracing hooks; every call is a no-op. */
public final class GlideTrace {

  public static void beginSection(String sectionName) {
  }

  public static int beginSectionAsync(String sectionName) {
    return -1;
  }

  public static void beginSectionFormat(String sectionNameFormat, Object arg) {
  }

  public static void beginSectionFormat(String sectionNameFormat, Object arg1, Object arg2) {
  }

  public static void beginSectionFormat(String sectionNameFormat, Object arg1, Object arg2,
      Object arg3) {
  }

  public static void endSection() {
  }

  public static void endSectionAsync(String sectionName, int cookie) {
  }
}
