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
        assertEquals("x", g.a("x"));
        assertFalse(g.b(g.a("x")));
        IllegalStateException boom = new IllegalStateException("boom");
        g.b_2 failure = new g.b_2(boom);
        assertTrue(g.b(failure));
        assertEquals(failure, new g.b_2(boom));
        assertNotEquals(failure, new g.b_2(new IllegalStateException("boom")));
        assertEquals("Failure(" + boom + ")", failure.toString());
    }

    @Test
    public void lazyComputesOnceAndToStringNeverComputes() {
        AtomicInteger calls = new AtomicInteger();
        i<String> lazy = new i<>(() -> "v" + calls.incrementAndGet(), null);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, calls.get());
    }

    @Test
    public void lazyComputesAgainAfterAThrow() {
        AtomicInteger calls = new AtomicInteger();
        i<Integer> lazy = new i<>(() -> {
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
