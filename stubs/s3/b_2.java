// Stand-in for the Google Mobile Ads SDK initialisation complete listener.
package s3;

public interface b_2 {
    void a(a_2 status);
}
