// Stand-in for the Google Mobile Ads SDK initialisation listener of the settings manager.
package u3;

public class i2_2 {
    public i2_2(j2_2 manager) {
    }
}
