/*
 * Re-exports ids and layouts from the app's R class under this package, so dialog code and tests
 * reach them as l.e and l.f fields.
 */
package com.dorrevik.util;

import com.norsadex.seafish.R;

/**
 * The resources the dialogs use, under the names the code gives them.
 */
public final class l {

    /** View ids. */
    public static final class e {
        /**
         * The tests find ConfirmDialog's buttons as m and n, and AlipayDaikouHintDialog's buttons
         * and box as c, a and e.
         */
        public static final int a = R.id.a;
        public static final int c = R.id.c;
        public static final int e = R.id.e;
        public static final int r = R.id.r;
        public static final int m = R.id.m;
        public static final int n = R.id.n;
    }

    /** Layouts. */
    public static final class f {
        public static final int b = R.layout.b;
        public static final int c = R.layout.c;
    }
}
