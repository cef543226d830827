// Stand-in for the Google Mobile Ads SDK empty ad loader: no listener, so a load reports nothing.
package u3;

public class q2_2 {
    c3_2 a;
}
