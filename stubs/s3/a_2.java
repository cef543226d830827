// Stand-in for the Google Mobile Ads SDK initialisation status.
package s3;

public class a_2 {
}
