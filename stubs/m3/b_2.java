// Stand-in for the Google Mobile Ads SDK ad listener.
package m3;

public abstract class b_2 {
    public abstract void f(j_2 error);
}
