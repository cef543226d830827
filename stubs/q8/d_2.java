// Stand-in for Retrofit's Callback (q8.d_2): b on a response, a on a failure.
package q8;

public interface d_2<T> {
    void b(b_2<T> call, y_2<T> response);

    void a(b_2<T> call, Throwable error);
}
