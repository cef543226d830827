// Stand-in for the Google Mobile Ads SDK preconditions.
package m4;

import java.util.Objects;

public class h_2 {
    public static <T> T f(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
