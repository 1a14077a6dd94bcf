// Stand-in for DataFixerUpper's RecordCodecBuilder (outside library): decodes a JSON object's fields into a record.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public interface RecordCodecBuilder<O, F> extends MapCodec<F> {
    static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    class Instance<O> {
        public <F1, F2, F3, F4, F5> Products5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            // Only decodes; DataFixerUpper's record codecs also encode through the fields'
            // getters.
            return (instance, function) -> json -> json instanceof JsonObject o ? f1.decode(o).flatMap(a -> f2.decode(o).flatMap(b -> f3.decode(o).flatMap(c ->
                    f4.decode(o).flatMap(d -> f5.decode(o).map(e -> function.apply(a, b, c, d, e)))))) : DataResult.error("Not a record: " + json);
        }
    }

    interface Products5<O, F1, F2, F3, F4, F5> {
        Codec<O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> function);
    }

    interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }
}
