package d;

import java.io.Serializable;

/**
 * A success is stored as the value itself and a failure as a Failure, so isFailure tells them apart
 * only by type. A success value that is itself a Failure reads as a failure.
 */
public final class Result<T> implements Serializable {
    public static final Companion Companion = new Companion(null);

    // Wraps a value as is; failures are carried as Failure instances.
    public static Object wrap(Object value) {
        return value;
    }

    public static final boolean isFailure(Object value) {
        return value instanceof Failure;
    }

    // Holds the exception of a failed outcome.
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            // Failures are equal when their exceptions are equal; hashCode uses the same
            // exception, keeping the two consistent.
            return o instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(exception, ((Failure) o).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
