/*
 * Maps every string resource name to the int that calls such as Context.getString or
 * Resources.getText take to fetch its text. The values share package byte 0x7F and type byte 0x0E.
 * They run without a gap in file order from abc_action_bar_home_description at 0x7F0E0000 to
 * wallet_buy_button_place_holder at 0x7F0E006C, 109 fields. The text itself is not here; only the
 * numbers that index it in the packaged resource table are.
 */
package hk.syvano.wesharemobile;

/**
 * All fields are compile-time constants, so referencing classes carry copies of these numbers;
 * renumbering one here alone does not change what an already compiled caller asks for.
 */
public final class R$string {
    /**
     * Entry 0x00; any string's entry is its value minus 2131623936, the type base, which equals
     * its position in the list counted from zero.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_home_description_format = 2131623937;
    public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
    public static final int abc_action_bar_up_description = 2131623939;
    public static final int abc_action_menu_overflow_description = 2131623940;
    public static final int abc_action_mode_done = 2131623941;
    public static final int abc_activity_chooser_view_see_all = 2131623942;
    public static final int abc_activitychooserview_choose_application = 2131623943;
    public static final int abc_searchview_description_clear = 2131623944;
    public static final int abc_searchview_description_query = 2131623945;
    public static final int abc_searchview_description_search = 2131623946;
    public static final int abc_searchview_description_submit = 2131623947;
    public static final int abc_searchview_description_voice = 2131623948;
    public static final int abc_shareactionprovider_share_with = 2131623949;
    public static final int abc_shareactionprovider_share_with_application = 2131623950;
    public static final int abc_toolbar_collapse_description = 2131623951;
    /**
     * 2131623952 is base plus 16, so 0x7F0E0010, just after the sixteen abc_ strings at 0x00 to
     * 0x0F.
     */
    public static final int accept = 2131623952;
    public static final int action_search = 2131623953;
    public static final int action_settings = 2131623954;
    /**
     * Entry 0x13, since 2131623955 minus 2131623936 is 19.
     */
    public static final int app_name = 2131623955;
    /**
     * The com_facebook_ strings fill 0x14 to 0x2F, 28 entries.
     */
    public static final int com_facebook_choose_friends = 2131623956;
    public static final int com_facebook_dialogloginactivity_ok_button = 2131623957;
    public static final int com_facebook_internet_permission_error_message = 2131623958;
    public static final int com_facebook_internet_permission_error_title = 2131623959;
    public static final int com_facebook_like_button_liked = 2131623960;
    public static final int com_facebook_like_button_not_liked = 2131623961;
    public static final int com_facebook_loading = 2131623962;
    public static final int com_facebook_loginview_cancel_action = 2131623963;
    public static final int com_facebook_loginview_log_in_button = 2131623964;
    public static final int com_facebook_loginview_log_out_action = 2131623965;
    public static final int com_facebook_loginview_log_out_button = 2131623966;
    public static final int com_facebook_loginview_logged_in_as = 2131623967;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131623968;
    public static final int com_facebook_logo_content_description = 2131623969;
    public static final int com_facebook_nearby = 2131623970;
    public static final int com_facebook_picker_done_button_text = 2131623971;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131623972;
    public static final int com_facebook_placepicker_subtitle_format = 2131623973;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131623974;
    public static final int com_facebook_requesterror_password_changed = 2131623975;
    public static final int com_facebook_requesterror_permissions = 2131623976;
    public static final int com_facebook_requesterror_reconnect = 2131623977;
    public static final int com_facebook_requesterror_relogin = 2131623978;
    public static final int com_facebook_requesterror_web_login = 2131623979;
    public static final int com_facebook_tooltip_default = 2131623980;
    public static final int com_facebook_usersettingsfragment_log_in_button = 2131623981;
    public static final int com_facebook_usersettingsfragment_logged_in = 2131623982;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131623983;
    /**
     * The common_ strings take 0x30 to 0x4B, ending with common_signin_button_text_long.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131623984;
    public static final int common_android_wear_update_text = 2131623985;
    public static final int common_android_wear_update_title = 2131623986;
    public static final int common_google_play_services_enable_button = 2131623987;
    public static final int common_google_play_services_enable_text = 2131623988;
    public static final int common_google_play_services_enable_title = 2131623989;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131623990;
    public static final int common_google_play_services_install_button = 2131623991;
    public static final int common_google_play_services_install_text_phone = 2131623992;
    public static final int common_google_play_services_install_text_tablet = 2131623993;
    public static final int common_google_play_services_install_title = 2131623994;
    public static final int common_google_play_services_invalid_account_text = 2131623995;
    public static final int common_google_play_services_invalid_account_title = 2131623996;
    public static final int common_google_play_services_needs_enabling_title = 2131623997;
    public static final int common_google_play_services_network_error_text = 2131623998;
    public static final int common_google_play_services_network_error_title = 2131623999;
    public static final int common_google_play_services_notification_needs_installation_title = 2131624000;
    public static final int common_google_play_services_notification_needs_update_title = 2131624001;
    public static final int common_google_play_services_notification_ticker = 2131624002;
    public static final int common_google_play_services_unknown_issue = 2131624003;
    public static final int common_google_play_services_unsupported_text = 2131624004;
    public static final int common_google_play_services_unsupported_title = 2131624005;
    public static final int common_google_play_services_update_button = 2131624006;
    public static final int common_google_play_services_update_text = 2131624007;
    public static final int common_google_play_services_update_title = 2131624008;
    public static final int common_open_on_phone = 2131624009;
    public static final int common_signin_button_text = 2131624010;
    public static final int common_signin_button_text_long = 2131624011;
    /**
     * Entry 0x4C, the first after the common_ run.
     */
    public static final int connection_failed_retry_later = 2131624012;
    public static final int create_calendar_message = 2131624013;
    public static final int create_calendar_title = 2131624014;
    public static final int decline = 2131624015;
    public static final int description_search = 2131624016;
    public static final int description_share = 2131624017;
    /**
     * Entry 0x52. This int is the resource ID of the app id string, not the app id itself; reading
     * the actual value takes a lookup such as getString with it.
     */
    public static final int facebook_app_id = 2131624018;
    /**
     * lorvera_ad_code_banner 0x53, lorvera_ad_code_popup 0x54 and lorvera_app_id 0x55 are likewise
     * IDs of strings, not the codes themselves.
     */
    public static final int lorvera_ad_code_banner = 2131624019;
    public static final int lorvera_ad_code_popup = 2131624020;
    public static final int lorvera_app_id = 2131624021;
    public static final int nav_menu_about = 2131624022;
    public static final int nav_menu_articles = 2131624023;
    /**
     * The navdrawer_item_ strings run from 0x58 here to navdrawer_item_whats_new at 0x5D, after
     * nav_menu_about 0x56 and nav_menu_articles 0x57.
     */
    public static final int navdrawer_item_about_us = 2131624024;
    public static final int navdrawer_item_article_list = 2131624025;
    public static final int navdrawer_item_contact_us = 2131624026;
    public static final int navdrawer_item_cover_1 = 2131624027;
    public static final int navdrawer_item_facebook = 2131624028;
    public static final int navdrawer_item_whats_new = 2131624029;
    /**
     * Close comes before open in both file and entry order: 0x5E, then 0x5F.
     */
    public static final int navigation_drawer_close = 2131624030;
    public static final int navigation_drawer_open = 2131624031;
    /**
     * Entry 0x60, base plus 96.
     */
    public static final int press_back_again_to_exit = 2131624032;
    public static final int send_to = 2131624033;
    public static final int store_picture_message = 2131624034;
    public static final int store_picture_title = 2131624035;
    /**
     * The title_ strings run from 0x64 here to title_whats_new at 0x6A, after send_to 0x61 and the
     * two store_picture_ strings.
     */
    public static final int title_about = 2131624036;
    public static final int title_article_list = 2131624037;
    public static final int title_contact_us = 2131624038;
    public static final int title_facebook = 2131624039;
    public static final int title_search = 2131624040;
    public static final int title_view_article = 2131624041;
    public static final int title_whats_new = 2131624042;
    /**
     * Entry 0x6B, base plus 107.
     */
    public static final int transition_article_image = 2131624043;
    /**
     * Entry 0x6C, base plus 108, the highest string entry here.
     */
    public static final int wallet_buy_button_place_holder = 2131624044;
}
