/*
 * javax.inject scope annotation, retained at runtime, for fragment-scoped bindings.
 */
package com.zalnenor.tjxs.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
