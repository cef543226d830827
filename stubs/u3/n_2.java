// Stand-in for the Google Mobile Ads SDK client holder.
package u3;

public class n_2 {
    public static final n_2 f = new n_2();
    public final l_2 b = new l_2();
}
