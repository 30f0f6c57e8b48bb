/*
 * Checks two small library types with plain JUnit: Result, which passes ordinary values through
 * unchanged and marks a wrapped throwable as Failure, and SynchronizedLazyImpl, which computes its
 * value on the first getValue. Each lazy test counts initializer calls with an AtomicInteger to
 * show how often the computation runs.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class LibraryPiecesTest {

    @Test
    public void resultTellsFailuresFromValues() {
        assertEquals("x", Result.wrap("x"));
        assertFalse(Result.isFailure(Result.wrap("x")));
        IllegalStateException boom = new IllegalStateException("boom");
        Result.Failure failure = new Result.Failure(boom);
        assertTrue(Result.isFailure(failure));
        assertEquals(failure, new Result.Failure(boom));
        assertNotEquals(failure, new Result.Failure(new IllegalStateException("boom")));
        assertEquals("Failure(" + boom + ")", failure.toString());
    }

    @Test
    public void lazyComputesOnceAndToStringNeverComputes() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazyImpl<String> lazy = new SynchronizedLazyImpl<>(() -> "v" + calls.incrementAndGet(), null);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, calls.get());
    }

    @Test
    public void lazyComputesAgainAfterAThrow() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazyImpl<Integer> lazy = new SynchronizedLazyImpl<>(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return calls.get();
        }, new Object());
        try {
            lazy.getValue();
            fail();
        } catch (IllegalStateException expected) {
            assertFalse(lazy.isInitialized());
        }
        assertEquals(Integer.valueOf(2), lazy.getValue());
        assertTrue(lazy.isInitialized());
    }
}
