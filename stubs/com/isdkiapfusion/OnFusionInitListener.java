// Stand-in for the carrier billing SDK: its init callback, with the channel.
package com.isdkiapfusion;

import java.util.HashMap;

public interface OnFusionInitListener {
    void setOnListener(int channel, HashMap info);
}
