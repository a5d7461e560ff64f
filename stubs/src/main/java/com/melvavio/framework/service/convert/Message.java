/*
 * Stand-in for the maker's framework, written from its callers: names the CNAPS2 package type of a message class.
 */
package com.melvavio.framework.service.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Message {
    String value();
}
