// Stand-in for DataFixerUpper's DataResult (outside library): a decoded value or an error message.
package com.mojang.serialization;

import java.util.function.Consumer;
import java.util.function.Function;

public record DataResult<R>(R result, String message) {
    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public <U> DataResult<U> map(Function<R, U> function) { return flatMap(r -> success(function.apply(r))); }

    public <U> DataResult<U> flatMap(Function<R, DataResult<U>> function) { return message == null ? function.apply(result) : error(message); }

    /**
     * allowPartial is ignored here; DataFixerUpper returns an available partial result when it is
     * true.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (message == null) return result;
        onError.accept(message);
        throw new IllegalStateException(message);
    }
}
