/*
 * Singleton enum serving as both an RxJava Supplier and Function that hands out a fresh mutable
 * list, so each caller gets its own list to add to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplies a new empty {@link ArrayList} on every call.
 */
public enum EmptyListProvider implements Supplier, Function {
    INSTANCE;


    @Override
    public List<Object> get() {
        return new ArrayList<>();
    }

    /**
     * The argument is ignored; apply behaves exactly like get.
     */
    @Override
    public List<Object> apply(Object t) {
        return new ArrayList<>();
    }

    public static <T, O> Function asFunction() {
        return INSTANCE;
    }

    public static <T> Supplier asSupplier() {
        return INSTANCE;
    }
}
