// Stand-in for the Naver Map SDK 3.x (served by no registry): marks SDK classes kept whole by the
// code shrinker. No effect at run time.
package com.naver.maps.map.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Keep {
}
