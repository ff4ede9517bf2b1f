package fr.pcsoft.wdjava.core.allocation;

/** Stands in for the runtime interface of that name: makes the values of a type, new or from a native handle. */
public interface ObjectFactory<T> {
    T createFromHandle(long handle);

    T create();
}
