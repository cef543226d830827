// Stand-in for the Google Mobile Ads SDK ad error (code and message).
package m3;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
