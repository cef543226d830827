// Stand-in for the Google Mobile Ads SDK ad request and its builder.
package m3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
