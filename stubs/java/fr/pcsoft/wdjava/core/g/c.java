package fr.pcsoft.wdjava.core.g;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the runtime annotation of that name: the WLanguage functions that serve a type. */
@Retention(RetentionPolicy.RUNTIME)
public @interface c {
    Class<?> b();
}
