package d;

import java.io.Serializable;

/**
 * A success is stored as the value itself and a failure as a b_2, so b() tells them apart only by
 * type. A success value that is itself a b_2 reads as a failure.
 */
public final class g<T> implements Serializable {
    public static final a_2 a = new a_2(null);

    // Wraps a value as is; failures are carried as b_2 instances.
    public static Object a(Object value) {
        return value;
    }

    public static final boolean b(Object value) {
        return value instanceof b_2;
    }

    // Holds the exception of a failed outcome.
    public static final class b_2 implements Serializable {
        public final Throwable a;

        public b_2(Throwable exception) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exception, "exception");
            a = exception;
        }

        @Override
        public boolean equals(Object o) {
            // Failures are equal when their exceptions are equal; hashCode uses the same
            // exception, keeping the two consistent.
            return o instanceof b_2 && kotlin.jvm.internal.Intrinsics.areEqual(a, ((b_2) o).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + a + ")";
        }
    }

    public static final class a_2 {
        private a_2() {}

        public a_2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
