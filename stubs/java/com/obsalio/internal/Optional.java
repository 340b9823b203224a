package com.obsalio.internal;

/** Stand-in for the Obsalio SDK's Optional: a value that may be absent. */
public final class Optional<T> {
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> fromNullable(T value) {
        return new Optional<>(value);
    }

    public T orNull() {
        return value;
    }
}
