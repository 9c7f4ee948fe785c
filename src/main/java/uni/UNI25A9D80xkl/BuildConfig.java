package uni.UNI25A9D80xkl;

/**
 * 打包生成的应用配置信息，勿改
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "uni.UNI25A9D80xkl";
    public final static String BUILD_TYPE = "release";
    public final static int VERSION_CODE = 106;
    public final static String VERSION_NAME = "3.0.6";
    public final static String UTSVersion = "41323733353041";
    public final static String OAK = "YOUR_OAK";
}
