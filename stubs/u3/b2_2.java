// Stand-in for the Google Mobile Ads SDK internal ad request.
package u3;

public class b2_2 {
    public b2_2(a2_2 builder) {
    }
}
