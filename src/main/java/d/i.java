package d;

import java.io.Serializable;

// Computes its value once on first access, guarded by the lock object.
final class i<T> implements c_2<T>, Serializable {
    private d.b.a.a_2<? extends T> a;
    /**
     * Holds k.a until computed. volatile lets the unlocked read in getValue see a value set by
     * another thread.
     */
    private volatile Object b;
    private final Object c;

    public i(d.b.a.a_2<? extends T> initializer, Object lock) {
        d.b.b.f.b(initializer, "initializer");
        a = initializer;
        b = k.a;
        // With no lock given, the instance itself is the monitor.
        c = lock == null ? this : lock;
    }

    // Bit 2 of the mask means no lock was given.
    public i(d.b.a.a_2 initializer, Object lock, int mask, d.b.b.d_2 marker) {
        // Any mask with bit 2 set, such as 2 or 3, drops the lock.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean a() {
        return b != k.a;
    }

    @Override
    public T getValue() {
        Object current = this.b;
        // Once computed, reads take no lock.
        if (current != k.a) {
            return (T) current;
        }
        synchronized (c) {
            Object value = this.b;
            // Checked again under the lock, since another thread may have set the value while this
            // one waited. If invoke throws, b stays k.a and the next call retries.
            if (value == k.a) {
                d.b.a.a_2<? extends T> initializer = a;
                if (initializer == null) {
                    d.b.b.f.a();
                }
                value = initializer.invoke();
                this.b = value;
                // Cleared only after b is set, so whatever the initializer references can be
                // collected.
                a = null;
            }
            return (T) value;
        }
    }

    @Override
    public String toString() {
        // Never triggers the computation.
        return a() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
