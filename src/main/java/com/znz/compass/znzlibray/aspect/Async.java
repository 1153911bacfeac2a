package com.znz.compass.znzlibray.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or method whose calls the app's AsyncAspect (aop/AsyncAspect.java) runs off the main
 * thread. Nothing in the app is annotated with it yet; the pointcut names it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Async {
}
