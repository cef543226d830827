// Stand-in for the Google Mobile Ads SDK client factory.
package u3;

public class l_2 {
}
