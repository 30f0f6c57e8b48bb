package d.a;

// Joins the elements into a comma separated string.
final class b_2 extends d.b.b.g<String> implements d.b.a.c_2<String, e.b_2, String> {
    public static final b_2 b = new b_2();

    b_2() {
        super(2);
    }

    @Override
    public final String a(String acc, e.b_2 element) {
        d.b.b.f.b(acc, "acc");
        d.b.b.f.b(element, "element");
        // No separator before the first element: "" and x give "x", then "x" and y give "x, y".
        return acc.length() == 0 ? element.toString() : acc + ", " + element;
    }
}
