package d;

import java.io.Serializable;

// Computes its value once on first access, guarded by the lock object.
final class SynchronizedLazyImpl<T> implements kotlin.Lazy<T>, Serializable {
    private kotlin.jvm.functions.Function0<? extends T> initializer;
    /**
     * Holds kotlin.UNINITIALIZED_VALUE.INSTANCE until computed. volatile lets the unlocked read in
     * getValue see a value set by another thread.
     */
    private volatile Object value;
    private final Object lock;

    public SynchronizedLazyImpl(kotlin.jvm.functions.Function0<? extends T> initializer, Object lock) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.initializer = initializer;
        value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // With no lock given, the instance itself is the monitor.
        this.lock = lock == null ? this : lock;
    }

    // Bit 2 of the mask means no lock was given.
    public SynchronizedLazyImpl(kotlin.jvm.functions.Function0 initializer, Object lock, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Any mask with bit 2 set, such as 2 or 3, drops the lock.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean isInitialized() {
        return value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object current = this.value;
        // Once computed, reads take no lock.
        if (current != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return (T) current;
        }
        synchronized (lock) {
            Object value = this.value;
            // Checked again under the lock, since another thread may have set the value while this
            // one waited. If invoke throws, value stays kotlin.UNINITIALIZED_VALUE.INSTANCE and the next call retries.
            if (value == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
                kotlin.jvm.functions.Function0<? extends T> initializer = this.initializer;
                if (initializer == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                value = initializer.invoke();
                this.value = value;
                // Cleared only after value is set, so whatever the initializer references can be
                // collected.
                this.initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public String toString() {
        // Never triggers the computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
