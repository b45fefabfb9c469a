/*
 * Holds the SDK's shared configuration as static members: version, server endpoints, HTTP
 * timeouts, SharedPreferences file names, district location codes, Intent extra keys, asset image
 * names and dialog text. It also defines enums for banner type, load status, fade-out direction
 * and campaign type. LorveraUtil reads the timeouts, preference file names, tracking URL and image
 * names from here. Renaming a preference file name or an image key therefore changes which stored
 * data or asset file is found.
 */
package com.lorvera.android;

public class LorveraConstant {

	public static final String SDK_VERSION = "3.0.1";
	/**
	 * track() appends the query parameters a, k, c and i after a question mark, so this base must
	 * not already carry a query string.
	 */
	public static final String lorveraTrackingURL = "http://track.adserver.example/onAction";
	public static final String lorveraApiURL = "/hmapi/api/";
	/**
	 * Both parts are compile-time constants, so this concatenation is inlined into classes that
	 * use it; editing lorveraApiURL changes this path only after those classes are recompiled.
	 */
	public static final String lorveraSurveyResponseURL = "ad.adserver.example" + lorveraApiURL + "survey_res.do";

	// Banner
	public static int VIDEO_AD_TEST_ITEM = 0;
	/**
	 * These flags are not final, so they can be switched at runtime; unlike the final constants,
	 * their values are read when used rather than inlined at compile time.
	 */
	public static boolean VIDEO_AD_TEST = false;
	public static boolean DEBUGGING = false;
	public static boolean showSurveyWhenFirstLaunch = false;

	/**
	 * Kinds of ad unit the SDK can present: an inline banner, a popup, or a survey.
	 */
	public enum LorveraBannerType{
		LORVERA_BANNER_TYPE_BANNER,
		LORVERA_BANNER_TYPE_POPUP,
		LORVERA_BANNER_TYPE_SURVEY
	}

	public enum LorveraBannerStatus{
		LORVERA_STATUS_INIT,
		LORVERA_STATUS_LOADING,
		LORVERA_STATUS_LOADED
	}

	/**
	 * Which edge of the screen a banner moves toward when it is dismissed.
	 */
	public enum LorveraBannerFadeOutDirection{
		LORVERA_BANNER_FADE_OUT_TO_TOP,
		LORVERA_BANNER_FADE_OUT_TO_BOTTOM
	}
	
	/**
	 * What content a campaign carries, which decides how it is rendered.
	 */
	public enum LorveraBannerCampaignType{
		LORVERA_CAMPAIGN_TYPE_IMAGE,
		LORVERA_CAMPAIGN_TYPE_HTML,
		LORVERA_CAMPAIGN_TYPE_VIDEO,
		LORVERA_CAMPAIGN_TYPE_SURVEY
	}
	
	// Banner
	public static final String[] directLoadList = new String[]{"http://", "https://"};
	public static final String[] newIntentLoadList = new String[]{".mp4", ".3gp"};
	public static final String[] androidHandleList = new String[]{"tel:", "sms:", "market:"};
	/**
	 * Each list holds two spellings of one marker, with and without the colon before the second
	 * double slash.
	 */
	public static final String[] externalURLprefixList = new String[]{"http://external://", "http://external//"};
	public static final String[] externalURLSuffixList = new String[]{"#.mp4"};
	public static final String[] internalURLprefixList = new String[]{"http://internal://", "http://internal//"};
	
