// Stand-in for the Google Mobile Ads SDK internal ad request builder (test device ids).
package u3;

import java.util.HashSet;

public class a2_2 {
    public final HashSet<String> d = new HashSet<>();
}
