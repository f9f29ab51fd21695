package com.example.amyyjtoolsdk;

public final class R {
    public static final class attr {
    }

    public static final class string {
        public static final int OPPO_SECRET = 2131361815;
        public static final int action_settings = 2131361819;
        public static final int app_name = 2131361817;
        public static final int hello_world = 2131361818;
        public static final int language_hw_sdk = 2131361816;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427615;
        public static final int AppTheme = 2131427616;
        public static final int Theme_Dialog_Custom = 2131427614;
    }
}
