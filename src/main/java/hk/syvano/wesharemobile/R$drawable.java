/*
 * Maps 230 drawable names to int constants, with no methods and no mutable state. The values fill
 * 2130837504 through 2130837733 with each number used once, so ids are unique and can be compared
 * or switched on directly. Unlike the dimension table, the ids here rise by one at every
 * declaration down to the last line. The names, however, do not stay alphabetical: the
 * lorvera_video_ entries come before the ic_ entries, and one com_facebook_picker_ entry sits at
 * the very end. Position in the list, not the name, decides each number.
 */
package hk.syvano.wesharemobile;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Instances hold nothing,
 * and every field is reached through the class.
 */
public final class R$drawable {
    /**
     * All fields are static final int literals, so their values are inlined into any class that
     * uses them. Regenerating this table without recompiling its users leaves those users holding
     * the old numbers. Entries are spaced by exactly one in declaration order.
     */
    public static final int ab_background_textured_syvano = 2130837504;
    /**
     * With 230 fields starting at 2130837504, the last lands at 2130837504 + 229 = 2130837733,
     * which the final field confirms. This second field is base + 1.
     */
    public static final int ab_bottom_solid_syvano = 2130837505;
    public static final int ab_solid_syvano = 2130837506;
    public static final int ab_stacked_solid_syvano = 2130837507;
    public static final int ab_texture_tile_syvano = 2130837508;
    public static final int ab_transparent_syvano = 2130837509;
    public static final int abc_ab_share_pack_holo_dark = 2130837510;
    public static final int abc_ab_share_pack_holo_light = 2130837511;
    public static final int abc_btn_check_material = 2130837512;
    /**
     * The _000 and _015 suffixes are only part of the names. The two ids are adjacent, 2130837513
     * and 2130837514, so the gap between the suffixes does not carry into the numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_radio_material = 2130837515;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837516;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837517;
    /**
     * The same holds for _00001 and _00012, which take 2130837518 and 2130837519.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837518;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837519;
    public static final int abc_cab_background_internal_bg = 2130837520;
    public static final int abc_cab_background_top_material = 2130837521;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837522;
    public static final int abc_edit_text_material = 2130837523;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837524;
    public static final int abc_ic_clear_mtrl_alpha = 2130837525;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837534;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837535;
    /**
     * Each holo_dark / holo_light pair gets two ids one apart, for example 2130837536 and
     * 2130837537. The variants share no id, so choosing a theme variant means choosing the field.
     */
    public static final int abc_item_background_holo_dark = 2130837536;
    public static final int abc_item_background_holo_light = 2130837537;
    public static final int abc_list_divider_mtrl_alpha = 2130837538;
    public static final int abc_list_focused_holo = 2130837539;
    public static final int abc_list_longpressed_holo = 2130837540;
    public static final int abc_list_pressed_holo_dark = 2130837541;
    public static final int abc_list_pressed_holo_light = 2130837542;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837543;
    public static final int abc_list_selector_background_transition_holo_light = 2130837544;
    public static final int abc_list_selector_disabled_holo_dark = 2130837545;
    public static final int abc_list_selector_disabled_holo_light = 2130837546;
    public static final int abc_list_selector_holo_dark = 2130837547;
    public static final int abc_list_selector_holo_light = 2130837548;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837549;
    public static final int abc_popup_background_mtrl_mult = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_switch_thumb_material = 2130837552;
    public static final int abc_switch_track_mtrl_alpha = 2130837553;
    public static final int abc_tab_indicator_material = 2130837554;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837555;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837556;
    public static final int abc_textfield_default_mtrl_alpha = 2130837557;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_material = 2130837560;
    public static final int actionbar_bottom = 2130837561;
    /**
     * app_cover_1 to app_cover_3 hold 2130837562, 2130837563 and 2130837564, so app_cover_1 + 2
     * equals app_cover_3 in this table. That sum stays true only while no field is declared
     * between them.
     */
    public static final int app_cover_1 = 2130837562;
    public static final int app_cover_2 = 2130837563;
    public static final int app_cover_3 = 2130837564;
    public static final int app_cover_bg = 2130837565;
    public static final int app_cover_logo = 2130837566;
    public static final int app_cover_text = 2130837567;
    public static final int article_detail_no_image = 2130837568;
    public static final int article_header = 2130837569;
    public static final int article_item_background = 2130837570;
    public static final int article_list_empty_image = 2130837571;
    public static final int background_tab = 2130837572;
    /**
     * The btn_cab_done_ states default, focused and pressed come before the plain btn_cab_done_
     * name here (2130837573 to 2130837576), whereas btn_share_ puts the plain name first. State
     * order differs between families, so offsets learned from one family do not carry over to
     * another.
     */
    public static final int btn_cab_done_default_syvano = 2130837573;
    public static final int btn_cab_done_focused_syvano = 2130837574;
    public static final int btn_cab_done_pressed_syvano = 2130837575;
    public static final int btn_cab_done_syvano = 2130837576;
    /**
     * The btn_share_ fields form three blocks of four, one each for fb, tumblr and twitter, each
     * in the order plain, focused, focused_item, normal. The blocks start at 2130837577,
     * 2130837581 and 2130837585, four apart.
     */
    public static final int btn_share_fb = 2130837577;
    public static final int btn_share_fb_focused = 2130837578;
    public static final int btn_share_fb_focused_item = 2130837579;
    public static final int btn_share_fb_normal = 2130837580;
    public static final int btn_share_tumblr = 2130837581;
    public static final int btn_share_tumblr_focused = 2130837582;
    public static final int btn_share_tumblr_focused_item = 2130837583;
    public static final int btn_share_tumblr_normal = 2130837584;
    public static final int btn_share_twitter = 2130837585;
    public static final int btn_share_twitter_focused = 2130837586;
    public static final int btn_share_twitter_focused_item = 2130837587;
    public static final int btn_share_twitter_normal = 2130837588;
    public static final int cab_background_bottom_syvano = 2130837589;
    public static final int cab_background_top_syvano = 2130837590;
    public static final int category_text_color = 2130837591;
    /**
     * The com_facebook_ run is contiguous from 2130837592 to 2130837638, which is 47 ids. A 48th
     * name with that prefix is declared last, at 2130837733, so a range check over this run would
     * not include it.
     */
    public static final int com_facebook_button_blue = 2130837592;
    public static final int com_facebook_button_blue_focused = 2130837593;
    public static final int com_facebook_button_blue_normal = 2130837594;
    public static final int com_facebook_button_blue_pressed = 2130837595;
    public static final int com_facebook_button_check = 2130837596;
    public static final int com_facebook_button_check_off = 2130837597;
    public static final int com_facebook_button_check_on = 2130837598;
    public static final int com_facebook_button_grey_focused = 2130837599;
    public static final int com_facebook_button_grey_normal = 2130837600;
    public static final int com_facebook_button_grey_pressed = 2130837601;
    public static final int com_facebook_button_like = 2130837602;
    public static final int com_facebook_button_like_background = 2130837603;
    public static final int com_facebook_button_like_background_selected = 2130837604;
    public static final int com_facebook_button_like_icon = 2130837605;
    public static final int com_facebook_button_like_icon_selected = 2130837606;
    public static final int com_facebook_button_like_pressed = 2130837607;
    public static final int com_facebook_button_like_selected = 2130837608;
    public static final int com_facebook_close = 2130837609;
    public static final int com_facebook_inverse_icon = 2130837610;
    public static final int com_facebook_list_divider = 2130837611;
    public static final int com_facebook_list_section_header_background = 2130837612;
    public static final int com_facebook_loginbutton_silver = 2130837613;
    public static final int com_facebook_logo = 2130837614;
    public static final int com_facebook_picker_item_background = 2130837615;
    public static final int com_facebook_picker_list_focused = 2130837616;
    public static final int com_facebook_picker_list_longpressed = 2130837617;
    public static final int com_facebook_picker_list_pressed = 2130837618;
    public static final int com_facebook_picker_list_selector = 2130837619;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837620;
    public static final int com_facebook_picker_list_selector_disabled = 2130837621;
    public static final int com_facebook_picker_magnifier = 2130837622;
    public static final int com_facebook_picker_top_button = 2130837623;
    public static final int com_facebook_place_default_icon = 2130837624;
    public static final int com_facebook_profile_default_icon = 2130837625;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837626;
    public static final int com_facebook_profile_picture_blank_square = 2130837627;
    /**
     * The black and blue tooltip sets each list background, bottomnub, topnub and xout in that
     * order. Each blue id is therefore its black counterpart plus 4, for example background at
     * 2130837628 and 2130837632.
     */
    public static final int com_facebook_tooltip_black_background = 2130837628;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837629;
    public static final int com_facebook_tooltip_black_topnub = 2130837630;
    public static final int com_facebook_tooltip_black_xout = 2130837631;
    public static final int com_facebook_tooltip_blue_background = 2130837632;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837633;
    public static final int com_facebook_tooltip_blue_topnub = 2130837634;
    public static final int com_facebook_tooltip_blue_xout = 2130837635;
    public static final int com_facebook_top_background = 2130837636;
    public static final int com_facebook_top_button = 2130837637;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837638;
    public static final int common_full_open_on_phone = 2130837639;
    public static final int common_ic_googleplayservices = 2130837640;
    /**
     * The common_signin_btn_ fields split into an icon set (2130837641 to 2130837652) and a text
     * set (2130837653 to 2130837664) of twelve each, with suffixes in the same order. Each text id
     * equals the matching icon id plus 12, for example icon_dark 2130837641 and text_dark
     * 2130837653.
     */
    public static final int common_signin_btn_icon_dark = 2130837641;
    public static final int common_signin_btn_icon_disabled_dark = 2130837642;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837643;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837644;
    public static final int common_signin_btn_icon_disabled_light = 2130837645;
    public static final int common_signin_btn_icon_focus_dark = 2130837646;
    public static final int common_signin_btn_icon_focus_light = 2130837647;
    public static final int common_signin_btn_icon_light = 2130837648;
    public static final int common_signin_btn_icon_normal_dark = 2130837649;
    public static final int common_signin_btn_icon_normal_light = 2130837650;
    public static final int common_signin_btn_icon_pressed_dark = 2130837651;
    public static final int common_signin_btn_icon_pressed_light = 2130837652;
    /**
     * This is the first field of the text set. The plus-12 pattern holds only while both sets keep
     * the same twelve suffixes in the same order.
     */
    public static final int common_signin_btn_text_dark = 2130837653;
    public static final int common_signin_btn_text_disabled_dark = 2130837654;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837655;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837656;
    public static final int common_signin_btn_text_disabled_light = 2130837657;
    public static final int common_signin_btn_text_focus_dark = 2130837658;
    public static final int common_signin_btn_text_focus_light = 2130837659;
    public static final int common_signin_btn_text_light = 2130837660;
    public static final int common_signin_btn_text_normal_dark = 2130837661;
    public static final int common_signin_btn_text_normal_light = 2130837662;
    public static final int common_signin_btn_text_pressed_dark = 2130837663;
    public static final int common_signin_btn_text_pressed_light = 2130837664;
    public static final int cover_background = 2130837665;
    public static final int drawer_shadow = 2130837666;
    public static final int fab__gradient = 2130837667;
    public static final int fab__gradient_light = 2130837668;
    /**
     * The lorvera_video_ run, 2130837669 through 2130837681, is declared ahead of the ic_ fields
     * even though it sorts after them by name. Its ids still follow declaration position.
     */
    public static final int lorvera_video_close = 2130837669;
    public static final int lorvera_video_close_fullscreen = 2130837670;
    public static final int lorvera_video_header = 2130837671;
    public static final int lorvera_video_more = 2130837672;
    public static final int lorvera_video_mute = 2130837673;
    public static final int lorvera_video_pause = 2130837674;
    public static final int lorvera_video_play = 2130837675;
    public static final int lorvera_video_play_icon = 2130837676;
    public static final int lorvera_video_progress_bar_point = 2130837677;
    public static final int lorvera_video_replay = 2130837678;
    public static final int lorvera_video_share = 2130837679;
    public static final int lorvera_video_unmute = 2130837680;
    public static final int lorvera_video_unmute_2 = 2130837681;
    /**
     * Numbering resumes at 2130837682, one past lorvera_video_unmute_2, which confirms that a
     * field's number follows where it is declared rather than its name.
     */
    public static final int ic_ab_close = 2130837682;
    public static final int ic_action_overflow = 2130837683;
    public static final int ic_action_search = 2130837684;
    public static final int ic_action_share = 2130837685;
    public static final int ic_drawer = 2130837686;
    /**
     * The ic_drawer_ icons, about through stars, occupy 2130837687 to 2130837692, directly after
     * ic_drawer at 2130837686.
     */
    public static final int ic_drawer_about = 2130837687;
    public static final int ic_drawer_android = 2130837688;
    public static final int ic_drawer_announcement = 2130837689;
    public static final int ic_drawer_facebook = 2130837690;
    public static final int ic_drawer_mail = 2130837691;
    public static final int ic_drawer_stars = 2130837692;
    public static final int ic_header_image_placeholder = 2130837693;
    public static final int ic_launcher = 2130837694;
    public static final int ic_plusone_medium_off_client = 2130837695;
    public static final int ic_plusone_small_off_client = 2130837696;
    public static final int ic_plusone_standard_off_client = 2130837697;
    public static final int ic_plusone_tall_off_client = 2130837698;
    public static final int ic_refresh = 2130837699;
    /**
     * ic_share_facebook, ic_share_tumblr and ic_share_twitter (2130837700 to 2130837702) are
     * separate from the btn_share_ fields above; the two families share no values.
     */
    public static final int ic_share_facebook = 2130837700;
    public static final int ic_share_tumblr = 2130837701;
    public static final int ic_share_twitter = 2130837702;
    public static final int ic_up = 2130837703;
    public static final int ic_syvano_drawer_cover = 2130837704;
    public static final int ic_syvano_drawer_cover_bg = 2130837705;
    public static final int ic_syvano_drawer_logo = 2130837706;
    public static final int list_focused_syvano = 2130837707;
    public static final int list_pressed_syvano = 2130837708;
    public static final int menu_dropdown_panel_syvano = 2130837709;
    /**
     * The powered_by_google_ dark and light entries sit at 2130837710 and 2130837711, dark first,
     * the same dark-then-light order as the holo pairs above.
     */
    public static final int powered_by_google_dark = 2130837710;
    public static final int powered_by_google_light = 2130837711;
    /**
     * The progress_ entries bg, horizontal, primary and secondary take 2130837712 to 2130837715.
     */
    public static final int progress_bg_syvano = 2130837712;
    public static final int progress_horizontal_syvano = 2130837713;
    public static final int progress_primary_syvano = 2130837714;
    public static final int progress_secondary_syvano = 2130837715;
    public static final int quick_share_panel_bg = 2130837716;
    public static final int selectable_background_syvano = 2130837717;
    /**
     * The spinner_ab_ states default, disabled, focused and pressed take 2130837718 through
     * 2130837721 in that order, and spinner_background_ab_ follows at 2130837722.
     */
    public static final int spinner_ab_default_syvano = 2130837718;
    public static final int spinner_ab_disabled_syvano = 2130837719;
    public static final int spinner_ab_focused_syvano = 2130837720;
    public static final int spinner_ab_pressed_syvano = 2130837721;
    public static final int spinner_background_ab_syvano = 2130837722;
    public static final int tab_indicator_ab_syvano = 2130837723;
    /**
     * tab_selected_ and tab_unselected_ each list focused, pressed and plain in the same order.
     * Every unselected id is its selected counterpart plus 3, for example focused at 2130837724
     * and 2130837727.
     */
    public static final int tab_selected_focused_syvano = 2130837724;
    public static final int tab_selected_pressed_syvano = 2130837725;
    public static final int tab_selected_syvano = 2130837726;
    public static final int tab_unselected_focused_syvano = 2130837727;
    public static final int tab_unselected_pressed_syvano = 2130837728;
    public static final int tab_unselected_syvano = 2130837729;
    public static final int transparent_action_bar_gradient = 2130837730;
    public static final int video_ad_seekbar_progress = 2130837731;
    public static final int video_ad_seekbar_progress_bg = 2130837732;
    /**
     * This is the last and highest id, 2130837733, declared apart from the other
     * com_facebook_picker_ fields (2130837615 to 2130837623). The dimension table likewise gives
     * its highest id to a com_facebook_picker_ field. As compile-time constants, these values may
     * be used as case labels in a switch.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837733;
}
