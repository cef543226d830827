// Stand-in for the Google Mobile Ads SDK full screen content callback.
package m3;

public abstract class i_2 {
    public abstract void a();

    public abstract void c();

    public abstract void b(a_2 error);
}
