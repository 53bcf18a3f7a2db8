/*
 * Holds named int constants with fixed values. Every value is a positive ten-digit int, and the
 * values rise strictly in declaration order, so no two names share a value. That order includes
 * the three fields that the static initializer sets.
 */
package com.torrolin.simrv;

/**
 * Every field except the three blank finals is a compile-time constant. javac copies such
 * constants into the classes that use them, so if a value here changes, those callers must be
 * recompiled or they keep the old number.
 */
public final class ViewIds {
    /**
     * This is the lowest value in the class. Because none is zero or negative, a 0 or -1 used as a
     * "no id" marker never matches one of these constants.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered custom_action fields take consecutive values in the string order of their
     * names, not in numeric order. For example, _1 is 2131361809 and _10 is 2131361810, while _2
     * is 2131361820. So the id for index k cannot be computed as a base plus k; it needs an
     * explicit lookup table.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    /**
     * The 32 numbered fields fill the unbroken span 2131361808 through 2131361839. A range check
     * can therefore tell whether a value is one of them, even though it cannot tell which index it
     * is.
     */
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * The values jump from 2131361839 to 2131361844 here, so the constants as a whole are not
     * contiguous. Code must not walk a numeric range and expect every number in it to be a
     * declared id.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361855;
    public static final int action_menu_presenter = 2131361856;
    public static final int action_mode_bar = 2131361857;
    public static final int action_mode_bar_stub = 2131361858;
    public static final int action_mode_close_button = 2131361859;
    public static final int action_text = 2131361860;
    /**
     * This value skips 2131361861, another gap between neighbouring fields.
     */
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361865;
    public static final int alertTitle = 2131361871;
    public static final int async = 2131361883;
    public static final int blocking = 2131361899;
    public static final int buttonPanel = 2131361960;
    public static final int checkbox = 2131362007;
    public static final int checked = 2131362008;
    public static final int chronometer = 2131362015;
    public static final int content = 2131362233;
    public static final int contentPanel = 2131362235;
    public static final int custom = 2131362247;
    public static final int customPanel = 2131362248;
    public static final int decor_content_parent = 2131362291;
    public static final int default_activity_button = 2131362292;
    public static final int dialog_button = 2131362315;
    public static final int edit_query = 2131362368;
    public static final int expand_activities_button = 2131362416;
    public static final int expanded_menu = 2131362417;
    public static final int forever = 2131362481;
    public static final int fragment_container_view_tag = 2131362488;
    public static final int group_divider = 2131362568;
    public static final int home = 2131362586;
    public static final int icon = 2131362611;
    public static final int icon_group = 2131362612;
    public static final int image = 2131362618;
    public static final int info = 2131362665;
    public static final int italic = 2131362680;
    /**
     * item1 through item4 hold the consecutive values 2131362681 to 2131362684, in name order.
     */
    public static final int item1 = 2131362681;
    public static final int item2 = 2131362682;
    public static final int item3 = 2131362683;
    public static final int item4 = 2131362684;
    public static final int item_touch_helper_previous_elevation = 2131362685;
    /**
     * The values jump from 2131362685 to 2131362994 here, one of the widest gaps in the class.
     */
    public static final int line1 = 2131362994;
    public static final int line3 = 2131362995;
    public static final int listMode = 2131362997;
    public static final int list_item = 2131363004;
    public static final int message = 2131363345;
    public static final int multiply = 2131363382;
    public static final int none = 2131363458;
    public static final int normal = 2131363459;
    public static final int notification_background = 2131363461;
    public static final int notification_main_column = 2131363462;
    public static final int notification_main_column_container = 2131363463;
    public static final int off = 2131363470;
    public static final int on = 2131363473;
    public static final int parentPanel = 2131363490;
    public static final int progress_circular = 2131363547;
    public static final int progress_horizontal = 2131363549;
    public static final int radio = 2131363558;
    public static final int right_icon = 2131363642;
    public static final int right_side = 2131363643;
    public static final int screen = 2131363795;
    public static final int scrollIndicatorDown = 2131363797;
    public static final int scrollIndicatorUp = 2131363798;
    public static final int scrollView = 2131363799;
    public static final int search_badge = 2131363804;
    public static final int search_bar = 2131363806;
    public static final int search_button = 2131363807;
    public static final int search_close_btn = 2131363808;
    public static final int search_edit_frame = 2131363809;
    public static final int search_go_btn = 2131363810;
    public static final int search_mag_icon = 2131363818;
    public static final int search_plate = 2131363819;
    public static final int search_src_text = 2131363821;
    public static final int search_voice_btn = 2131363822;
    public static final int select_dialog_listview = 2131363845;
    public static final int shortcut = 2131363863;
    public static final int spacer = 2131363883;
    public static final int special_effects_controller_view_tag = 2131363884;
    public static final int split_action_bar = 2131363886;
    /**
     * src_atop, src_in and src_over hold the consecutive values 2131363891 to 2131363893.
     */
    public static final int src_atop = 2131363891;
    public static final int src_in = 2131363892;
    public static final int src_over = 2131363893;
    public static final int submenuarrow = 2131363905;
    public static final int submit_area = 2131363906;
    public static final int tabMode = 2131363915;
    /**
     * The tag_ fields, counting the three set in the static block, form the unbroken run
     * 2131363919 to 2131363934: sixteen values with no gaps.
     */
    public static final int tag_accessibility_actions = 2131363919;
    public static final int tag_accessibility_clickable_spans = 2131363920;
    public static final int tag_accessibility_heading = 2131363921;
    public static final int tag_accessibility_pane_title = 2131363922;
    /**
     * This field and the next two are blank finals that the static initializer assigns. They are
     * therefore not constant variables: their values are not inlined into callers, reading one
     * first initializes ViewIds, and none of them can serve as a switch case label.
     */
    public static final int tag_itemAnimator;
    public static final int tag_itemMenuWidth;
    public static final int tag_menuItemWidths;
    /**
     * The constant fields resume at 2131363926, one past the last value that the static block
     * assigns.
     */
    public static final int tag_on_apply_window_listener = 2131363926;
    public static final int tag_on_receive_content_listener = 2131363927;
    public static final int tag_on_receive_content_mime_types = 2131363928;
    public static final int tag_screen_reader_focusable = 2131363929;
    public static final int tag_state_description = 2131363930;
    public static final int tag_transition_group = 2131363931;
    public static final int tag_unhandled_key_event_manager = 2131363932;
    public static final int tag_unhandled_key_listeners = 2131363933;
    public static final int tag_window_insets_animation_callback = 2131363934;
    public static final int text = 2131363942;
    public static final int text2 = 2131363944;
    public static final int textSpacerNoButtons = 2131363947;
    public static final int textSpacerNoTitle = 2131363948;
    public static final int time = 2131364030;
    public static final int title = 2131364031;
    public static final int titleDividerNoCustom = 2131364033;
    public static final int title_template = 2131364040;
    public static final int topPanel = 2131364073;
    /**
     * The values jump from 2131364073 to 2131364777 here, the largest gap in the class.
     */
    public static final int unchecked = 2131364777;
    public static final int uniform = 2131364778;
    public static final int up = 2131364781;
    /**
     * These three consecutive fields hold 2131364850 to 2131364852.
     */
    public static final int view_tree_lifecycle_owner = 2131364850;
    public static final int view_tree_saved_state_registry_owner = 2131364851;
    public static final int view_tree_view_model_store_owner = 2131364852;
    public static final int visible_removing_fragment_view_tag = 2131364864;
    /**
     * This is the highest value in the class.
     */
    public static final int wrap_content = 2131364874;

    static {
        // Java requires each blank final to be assigned exactly once before static initialization
        // finishes. The values 2131363923 to 2131363925 fill the hole between
        // tag_accessibility_pane_title and tag_on_apply_window_listener, which keeps the values
        // rising in declaration order.
        tag_itemAnimator = 2131363923;
        tag_itemMenuWidth = 2131363924;
        tag_menuItemWidths = 2131363925;
    }
}
