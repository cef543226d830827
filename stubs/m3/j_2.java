// Stand-in for the Google Mobile Ads SDK load error: always the no-fill error.
package m3;

public class j_2 extends a_2 {
    public j_2() {
        super(3, "No fill.");
    }
}
