package d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class ContextPiecesTest {

    static final CoroutineContext.Key<Named> NAME = new CoroutineContext.Key<Named>() { };
    static final CoroutineContext.Key<Named> TAG = new CoroutineContext.Key<Named>() { };

    static final class Named extends AbstractCoroutineContextElement {
        final String text;

        Named(CoroutineContext.Key<Named> key, String text) {
            super(key);
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    static final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return (Continuation<T>) continuation;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }

        @Override
        public String toString() {
            return "interceptor";
        }
    }

    @Test
    public void addingReplacesTheSameKey() {
        Named second = new Named(NAME, "b");
        assertSame(second, f.b.invoke(new Named(NAME, "a"), second));
        CoroutineContext both = f.b.invoke(new Named(TAG, "t"), second);
        assertEquals("t", both.get(TAG).text);
        assertEquals("[t, c]", f.b.invoke(both, new Named(NAME, "c")).toString());
    }

    @Test
    public void theInterceptorStaysLast() {
        CoroutineContext context = f.b.invoke(new Named(TAG, "t"), new Interceptor());
        assertEquals("[t, n, interceptor]", f.b.invoke(context, new Named(NAME, "n")).toString());
        assertEquals("[n, interceptor]", f.b.invoke(new Interceptor(), new Named(NAME, "n")).toString());
    }

    @Test
    public void foldingJoinsTheElements() {
        CoroutineContext context = f.b.invoke(new Named(TAG, "a"), new Named(NAME, "b"));
        assertEquals("a, b", context.fold("", b_2.b));
    }
}
