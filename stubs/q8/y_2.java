// Stand-in for Retrofit's Response (q8.y_2): the HTTP status and the parsed body b.
package q8;

public class y_2<T> {
    final int code;
    public final T b;

    y_2(int code, T b) {
        this.code = code;
        this.b = b;
    }

    public boolean a() {
        return code >= 200 && code < 300;
    }
}
