/*
 * Runtime-retained annotation on fields only, so reflection can read the int view id that a marked
 * field should be bound to.
 */
package com.cyberia.game.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a view field with the id of the view it holds. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}
