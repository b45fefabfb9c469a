/*
 * Maps each view ID name in the app to the int that Android lookups such as findViewById take.
 * Every value packs three parts: the top byte 0x7F for the app's own package, the next byte 0x0C
 * for the ID type shared by all fields here, and an entry index in the low 16 bits. action_bar,
 * for example, is 2131492945, which is 0x7F0C0051, entry 0x51. The fields hold no state and run no
 * code, so their one rule is that each value must match the resource table packaged with the app.
 */
package hk.syvano.wesharemobile;

/**
 * Each field is a public static final int set from a constant, so Java copies the number into
 * every class that reads it instead of loading it from here. A changed value reaches only callers
 * that are compiled again, and a value out of step with the packaged table makes a lookup return
 * another view or none.
 */
public final class R$id {
    /**
     * Subtracting the base 2131492864, which is 0x7F0C0000, from 2131492945 leaves 81, the 0x51
     * entry; the same subtraction gives the entry of any field in this class.
     */
    public static final int action_bar = 2131492945;
    /**
     * The base itself, entry 0x00 and the lowest here; action_settings at 0xC5 is the highest, and
     * the 198 fields fill every entry between them once with no gap.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492944;
    public static final int action_bar_root = 2131492940;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492929;
    public static final int action_bar_title = 2131492928;
    public static final int action_context_bar = 2131492946;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492942;
    public static final int action_mode_bar_stub = 2131492941;
    public static final int action_mode_close_button = 2131492930;
    /**
     * Entry 0xC5, since 2131493061 minus the base is 197; menu_share at 0xC3 and menu_search at
     * 0xC4 sit just below it.
     */
    public static final int action_settings = 2131493061;
    public static final int activity_chooser_view_content = 2131492931;
    public static final int ad_container = 2131493042;
    public static final int adjust_height = 2131492886;
    public static final int adjust_width = 2131492887;
    /**
     * always, collapseActionView, ifRoom, never and withText hold the consecutive entries 0x1B to
     * 0x1F, though never and withText are listed much further down.
     */
    public static final int always = 2131492891;
    /**
     * Entry 0x3D, alone between small at 0x3C and icon at 0x3E and apart from the other article_
     * fields at 0x79, 0xAB and entries between 0xA0 and 0xA5.
     */
    public static final int article_container = 2131492925;
    public static final int article_list = 2131493035;
    public static final int article_photo = 2131492985;
    /**
     * Opens the run 0xA0 to 0xA6: top_action_bar_shadow 0xA1, article_webview_container 0xA2,
     * article_webview 0xA3, inline_toolbar 0xA4, article_title 0xA5 and quick_share_panel 0xA6
     * follow it.
     */
    public static final int article_photo_container = 2131493024;
    public static final int article_title = 2131493029;
    public static final int article_webview = 2131493027;
    public static final int article_webview_container = 2131493026;
    public static final int author = 2131493043;
    public static final int banner_layout = 2131492969;
    public static final int beginning = 2131492883;
    public static final int book_now = 2131492907;
    public static final int bottom = 2131492917;
    public static final int box_count = 2131492914;
    public static final int btn_share_facebook = 2131493031;
    public static final int btn_share_tumblr = 2131493033;
    public static final int btn_share_twitter = 2131493032;
    public static final int buy_now = 2131492908;
    public static final int buy_with_google = 2131492909;
    public static final int button = 2131492915;
    /**
     * buyButton at 0x28 opens the unbroken run that ends with small at 0x3C; button, listed just
     * above it, is 0x33 inside that run.
     */
    public static final int buyButton = 2131492904;
    public static final int category = 2131492986;
    public static final int center = 2131492920;
    public static final int checkbox = 2131492937;
    public static final int chosen_account_view = 2131493038;
    public static final int classic = 2131492911;
    public static final int collapseActionView = 2131492892;
    /**
     * The com_facebook_ fields take entries 0x7B, com_facebook_picker_list_view, to 0x94,
     * com_facebook_usersettingsfragment_login_button; the one field in that span without the
     * prefix is picker_subtitle at 0x8A.
     */
    public static final int com_facebook_body_frame = 2131493005;
    public static final int com_facebook_button_xout = 2131493007;
    public static final int com_facebook_login_activity_progress_bar = 2131492989;
    public static final int com_facebook_picker_activity_circle = 2131492988;
    public static final int com_facebook_picker_checkbox = 2131492991;
    public static final int com_facebook_picker_checkbox_stub = 2131492995;
    public static final int com_facebook_picker_divider = 2131492999;
    public static final int com_facebook_picker_done_button = 2131492998;
    public static final int com_facebook_picker_image = 2131492992;
    public static final int com_facebook_picker_list_section_header = 2131492996;
    public static final int com_facebook_picker_list_view = 2131492987;
    public static final int com_facebook_picker_profile_pic_stub = 2131492993;
    public static final int com_facebook_picker_title = 2131492994;
    public static final int com_facebook_picker_title_bar = 2131493001;
    public static final int com_facebook_picker_title_bar_stub = 2131493000;
    public static final int com_facebook_picker_top_bar = 2131492997;
    public static final int com_facebook_picker_row_activity_circle = 2131492990;
    public static final int com_facebook_search_bar_view = 2131493003;
    public static final int com_facebook_picker_search_text = 2131493004;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131493009;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131493008;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131493006;
    public static final int com_facebook_usersettingsfragment_login_button = 2131493012;
    public static final int com_facebook_usersettingsfragment_logo_image = 2131493010;
    public static final int com_facebook_usersettingsfragment_profile_name = 2131493011;
    /**
     * Entry 0x64. With drawer_layout 0x5F, main_content, header, sliding_tabs, pager,
     * fragment_container, logo, webview, news_pane and banner_layout 0x69, it forms an unbroken
     * run of eleven entries.
     */
    public static final int container = 2131492964;
    public static final int datetime = 2131493045;
    public static final int decor_content_parent = 2131492943;
    public static final int default_activity_button = 2131492934;
    public static final int description = 2131493046;
    public static final int dialog = 2131492896;
    public static final int disableHome = 2131492876;
    public static final int donate_with_google = 2131492910;
    public static final int dropdown = 2131492897;
    public static final int drawer_layout = 2131492959;
    /**
     * Entry 0x53, closing the run that starts with icon at 0x3E and includes action_bar_root 0x4C
     * and action_bar 0x51; search_bar at 0x54 comes next.
     */
    public static final int edit_query = 2131492947;
    public static final int end = 2131492884;
    public static final int expand_activities_button = 2131492932;
    public static final int expanded_menu = 2131492936;
    /**
     * Listed before the fab__ fields. Its entry 0x65 is lower than all of theirs (0x95 to 0x9A),
     * and file order plays no part in that.
     */
    public static final int fragment_container = 2131492965;
    /**
     * Entry by entry: fab__header_container 0x95, fab__gradient 0x96, fab__listview_background
     * 0x97, fab__scroll_view 0x98, this field 0x99 and fab__content_top_margin 0x9A, straight
     * after the last com_facebook_ entry 0x94.
     */
    public static final int fab__container = 2131493017;
    public static final int fab__content_top_margin = 2131493018;
    public static final int fab__gradient = 2131493014;
    public static final int fab__header_container = 2131493013;
    public static final int fab__listview_background = 2131493015;
    public static final int fab__scroll_view = 2131493016;
    public static final int grayscale = 2131492912;
    public static final int header = 2131492961;
    public static final int holo_dark = 2131492899;
    public static final int holo_light = 2131492900;
    public static final int home = 2131492868;
    public static final int homeAsUp = 2131492877;
    /**
     * The lorvera_video_controller_ fields take 0xBA to 0xC2 in the order play, pause, replay,
     * seek_bar, time_label, sound_on, sound_off, close_full_screen and close, which differs from
     * their order here; this one is 0xC2.
     */
    public static final int lorvera_video_controller_close_button = 2131493058;
    public static final int lorvera_video_controller_close_full_screen_button = 2131493057;
    public static final int lorvera_video_controller_pause_button = 2131493051;
    public static final int lorvera_video_controller_play_button = 2131493050;
    public static final int lorvera_video_controller_replay_button = 2131493052;
    public static final int lorvera_video_controller_seek_bar = 2131493053;
    public static final int lorvera_video_controller_sound_off_button = 2131493056;
    public static final int lorvera_video_controller_sound_on_button = 2131493055;
    public static final int lorvera_video_controller_time_label = 2131493054;
    public static final int hybrid = 2131492888;
    public static final int icon = 2131492926;
    public static final int ifRoom = 2131492893;
    public static final int image = 2131492933;
    public static final int indicator = 2131493047;
    public static final int inline = 2131492918;
    public static final int inline_toolbar = 2131493028;
    public static final int large = 2131492923;
    public static final int left = 2131492921;
    public static final int like_view = 2131493034;
    public static final int list_item = 2131492935;
    public static final int list_layout = 2131493020;
    public static final int listMode = 2131492873;
    public static final int logo = 2131492966;
    public static final int main_content = 2131492960;
    public static final int match_parent = 2131492906;
    public static final int menu_search = 2131493060;
    public static final int menu_share = 2131493059;
    public static final int middle = 2131492885;
    public static final int monochrome = 2131492913;
    /**
     * Opens the run 0xAD to 0xB9, followed in entry order by chosen_account_view,
     * profile_cover_image, navdrawer_items_list, news_list, ad_container, author, summary,
     * datetime, description, indicator, navigation_drawer and toolbar_actionbar.
     */
    public static final int navdrawer = 2131493037;
    public static final int navdrawer_items_list = 2131493040;
    public static final int navigation_drawer = 2131493048;
    public static final int never = 2131492894;
    public static final int news_list = 2131493041;
    public static final int news_pane = 2131492968;
    public static final int none = 2131492878;
    public static final int normal = 2131492874;
    public static final int pager = 2131492963;
    public static final int picker_subtitle = 2131493002;
    public static final int production = 2131492901;
    public static final int profile_cover_image = 2131493039;
    public static final int progress_circular = 2131492869;
    public static final int progress_horizontal = 2131492870;
    public static final int quick_share_panel = 2131493030;
    public static final int radio = 2131492939;
    public static final int right = 2131492922;
    public static final int sandbox = 2131492902;
    public static final int satellite = 2131492889;
    public static final int scroll_view = 2131493022;
    public static final int scroll_view_child = 2131493023;
    public static final int search_badge = 2131492949;
    public static final int search_bar = 2131492948;
    public static final int search_button = 2131492950;
    public static final int search_close_btn = 2131492955;
    public static final int search_edit_frame = 2131492951;
    public static final int search_go_btn = 2131492957;
    public static final int search_mag_icon = 2131492952;
    public static final int search_plate = 2131492953;
    public static final int search_src_text = 2131492954;
    public static final int search_voice_btn = 2131492958;
    public static final int section_label = 2131493036;
    public static final int selectionDetails = 2131492905;
    public static final int shortcut = 2131492938;
    public static final int showCustom = 2131492879;
    public static final int showHome = 2131492880;
    public static final int showTitle = 2131492881;
    public static final int sliding_tabs = 2131492962;
    public static final int small = 2131492924;
    public static final int split_action_bar = 2131492871;
    public static final int standard = 2131492916;
    public static final int strict_sandbox = 2131492903;
    public static final int submit_area = 2131492956;
    public static final int summary = 2131493044;
    public static final int tabMode = 2131492875;
    /**
     * tabs 0x9B, list_layout 0x9C, view_container 0x9D, scroll_view 0x9E and scroll_view_child
     * 0x9F follow the last fab__ entry 0x9A without a gap.
     */
    public static final int tabs = 2131493019;
    public static final int terrain = 2131492890;
    public static final int title = 2131492927;
    public static final int toolbar_actionbar = 2131493049;
    public static final int top = 2131492919;
    public static final int top_action_bar_shadow = 2131493025;
    public static final int up = 2131492872;
    public static final int useLogo = 2131492882;
    /**
     * The video_activity_, video_ad_ and video_player_ fields together hold entries 0x6A to 0x78.
     * The entry order is root_view, header, video_frame_layout, surface_view,
     * video_ad_progress_bar, upper_control_bar, sound_on, share, sound_off, close_button_timer
     * 0x73, this field 0x74 and landscape_more_button 0x75, then video_player_root_view,
     * progress_bar and control_view at 0x76 to 0x78.
     */
    public static final int video_activity_close_button = 2131492980;
    public static final int video_activity_close_button_timer = 2131492979;
    public static final int video_activity_header = 2131492971;
    public static final int video_activity_landscape_more_button = 2131492981;
    public static final int video_activity_portrait_share_button = 2131492977;
    public static final int video_activity_portrait_sound_off_button = 2131492978;
    public static final int video_activity_portrait_sound_on_button = 2131492976;
    public static final int video_activity_portrait_upper_control_bar = 2131492975;
    public static final int video_activity_root_view = 2131492970;
    public static final int video_activity_surface_view = 2131492973;
    public static final int video_activity_video_frame_layout = 2131492972;
    public static final int video_ad_progress_bar = 2131492974;
    public static final int video_player_control_view = 2131492984;
    public static final int video_player_progress_bar = 2131492983;
    public static final int video_player_root_view = 2131492982;
    public static final int view_container = 2131493021;
    /**
     * Entry 0x22; match_parent is far off at 0x2A, so names that read as a pair need not hold
     * neighbouring entries.
     */
    public static final int wrap_content = 2131492898;
    public static final int webview = 2131492967;
    /**
     * Entry 0x1F, the end of the unbroken run from listMode 0x09 that also covers normal, tabMode,
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo before beginning
     * 0x13.
     */
    public static final int withText = 2131492895;
}
