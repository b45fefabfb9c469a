/*
 * Maps 99 dimension names to int constants and does nothing else. There are no methods and no
 * mutable state, so reading a field is the whole interface. The values fill the block 2131427328
 * through 2131427426, and each number is taken exactly once. Any two fields are therefore unequal,
 * and a caller can tell which dimension an id refers to by comparing ints. The class holds only
 * these ids; the sizes they name are not stored here.
 */
package hk.syvano.wesharemobile;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance holds
 * nothing, and every field is read through the class itself.
 */
public final class R$dimen {
    /**
     * This is the lowest id in the table, and the next 68 fields each add one in declaration
     * order. For example, abc_action_bar_default_padding_material is 2131427328 + 1 = 2131427329.
     */
    public static final int abc_action_bar_default_height_material = 2131427328;
    public static final int abc_action_bar_default_padding_material = 2131427329;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131427330;
    public static final int abc_action_bar_progress_bar_size = 2131427331;
    public static final int abc_action_bar_stacked_max_height = 2131427332;
    public static final int abc_action_bar_stacked_tab_max_width = 2131427333;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131427334;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131427335;
    public static final int abc_action_button_min_height_material = 2131427336;
    public static final int abc_action_button_min_width_material = 2131427337;
    public static final int abc_action_button_min_width_overflow_material = 2131427338;
    public static final int abc_config_prefDialogWidth = 2131427339;
    public static final int abc_control_inset_material = 2131427340;
    public static final int abc_control_padding_material = 2131427341;
    public static final int abc_dropdownitem_icon_width = 2131427342;
    public static final int abc_dropdownitem_text_padding_left = 2131427343;
    public static final int abc_dropdownitem_text_padding_right = 2131427344;
    public static final int abc_panel_menu_list_width = 2131427345;
    public static final int abc_search_view_preferred_width = 2131427346;
    public static final int abc_search_view_text_min_width = 2131427347;
    public static final int abc_text_size_body_1_material = 2131427348;
    public static final int abc_text_size_body_2_material = 2131427349;
    public static final int abc_text_size_button_material = 2131427350;
    public static final int abc_text_size_caption_material = 2131427351;
    public static final int abc_text_size_display_1_material = 2131427352;
    public static final int abc_text_size_display_2_material = 2131427353;
    public static final int abc_text_size_display_3_material = 2131427354;
    public static final int abc_text_size_display_4_material = 2131427355;
    public static final int abc_text_size_headline_material = 2131427356;
    public static final int abc_text_size_large_material = 2131427357;
    public static final int abc_text_size_medium_material = 2131427358;
    public static final int abc_text_size_menu_material = 2131427359;
    public static final int abc_text_size_small_material = 2131427360;
    public static final int abc_text_size_subhead_material = 2131427361;
    public static final int abc_text_size_subtitle_material_toolbar = 2131427362;
    public static final int abc_text_size_title_material = 2131427363;
    public static final int abc_text_size_title_material_toolbar = 2131427364;
    /**
     * Names are declared in alphabetical order: abc_ entries first, then activity_, article_ and
     * so on through quick_. The ids rise with that order except at
     * com_facebook_picker_divider_width.
     */
    public static final int activity_horizontal_margin = 2131427365;
    public static final int activity_vertical_margin = 2131427366;
    public static final int article_detail_content_keyline_left = 2131427367;
    public static final int article_detail_content_keyline_right = 2131427368;
    public static final int article_detail_title_textsize = 2131427369;
    public static final int article_header_image_height = 2131427370;
    public static final int article_list_header_vertical_padding = 2131427371;
    public static final int article_list_info_fontsize = 2131427372;
    public static final int article_list_item_height = 2131427373;
    public static final int article_list_thumbnail_width = 2131427374;
    public static final int article_list_title_fontsize = 2131427375;
    public static final int com_facebook_likeboxcountview_border_radius = 2131427376;
    public static final int com_facebook_likeboxcountview_border_width = 2131427377;
    public static final int com_facebook_likeboxcountview_caret_height = 2131427378;
    public static final int com_facebook_likeboxcountview_caret_width = 2131427379;
    public static final int com_facebook_likeboxcountview_text_padding = 2131427380;
    public static final int com_facebook_likeboxcountview_text_size = 2131427381;
    public static final int com_facebook_likebutton_compound_drawable_padding = 2131427382;
    public static final int com_facebook_likebutton_padding_bottom = 2131427383;
    public static final int com_facebook_likebutton_padding_left = 2131427384;
    public static final int com_facebook_likebutton_padding_right = 2131427385;
    public static final int com_facebook_likebutton_padding_top = 2131427386;
    public static final int com_facebook_likebutton_text_size = 2131427387;
    public static final int com_facebook_likeview_edge_padding = 2131427388;
    public static final int com_facebook_likeview_internal_padding = 2131427389;
    public static final int com_facebook_likeview_text_size = 2131427390;
    public static final int com_facebook_loginview_compound_drawable_padding = 2131427391;
    public static final int com_facebook_loginview_padding_bottom = 2131427392;
    public static final int com_facebook_loginview_padding_left = 2131427393;
    public static final int com_facebook_loginview_padding_right = 2131427394;
    public static final int com_facebook_loginview_padding_top = 2131427395;
    public static final int com_facebook_loginview_text_size = 2131427396;
    /**
     * This id, 2131427426, is the highest in the table and sits out of sequence. The field above
     * ends at 2131427396, the next field resumes at 2131427397, and quick_share_button_size at the
     * end holds 2131427425. Code must not assume that ids increase with declaration position or
     * that an id lies between its neighbours' ids.
     */
    public static final int com_facebook_picker_divider_width = 2131427426;
    public static final int com_facebook_picker_place_image_size = 2131427397;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131427398;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131427399;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131427400;
    public static final int com_facebook_tooltip_horizontal_padding = 2131427401;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131427402;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131427403;
    public static final int dialog_fixed_height_major = 2131427404;
    public static final int dialog_fixed_height_minor = 2131427405;
    public static final int dialog_fixed_width_major = 2131427406;
    public static final int dialog_fixed_width_minor = 2131427407;
    public static final int disabled_alpha_material_dark = 2131427408;
    public static final int disabled_alpha_material_light = 2131427409;
    public static final int headerbar_elevation = 2131427410;
    /**
     * keyline_1 and keyline_1_minus_8dp are separate constants, 2131427411 and 2131427412. Nothing
     * here computes one from the other, so a name suffix promises nothing about the value the id
     * stands for.
     */
    public static final int keyline_1 = 2131427411;
    public static final int keyline_1_minus_8dp = 2131427412;
    public static final int keyline_2 = 2131427413;
    public static final int keyline_2_minus_16dp = 2131427414;
    /**
     * navdrawer_width (2131427415) and navigation_drawer_width (2131427417) are distinct ids.
     * Swapping one name for the other changes which entry is read, even though both names describe
     * a drawer width.
     */
    public static final int navdrawer_width = 2131427415;
    public static final int navigation_drawer_item_height = 2131427416;
    public static final int navigation_drawer_width = 2131427417;
    /**
     * The news_list_ group covers seven consecutive ids, 2131427418 through 2131427424.
     */
    public static final int news_list_datetime_fontsize = 2131427418;
    public static final int news_list_info_fontsize = 2131427419;
    public static final int news_list_padding_horizontal = 2131427420;
    public static final int news_list_padding_vertical = 2131427421;
    public static final int news_list_thumbnail_height = 2131427422;
    public static final int news_list_thumbnail_width = 2131427423;
    public static final int news_list_title_fontsize = 2131427424;
    /**
     * This is the last declared field, but its id is one below the maximum: 2131427425 against
     * 2131427426 for com_facebook_picker_divider_width. All these fields are static final int
     * constants, so they are constant expressions and may serve as case labels in a switch.
     */
    public static final int quick_share_button_size = 2131427425;
}
