/*
 * Holds the two static lookup tables Ed_Sdk uses to turn a three-digit pay id into a back-end pay
 * code: iSdkHashMap for the FusionMain path and DcnHashMap for the Dorrevik path. Both are filled
 * once by double-brace initialisers and share the same fifteen keys, "001" to "015".
 */
package com.norsadex.seafish;

import java.util.HashMap;

public class PayCodeOperator {
/**
 * 联通 、电信
 */
public static HashMap<String, String> iSdkHashMap = new HashMap<String, String>() {{
    // Keys keep the leading zeros that UnityPlayerNativeActivity.getPaycode builds; "7" would miss
    // where "007" hits.
    put("001", "50003601");
    put("002", "50003602");
    put("003", "50003603");
    put("004", "50003604");
    put("005", "50003605");
    put("006", "50003606");
    put("007", "50003607");
    put("008", "50003608");
    put("009", "50003609");
    put("010", "50003610");
    put("011", "50003611");
    put("012", "50003612");
    put("013", "50003613");
    put("014", "50003614");
    put("015", "50003615");
}};
    /**
     * 豆趣
     */
    public static HashMap<String, String> DcnHashMap = new HashMap<String, String>() {{
        put("001", "2017_0_6dWQkXDY");
        put("002", "2017_0_9mGYX3JU");
        put("003", "2017_0_zHdifOqH");
        put("004", "2017_0_478LsoV5");
        put("005", "2017_0_pha8oIuY");
        put("006", "2017_0_gJaqYpmf");
        put("007", "2017_0_HCuEVQxm");
        put("008", "2017_0_P27XTmgl");
        put("009", "2017_0_09lrSCRI");
        put("010", "2017_0_jDPTTYec");
        put("011", "2017_0_sDBgtsMU");
        put("012", "2017_0_S5es89eU");
        put("013", "2017_0_gDVdsA0J");
        put("014", "2017_0_I3sNBd2Z");
        put("015", "2017_0_IgpJpgHs");
    }};

}
