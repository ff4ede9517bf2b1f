package fr.pcsoft.wdjava.core.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the runtime annotation that names the class of the WLanguage functions that serve a type. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiFunctions {
    Class<?> value();
}