	/**
	 * Both values are in milliseconds (30 s). getUrlToInputStream applies them separately to
	 * connect and to read, so one request can wait about a minute before failing.
	 */
	public static final int LORVERA_BANNER_READ_TIMEOUT = 30000;
	public static final int LORVERA_BANNER_CONNECTION_TIMEOUT = 30000;
	public static final int LORVERA_LOCAL_HTTP_PORT = 12088;
	/**
	 * SharedPreferences file that holds lastSurveyTime, the seconds-since-epoch mark that
	 * shouldLoadNewSurvey compares against.
	 */
	public static final String LORVERA_GENERAL_PREF_KEY = "Lorvera";
	/**
	 * This is the SharedPreferences file name. The device ID itself is stored in it under the key
	 * "lorveraDeviceId", and tracking is skipped while that value is empty.
	 */
	public static final String LORVERA_DEVICE_ID_KEY = "LorveraDeviceID";
	/**
	 * Any entry in this preferences file makes shouldLoadNewSurvey return false, so it must be
	 * emptied before another survey can be offered.
	 */
	public static final String LORVERA_SURVEY_PREF_KEY = "LorveraSurvey";
	public static final String LORVERA_SUBMIT_SURVEY_PREF_KEY = "LorveraSurveySubmit";
	/**
	 * The empty string marks an unset location; the other codes are lower-case district names
	 * ending in _district.
	 */
	public static final String LORVERA_LOCATION_CODE_UNDEFINED = "";
	public static final String LORVERA_LOCATION_CODE_CENTRAL_WESTERN = "central_western_district";
	public static final String LORVERA_LOCATION_CODE_EASTERN = "eastern_district";
	public static final String LORVERA_LOCATION_CODE_ISLANDS = "islands_district";
	public static final String LORVERA_LOCATION_CODE_KOWLOON_CITY = "kowloon_city_district";
	public static final String LORVERA_LOCATION_CODE_KWAI_TSING = "kwai_tsing_district";
	public static final String LORVERA_LOCATION_CODE_KWUN_TONG = "kwun_tong_district";
	public static final String LORVERA_LOCATION_CODE_NORTH = "north_district";
	public static final String LORVERA_LOCATION_CODE_SAI_KUNG = "sai_kung_district";
	public static final String LORVERA_LOCATION_CODE_SHAM_SHUI_PO = "sham_shui_po_district";
	public static final String LORVERA_LOCATION_CODE_SHA_TIN = "sha_tin_district";
	public static final String LORVERA_LOCATION_CODE_SOUTHERN = "southern_district";
	public static final String LORVERA_LOCATION_CODE_TAI_PO = "tai_po_district";
	public static final String LORVERA_LOCATION_CODE_TSUEN_WAN = "tsuen_wan_district";
	public static final String LORVERA_LOCATION_CODE_TUEN_MUN = "tuen_mun_district";
	public static final String LORVERA_LOCATION_CODE_WAN_CHAI = "wan_chai_district";
	public static final String LORVERA_LOCATION_CODE_WONG_TAI_SIN = "wong_tai_sin_district";
	public static final String LORVERA_LOCATION_CODE_YAU_TSIM_MONG = "yau_tsim_mong_district";
	public static final String LORVERA_LOCATION_CODE_YUEN_LONG = "yuen_long_district";

	
	// Intent Values Key
	public static final String LORVERA_URL = "lorvera_url_intent_key";
	/**
	 * Keys for extras passed between screens: the URL to open, the ad code, and whether the popup
	 * is landscape.
	 */
	public static final String LORVERA_ADCODE_KEY = "lorvera_adcode_key";
	public static final String LORVERA_POPUP_LANDSCAPE = "lorvera_popup_landscape";
	
	// Image Names
	public static final String LORVERA_IMAGE_FOOTER_BACKGROUND = "lorvera_image_footer_background";
	
	/**
	 * getAssetFileName matches each image name with equals and maps it to a density-specific asset
	 * file; a name it does not list yields no asset.
	 */
	public static final String LORVERA_IMAGE_FOOTER_ICON = "lorvera_image_footer_icon";
	public static final String LORVERA_IMAGE_CLOSE_BUTTON = "lorvera_image_close_button";
	public static final String LORVERA_IMAGE_FOOTER_CLOSE_BUTTON = "lorvera_image_footer_close_button";
	public static final String LORVERA_IMAGE_FOOTER_BACK_BUTTON = "lorvera_image_footer_back_button";
	public static final String LORVERA_IMAGE_FOOTER_NEXT_BUTTON = "lorvera_image_footer_next_button";
	public static final String LORVERA_IMAGE_FOOTER_SHARE_BUTTON = "lorvera_image_footer_share_button";
	
	
	/**
	 * Default prompt text and button labels for confirmation dialogs shown before an SMS, dial or
	 * store action is handed to another app.
	 */
	public static final String LORVERA_DIALOG_DEFAULT_MESSAGE_SMS = "Confirm to open SMS Box?";
	public static final String LORVERA_DIALOG_DEFAULT_MESSAGE_DIAL = "Confirm to open Dial Box?";
	public static final String LORVERA_DIALOG_DEFAULT_MESSAGE_MARKET = "Confirm to open Play Store?";
	public static final String LORVERA_DIALOG_NEGATIVE_BUTTON_LABEL = "Cancel";
	public static final String LORVERA_DIALOG_POSITIVE_BUTTON_LABEL = "Confirm";
	
	
}
