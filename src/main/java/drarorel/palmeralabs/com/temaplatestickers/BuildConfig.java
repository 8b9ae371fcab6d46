package drarorel.palmeralabs.com.temaplatestickers;

public final class BuildConfig {

    public static final java.lang.String BUILD_TYPE = "app_horror_release";
    public static final boolean DEBUG = false;
    public static final java.lang.String LIBRARY_PACKAGE_NAME = "drarorel.palmeralabs.com.temaplatestickers";

    public static final java.lang.Integer DATABASE_VERSION = 2;
    public static final java.lang.String CONTENT_PROVIDER_URI = "content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/";
    public static final java.lang.String FLAVOR = "app_horror";
}
