package d.a;

// Adds an element to a context, keeping the element stored under d_2.c last.
final class f extends d.b.b.g<e> implements d.b.a.c_2<e, e.b_2, e> {
    public static final f b = new f();

    f() {
        super(2);
    }

    @Override
    public final e a(e acc, e.b_2 element) {
        e result = element;
        d.b.b.f.b(acc, "acc");
        d.b.b.f.b(element, "element");
        // Any element with the same key is removed first, so adding replaces rather than
        // duplicates.
        e remaining = acc.minusKey(element.getKey());
        // When remaining is g.a, the element alone is the result.
        if (remaining != g.a) {
            d_2 last = remaining.get(d_2.c);
            if (last == null) {
                result = new c_2(remaining, element);
            } else {
                e left = remaining.minusKey(d_2.c);
                // The d_2.c element is taken out and reattached outermost so it stays last. For
                // example, left and element are joined first, then last is added.
                result = left == g.a ? new c_2(element, last) : new c_2(new c_2(left, element), last);
            }
        }
        return result;
    }
}
