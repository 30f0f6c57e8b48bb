/*
 * Folds coroutine context elements into one string, appending each element's text after the
 * previous ones.
 */
package d.a;

// Joins the elements into a comma separated string.
final class JoinElements extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function2<String, kotlin.coroutines.CoroutineContext.Element, String> {
    public static final JoinElements INSTANCE = new JoinElements();

    JoinElements() {
        super(2);
    }

    @Override
    public final String invoke(String acc, kotlin.coroutines.CoroutineContext.Element element) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(acc, "acc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(element, "element");
        // Example: folding from an empty string over A then B gives "A", then "A, B"; the empty
        // accumulator is what keeps a leading separator out.
        return acc.length() == 0 ? element.toString() : acc + ", " + element;
    }
}
