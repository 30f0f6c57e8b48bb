package d.a;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Adds an element to a context, keeping the element stored under ContinuationInterceptor.Key last.
final class AddElement extends kotlin.jvm.internal.Lambda<CoroutineContext> implements kotlin.jvm.functions.Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final AddElement INSTANCE = new AddElement();

    AddElement() {
        super(2);
    }

    @Override
    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        CoroutineContext result = element;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(acc, "acc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(element, "element");
        // Any element with the same key is removed first, so adding replaces rather than
        // duplicates.
        CoroutineContext remaining = acc.minusKey(element.getKey());
        // When remaining is EmptyCoroutineContext.INSTANCE, the element alone is the result.
        if (remaining != EmptyCoroutineContext.INSTANCE) {
            ContinuationInterceptor last = remaining.get(ContinuationInterceptor.Key);
            if (last == null) {
                result = new CombinedContext(remaining, element);
            } else {
                CoroutineContext left = remaining.minusKey(ContinuationInterceptor.Key);
                // The ContinuationInterceptor.Key element is taken out and reattached outermost so it
                // stays last. For example, left and element are joined first, then last is added.
                result = left == EmptyCoroutineContext.INSTANCE ? new CombinedContext(element, last) : new CombinedContext(new CombinedContext(left, element), last);
            }
        }
        return result;
    }
}
