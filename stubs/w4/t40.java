// Stand-in for the Google Mobile Ads SDK background executors.
package w4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class t40 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = a;
}
