/*
 * Exercises AddElement, which combines two coroutine contexts, and JoinElements, a fold step that
 * joins elements into a string, using two hand-made keys and an interceptor that returns each
 * continuation unchanged. Named prints only its text, so a combined context's toString lists its
 * elements in order, which the tests use to check replacement and ordering.
 */
package d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class ContextPiecesTest {

    /**
     * Two distinct anonymous keys, so elements under NAME and TAG coexist while two elements under
     * the same key replace each other.
     */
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

    /**
     * Registers under ContinuationInterceptor.Key and hands back each continuation as it is, so
     * the tests can see only where an interceptor lands.
     */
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
        assertSame(second, AddElement.INSTANCE.invoke(new Named(NAME, "a"), second));
        CoroutineContext both = AddElement.INSTANCE.invoke(new Named(TAG, "t"), second);
        assertEquals("t", both.get(TAG).text);
        assertEquals("[t, c]", AddElement.INSTANCE.invoke(both, new Named(NAME, "c")).toString());
    }

    @Test
    public void theInterceptorStaysLast() {
        CoroutineContext context = AddElement.INSTANCE.invoke(new Named(TAG, "t"), new Interceptor());
        assertEquals("[t, n, interceptor]", AddElement.INSTANCE.invoke(context, new Named(NAME, "n")).toString());
        assertEquals("[n, interceptor]", AddElement.INSTANCE.invoke(new Interceptor(), new Named(NAME, "n")).toString());
    }

    @Test
    public void foldingJoinsTheElements() {
        CoroutineContext context = AddElement.INSTANCE.invoke(new Named(TAG, "a"), new Named(NAME, "b"));
        assertEquals("a, b", context.fold("", JoinElements.INSTANCE));
    }
}
