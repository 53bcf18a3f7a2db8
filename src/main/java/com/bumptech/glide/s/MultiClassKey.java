/*
 * Groups two or three Class objects into a key compared by value. equals and hashCode combine all
 * three fields, and third may be null. set overwrites every field, so an instance made with the
 * no-argument constructor can be filled in later. first and second must be non-null before equals
 * or hashCode is called.
 */
package com.bumptech.glide.s;

public class MultiClassKey {
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  public MultiClassKey() {
  }

  public MultiClassKey(Class<?> first, Class<?> second) {
    set(first, second);
  }

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    set(first, second, third);
  }

  public void set(Class<?> first, Class<?> second) {
    set(first, second, null);
  }

  public void set(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    if (!first.equals(that.first)) {
      return false;
    }
    if (!second.equals(that.second)) {
      return false;
    }
    return com.bumptech.glide.util.Util.bothNullOrEqual(third, that.third);
  }

  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third contributes 0, so (A, B) and (A, B, null) hash and compare alike.
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
