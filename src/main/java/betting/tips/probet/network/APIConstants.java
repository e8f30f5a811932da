/*
 * Collects absolute base URLs and relative endpoint paths for the Retrofit interfaces. Relative
 * paths have no leading slash, so Retrofit resolves them under the base URL's last path segment.
 * Paths containing {id} need a matching @Path argument at the call site.
 */
package betting.tips.probet.network;

public class APIConstants {


    /**
     * Retrofit requires a base URL ending in "/"; with it, LOGIN resolves to .../api/auth/login,
     * and removing the slash would drop the "api" segment.
     */
    public static final String BASE_URL = 			"https://tips-api.example/api/";
    /**
     * A complete URL rather than a path, so it does not resolve against BASE_URL.
     */
    public static final String VIDEOS = 			"https://www.scorebat.com/video-api/v1/";
    public static final String SPLASH = 			"splash/v2/get";
    public static final String CHECK_COUNTRY = 		"legal/v2/get";
    public static final String CHECK_PHONE = 		"betwayafrica-validate/v1/get";
    public static final String REGISTER_PHONE = 	"betwayafrica-used/v1/get";
    public static final String BANNER = 			"banner/v2/get";

    // predictions
    public static final String PREDICTIONS = 		"predictions";
    public static final String DATES = 				"dates";
    public static final String LEAGUES = 			"leagues";
    public static final String MATCH = 				"matches/{id}";
    public static final String MATCH_ODDS = 		"matches/odds";
    public static final String MATCH_VOTE = 		"match/vote";


    // news
    public static final String NEWS = 				"news";
    public static final String LEAGUE_NEWS = 		"news/{id}";
    /**
     * A second base URL, also ending in "/" so that relative paths append to wp-json.
     */
    public static final String MOBSPORTS_BASE_URL =  "https://cms.sports-news.example/wp-json/";

    // comments
    public static final String COMMENTS = 			"comments/{id}";
    public static final String SEND_COMMENT = 		"comments";


    // auth
    public static final String LOGIN = 				"auth/login";
    public static final String LOGOUT = 			"auth/logout";
    public static final String REGISTER = 			"auth/signup";
    public static final String FACEBOOK_LOGIN = 	"auth/facebook";
    public static final String DEVICE = 			"auth/device";
    public static final String CONFIG = 			"auth/config";
    public static final String FORGOT_PASS = 		"password/create";
    public static final String CHANGE_PROFILE_PICTURE = "auth/photo";



}
