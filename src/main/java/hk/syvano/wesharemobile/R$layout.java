/*
 * Names each layout resource by the int that Android calls such as setContentView or
 * LayoutInflater.inflate take. Every value carries package byte 0x7F and layout type byte 0x03.
 * Unlike the view IDs, the entries are consecutive in file order, from _activity_article at
 * 0x7F030000 up to view_lorvera_video_portrait_controller at 0x7F03004B, 76 fields in all.
 */
package hk.syvano.wesharemobile;

/**
 * The values are constant expressions, so Java inlines them into callers; editing one here without
 * rebuilding every caller and the packaged resource table leaves the two out of step.
 */
public final class R$layout {
    /**
     * The leading underscore sorts this name before the abc_ entries, so it holds entry 0x00;
     * every later field is one more than the field above it.
     */
    public static final int _activity_article = 2130903040;
    public static final int _drawer_list_item = 2130903041;
    public static final int abc_action_bar_title_item = 2130903042;
    public static final int abc_action_bar_up_container = 2130903043;
    public static final int abc_action_bar_view_list_nav_layout = 2130903044;
    public static final int abc_action_menu_item_layout = 2130903045;
    public static final int abc_action_menu_layout = 2130903046;
    public static final int abc_action_mode_bar = 2130903047;
    public static final int abc_action_mode_close_item_material = 2130903048;
    public static final int abc_activity_chooser_view = 2130903049;
    public static final int abc_activity_chooser_view_include = 2130903050;
    public static final int abc_activity_chooser_view_list_item = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * 2130903065 is 25 above the 2130903040 base, matching its place 25 fields below
     * _activity_article; the same count gives any layout's entry.
     */
    public static final int activity_about = 2130903065;
    public static final int activity_article_detail = 2130903066;
    public static final int activity_article_list = 2130903067;
    public static final int activity_contact_us = 2130903068;
    public static final int activity_cover = 2130903069;
    public static final int activity_facebook = 2130903070;
    public static final int activity_news = 2130903071;
    public static final int activity_search = 2130903072;
    public static final int activity_video_ad = 2130903073;
    public static final int activity_video_player = 2130903074;
    public static final int article_header = 2130903075;
    public static final int category_tab_header = 2130903076;
    /**
     * The com_facebook_ layouts run from 0x25 here to com_facebook_usersettingsfragment at 0x33.
     */
    public static final int com_facebook_friendpickerfragment = 2130903077;
    public static final int com_facebook_login_activity_layout = 2130903078;
    public static final int com_facebook_picker_activity_circle_row = 2130903079;
    public static final int com_facebook_picker_checkbox = 2130903080;
    public static final int com_facebook_picker_image = 2130903081;
    public static final int com_facebook_picker_list_row = 2130903082;
    public static final int com_facebook_picker_list_section_header = 2130903083;
    public static final int com_facebook_picker_search_box = 2130903084;
    public static final int com_facebook_picker_title_bar = 2130903085;
    public static final int com_facebook_picker_title_bar_stub = 2130903086;
    public static final int com_facebook_placepickerfragment = 2130903087;
    public static final int com_facebook_placepickerfragment_list_row = 2130903088;
    public static final int com_facebook_search_bar_layout = 2130903089;
    public static final int com_facebook_tooltip_bubble = 2130903090;
    public static final int com_facebook_usersettingsfragment = 2130903091;
    /**
     * Layout entry 0x34, while the view ID of the same name is 0x7F0C0095; the two share a name
     * but are separate resources of different types, so passing one where the other is expected
     * does not reach this layout.
     */
    public static final int fab__header_container = 2130903092;
    public static final int fab__listview_container = 2130903093;
    public static final int fab__scrollview_container = 2130903094;
    public static final int fab__webview_container = 2130903095;
    public static final int fragment_about = 2130903096;
    public static final int fragment_article_by_category = 2130903097;
    public static final int fragment_article_detail = 2130903098;
    public static final int fragment_inner_article_list = 2130903099;
    public static final int fragment_main = 2130903100;
    public static final int fragment_navigation_drawer = 2130903101;
    public static final int fragment_news = 2130903102;
    /**
     * The list_item_ layouts take 0x3F to 0x42, in the order ad, article, news, progress.
     */
    public static final int list_item_ad = 2130903103;
    public static final int list_item_article = 2130903104;
    public static final int list_item_news = 2130903105;
    public static final int list_item_progress = 2130903106;
    public static final int navdrawer_article_category_item = 2130903107;
    public static final int navdrawer_main_item = 2130903108;
    public static final int navigation_drawer = 2130903109;
    public static final int support_simple_spinner_dropdown_item = 2130903110;
    public static final int tab_indicator = 2130903111;
    /**
     * Layout 0x7F030048; the toolbar_actionbar view ID is 0x7F0C00B9, differing in type byte and
     * entry.
     */
    public static final int toolbar_actionbar = 2130903112;
    public static final int toolbar_actionbar_with_headerbar = 2130903113;
    public static final int view_lorvera_video_landscape_controller = 2130903114;
    /**
     * 2130903115 is the base plus 75, entry 0x4B, the highest layout entry here.
     */
    public static final int view_lorvera_video_portrait_controller = 2130903115;
}
