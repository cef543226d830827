/*
 * Plain holder that Gson fills by field name; a key missing from the JSON leaves its field null.
 */
package ads;

import com.cyrozo.customizevolumepanel.OtherHelp.ModelAppVolume;

import java.util.List;

import model.AdItem;

/**
 * Body of the config server's answer.
 */
public class AppResponse {
    private ModelAppVolume appDetails;
    private List<AdItem> adsDetails;

    public ModelAppVolume getAppDetails() {
        return appDetails;
    }

    public List<AdItem> getAdsDetails() {
        return adsDetails;
    }
}
