package com.telveto.android.slideout;

/**
 * Wrapper class for application resources
 */
public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f020025;
    }
    public static final class id {
        public static final int slideout_placeholder = 0x7f060064;
        public static final int slidedout_cover = 0x7f060065;
    }
    public static final class layout {
        public static final int slideout = 0x7f030015;
    }
    public static final class string {
        public static final int hello = 0x7f040000;
        public static final int app_name = 0x7f040001;
    }
}
