package uni.UNI25A9D80xkl;

/**
 * 应用资源 ID 定义
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int icon = 2131099835;
        public static int push = 2131099858;
        public static int push_small = 2131099859;
        public static int splash = 2131099875;
        public static int splash_for_android11 = 2131099876;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ba_keepalive_icon = 2131492864;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131623963;
        public static int dcloud_permission_read_phone_state_message = 2131624159;
        public static int dcloud_permission_write_external_storage_message = 2131624160;
    }

    public static final class style {
        private style() {
        }

        public static int DCloudActivityTheme = 2131689636;
        public static int DCloudActivityWithSPlashTheme = 2131689637;
        public static int DCloudSplashTheme = 2131689638;
        public static int DCloudTranslucentTheme = 2131689641;
    }
}
