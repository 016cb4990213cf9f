// Stand-in for the carrier billing SDK: its order callback; status 1 is paid.
package com.isdkiapfusion;

import java.util.HashMap;

public interface OnPurchaseListener {
    void setOnListener(int status, HashMap result);
}
