package betting.tips.probet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "betting.tips.probet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "1.8";
  public static final boolean IS_DIRECT = false;
}
