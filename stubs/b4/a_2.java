// Stand-in for the Google Mobile Ads SDK native ad (body, call to action, media content).
package b4;

public abstract class a_2 {
    public abstract String a();

    public abstract String b();

    public abstract Object c();

    public interface c_2 {
        void a(a_2 ad);
    }
}
