/*
 * Defines a flat table of 593 named int constants that the rest of the program can use to refer to
 * entries by a stable number; the class has no methods and no other state. Most fields get their
 * value from a literal in the declaration, while a smaller group is declared without one and
 * filled by the static initializer at the end of the class. Between the two groups every value
 * from 2131361792 to 2131362384 is taken exactly once, so no two names share a number and each
 * number in that range has one name. The only order that matters is Java's own: the static block
 * runs once, during class initialization, before any read of the blank fields can see a value.
 */
package app.binding;

/**
 * Marked final so it cannot be subclassed; every member is static and read through the class name.
 * Because all fields are static final, no value changes after class initialization, and the
 * runtime completes that initialization before any thread can read the fields assigned in the
 * static block.
 */
public final class ViewIds {
   /**
    * From here down to zoom each field has a literal initializer, which makes it a constant
    * variable: it can serve as a switch case label or an annotation value, and reading it does not
    * by itself trigger initialization of this class. The values climb in listing order; this first
    * run, ALT through TOP_START, covers 2131361792 to 2131361805 with no gap.
    */
   public static final int ALT = 2131361792;
   public static final int BOTTOM_END = 2131361793;
   public static final int BOTTOM_START = 2131361794;
   public static final int CTRL = 2131361795;
   public static final int FUNCTION = 2131361796;
   public static final int META = 2131361797;
   public static final int NO_DEBUG = 2131361798;
   public static final int SHIFT = 2131361799;
   public static final int SHOW_ALL = 2131361800;
   public static final int SHOW_PATH = 2131361801;
   public static final int SHOW_PROGRESS = 2131361802;
   public static final int SYM = 2131361803;
   public static final int TOP_END = 2131361804;
   public static final int TOP_START = 2131361805;
   /**
    * The run jumps from 2131361805 to 2131361807 here; the skipped value 2131361806 belongs to
    * aboutActivity, which is set in the static block, so the two groups interleave rather than
    * occupy separate ranges.
    */
   public static final int accelerate = 2131361807;
   /**
    * The numbered names below follow the text order of their suffixes, not their numeric value:
    * accessibility_custom_action_1 is 2131361810, _10 is 2131361811 and _19 is 2131361820, and
    * only then comes _2 at 2131361821. Code that computes one of these from a counter, for example
    * base plus n, would land on the wrong name; look each one up by field instead.
    */
   public static final int accessibility_action_clickable_span = 2131361808;
   public static final int accessibility_custom_action_0 = 2131361809;
   public static final int accessibility_custom_action_1 = 2131361810;
   public static final int accessibility_custom_action_10 = 2131361811;
   public static final int accessibility_custom_action_11 = 2131361812;
   public static final int accessibility_custom_action_12 = 2131361813;
   public static final int accessibility_custom_action_13 = 2131361814;
   public static final int accessibility_custom_action_14 = 2131361815;
   public static final int accessibility_custom_action_15 = 2131361816;
   public static final int accessibility_custom_action_16 = 2131361817;
   public static final int accessibility_custom_action_17 = 2131361818;
   public static final int accessibility_custom_action_18 = 2131361819;
   public static final int accessibility_custom_action_19 = 2131361820;
   public static final int accessibility_custom_action_2 = 2131361821;
   public static final int accessibility_custom_action_20 = 2131361822;
   public static final int accessibility_custom_action_21 = 2131361823;
   public static final int accessibility_custom_action_22 = 2131361824;
   public static final int accessibility_custom_action_23 = 2131361825;
   public static final int accessibility_custom_action_24 = 2131361826;
   public static final int accessibility_custom_action_25 = 2131361827;
   public static final int accessibility_custom_action_26 = 2131361828;
   public static final int accessibility_custom_action_27 = 2131361829;
   public static final int accessibility_custom_action_28 = 2131361830;
   public static final int accessibility_custom_action_29 = 2131361831;
   public static final int accessibility_custom_action_3 = 2131361832;
   public static final int accessibility_custom_action_30 = 2131361833;
   public static final int accessibility_custom_action_31 = 2131361834;
   public static final int accessibility_custom_action_4 = 2131361835;
   public static final int accessibility_custom_action_5 = 2131361836;
   public static final int accessibility_custom_action_6 = 2131361837;
   public static final int accessibility_custom_action_7 = 2131361838;
   public static final int accessibility_custom_action_8 = 2131361839;
   public static final int accessibility_custom_action_9 = 2131361840;
   /**
    * action0 through activity_chooser_view_content fill 2131361841 to 2131361860 without a hole,
    * twenty consecutive values.
    */
   public static final int action0 = 2131361841;
   public static final int action_bar = 2131361842;
   public static final int action_bar_activity_content = 2131361843;
   public static final int action_bar_container = 2131361844;
   public static final int action_bar_root = 2131361845;
   public static final int action_bar_spinner = 2131361846;
   public static final int action_bar_subtitle = 2131361847;
   public static final int action_bar_title = 2131361848;
   public static final int action_container = 2131361849;
   public static final int action_context_bar = 2131361850;
   public static final int action_divider = 2131361851;
   public static final int action_image = 2131361852;
   public static final int action_menu_divider = 2131361853;
   public static final int action_menu_presenter = 2131361854;
   public static final int action_mode_bar = 2131361855;
   public static final int action_mode_bar_stub = 2131361856;
   public static final int action_mode_close_button = 2131361857;
   public static final int action_text = 2131361858;
   public static final int actions = 2131361859;
   public static final int activity_chooser_view_content = 2131361860;
   /**
    * The value after 2131361860 is 2131361862; the hole at 2131361861 is ad_container, assigned in
    * the static block.
    */
   public static final int add = 2131361862;
   public static final int adjust_height = 2131361863;
   public static final int adjust_width = 2131361864;
   public static final int alertTitle = 2131361865;
   public static final int aligned = 2131361866;
   public static final int all = 2131361867;
   public static final int always = 2131361868;
   public static final int animateToEnd = 2131361869;
   public static final int animateToStart = 2131361870;
   public static final int appCompatTextView = 2131361871;
   public static final int asConfigured = 2131361872;
   public static final int async = 2131361873;
   public static final int auto = 2131361874;
   public static final int autoComplete = 2131361875;
   public static final int autoCompleteToEnd = 2131361876;
   public static final int autoCompleteToStart = 2131361877;
   /**
    * banner_body at 2131361880 follows autoCompleteToStart at 2131361877; the two values in
    * between, 2131361878 and 2131361879, go to back_fab and background in the static block.
    */
   public static final int banner_body = 2131361880;
   public static final int banner_content_root = 2131361881;
   public static final int banner_image = 2131361882;
   public static final int banner_root = 2131361883;
   public static final int banner_title = 2131361884;
   public static final int barrier = 2131361885;
   public static final int baseline = 2131361886;
   public static final int beginning = 2131361887;
   public static final int blocking = 2131361888;
   public static final int body_scroll = 2131361889;
   public static final int bottom = 2131361890;
   public static final int bounce = 2131361891;
   public static final int browser_actions_header_text = 2131361892;
   public static final int browser_actions_menu_item_icon = 2131361893;
   public static final int browser_actions_menu_item_text = 2131361894;
   public static final int browser_actions_menu_items = 2131361895;
   public static final int browser_actions_menu_view = 2131361896;
   /**
    * This block of literal values has four holes, 2131361897, 2131361900, 2131361904 and
    * 2131361908, which are filled by btnBack, btn_clear, btn_gallery_go and btn_up in the static
    * block, so a new constant cannot reuse any of them.
    */
   public static final int btn_atdl2 = 2131361898;
   public static final int btn_auto = 2131361899;
   public static final int btn_control = 2131361901;
   public static final int btn_down = 2131361902;
   public static final int btn_download = 2131361903;
   public static final int btn_not_now = 2131361905;
   public static final int btn_ok = 2131361906;
   public static final int btn_paste = 2131361907;
   public static final int btn_user = 2131361909;
   public static final int button = 2131361910;
   public static final int buttonPanel = 2131361911;
   public static final int cancel_action = 2131361912;
   public static final int cancel_button = 2131361913;
   public static final int cardView = 2131361914;
   public static final int card_content_root = 2131361915;
   public static final int card_root = 2131361916;
   public static final int center = 2131361917;
   public static final int center_horizontal = 2131361918;
   public static final int center_vertical = 2131361919;
   public static final int chain = 2131361920;
   public static final int chains = 2131361921;
   public static final int checkbox = 2131361922;
   public static final int checked = 2131361923;
   public static final int chip = 2131361924;
   public static final int chip1 = 2131361925;
   public static final int chip2 = 2131361926;
   public static final int chip3 = 2131361927;
   public static final int chip_group = 2131361928;
   public static final int chronometer = 2131361929;
   /**
    * clear_text at 2131361936 follows chronometer at 2131361929; the six values 2131361930 to
    * 2131361935 all belong to the circle_ fields set in the static block.
    */
   public static final int clear_text = 2131361936;
   public static final int clip_horizontal = 2131361937;
   public static final int clip_vertical = 2131361938;
   public static final int collapseActionView = 2131361939;
   public static final int collapse_button = 2131361940;
   public static final int confirm_button = 2131361941;
   public static final int container = 2131361942;
   public static final int content = 2131361943;
   public static final int contentPanel = 2131361944;
   public static final int coordinator = 2131361945;
   public static final int cos = 2131361946;
   public static final int custom = 2131361947;
   public static final int customPanel = 2131361948;
   public static final int cut = 2131361949;
   /**
    * dark at 2131361951 skips 2131361950, which cv_downloading takes in the static block.
    */
   public static final int dark = 2131361951;
   public static final int dataBinding = 2131361952;
   public static final int date_picker_actions = 2131361953;
   public static final int decelerate = 2131361954;
   public static final int decelerateAndComplete = 2131361955;
   public static final int decor_content_parent = 2131361956;
   public static final int default_activity_button = 2131361957;
   public static final int deltaRelative = 2131361958;
   public static final int design_bottom_sheet = 2131361959;
   public static final int design_menu_item_action_area = 2131361960;
   public static final int design_menu_item_action_area_stub = 2131361961;
   public static final int design_menu_item_text = 2131361962;
   public static final int design_navigation_view = 2131361963;
   public static final int dialog_button = 2131361964;
   public static final int dialog_rating_button_feedback_cancel = 2131361965;
   public static final int dialog_rating_button_feedback_submit = 2131361966;
   public static final int dialog_rating_button_negative = 2131361967;
   public static final int dialog_rating_button_positive = 2131361968;
   public static final int dialog_rating_buttons = 2131361969;
   public static final int dialog_rating_feedback = 2131361970;
   public static final int dialog_rating_feedback_buttons = 2131361971;
   public static final int dialog_rating_feedback_title = 2131361972;
   public static final int dialog_rating_icon = 2131361973;
   public static final int dialog_rating_rating_bar = 2131361974;
   public static final int dialog_rating_title = 2131361975;
   public static final int dimensions = 2131361976;
   public static final int direct = 2131361977;
   public static final int disableHome = 2131361978;
   public static final int disablePostScroll = 2131361979;
   public static final int disableScroll = 2131361980;
   public static final int downloadFragment = 2131361981;
   public static final int dragDown = 2131361982;
   public static final int dragEnd = 2131361983;
   public static final int dragLeft = 2131361984;
   public static final int dragRight = 2131361985;
   public static final int dragStart = 2131361986;
   public static final int dragUp = 2131361987;
   public static final int dropdown_menu = 2131361988;
   public static final int easeIn = 2131361989;
   public static final int easeInOut = 2131361990;
   public static final int easeOut = 2131361991;
   public static final int editLayout = 2131361992;
   public static final int edit_query = 2131361993;
   public static final int end = 2131361994;
   public static final int end_padder = 2131361995;
   public static final int enterAlways = 2131361996;
   public static final int enterAlwaysCollapsed = 2131361997;
   /**
    * et_url sits at 2131361999, one above et_submit at 2131361998 from the static block, and
    * exitUntilCollapsed continues at 2131362000.
    */
   public static final int et_url = 2131361999;
   public static final int exitUntilCollapsed = 2131362000;
   public static final int exo_ad_overlay = 2131362001;
   public static final int exo_artwork = 2131362002;
   public static final int exo_buffering = 2131362003;
   public static final int exo_content_frame = 2131362004;
   public static final int exo_controller = 2131362005;
   public static final int exo_controller_placeholder = 2131362006;
   public static final int exo_duration = 2131362007;
   public static final int exo_error_message = 2131362008;
   public static final int exo_ffwd = 2131362009;
   public static final int exo_next = 2131362010;
   public static final int exo_overlay = 2131362011;
   public static final int exo_pause = 2131362012;
   public static final int exo_play = 2131362013;
   public static final int exo_position = 2131362014;
   public static final int exo_prev = 2131362015;
   public static final int exo_progress = 2131362016;
   public static final int exo_progress_placeholder = 2131362017;
   public static final int exo_repeat_toggle = 2131362018;
   public static final int exo_rew = 2131362019;
   public static final int exo_shuffle = 2131362020;
   public static final int exo_shutter = 2131362021;
   public static final int exo_subtitles = 2131362022;
   public static final int exo_track_selection_view = 2131362023;
   public static final int exo_vr = 2131362024;
   public static final int expand_activities_button = 2131362025;
   public static final int expanded_menu = 2131362026;
   /**
    * fade at 2131362028 follows expanded_menu at 2131362026; fab fills 2131362027 from the static
    * block.
    */
   public static final int fade = 2131362028;
   public static final int fill = 2131362029;
   public static final int fill_horizontal = 2131362030;
   public static final int fill_vertical = 2131362031;
   public static final int filled = 2131362032;
   public static final int fit = 2131362033;
   public static final int fitToContents = 2131362034;
   public static final int fixed = 2131362035;
   public static final int fixed_height = 2131362036;
   public static final int fixed_width = 2131362037;
   public static final int flip = 2131362038;
   public static final int floating = 2131362039;
   public static final int forever = 2131362040;
   public static final int fragment_container_view_tag = 2131362041;
   public static final int fullscreen = 2131362042;
   public static final int galleryFragment = 2131362043;
   public static final int ghost_view = 2131362044;
   public static final int ghost_view_holder = 2131362045;
   public static final int glide_custom_view_target_tag = 2131362046;
   public static final int gone = 2131362047;
   public static final int graph = 2131362048;
   public static final int graph_wrap = 2131362049;
   public static final int group_divider = 2131362050;
   public static final int groups = 2131362051;
   public static final int guideline = 2131362052;
   public static final int hideable = 2131362053;
   public static final int home = 2131362054;
   public static final int homeAsUp = 2131362055;
   public static final int honorRequest = 2131362056;
   public static final int hooray = 2131362057;
   public static final int icon = 2131362058;
   public static final int icon_group = 2131362059;
   public static final int icon_only = 2131362060;
   public static final int ifRoom = 2131362061;
   public static final int ignore = 2131362062;
   public static final int ignoreRequest = 2131362063;
   public static final int image = 2131362064;
   public static final int imageAvatar = 2131362065;
   /**
    * imageStep1_1 at 2131362070 follows imageAvatar at 2131362065; imageExtra, imageLike,
    * imageMail and imageShare take 2131362066 to 2131362069 in the static block.
    */
   public static final int imageStep1_1 = 2131362070;
   public static final int imageStep1_2 = 2131362071;
   public static final int imageStep2_1 = 2131362072;
   public static final int imageStep2_2 = 2131362073;
   public static final int imageStep34 = 2131362074;
   public static final int imageStep3_2 = 2131362075;
   public static final int imageView = 2131362076;
   public static final int imageView10 = 2131362077;
   public static final int imageView11 = 2131362078;
   public static final int imageView2 = 2131362079;
   public static final int imageView3 = 2131362080;
   /**
    * imageView5 at 2131362082 follows imageView3 at 2131362080; imageView4 is 2131362081, assigned
    * in the static block rather than here.
    */
   public static final int imageView5 = 2131362082;
   public static final int image_content_root = 2131362083;
   public static final int image_root = 2131362084;
   public static final int image_view = 2131362085;
   public static final int img_clear = 2131362086;
   public static final int img_download_btn = 2131362087;
   public static final int img_paste = 2131362088;
   public static final int img_play = 2131362089;
   public static final int info = 2131362090;
   public static final int invisible = 2131362091;
   public static final int italic = 2131362092;
   public static final int item_touch_helper_previous_elevation = 2131362093;
   public static final int iv_avatar = 2131362094;
   /**
    * iv_guideline at 2131362096 and iv_loading at 2131362098 leave 2131362095 and 2131362097 for
    * iv_gallery_logo and iv_likee in the static block.
    */
   public static final int iv_guideline = 2131362096;
   public static final int iv_loading = 2131362098;
   public static final int iv_rating_logo = 2131362099;
   public static final int iv_thumbnail = 2131362100;
   public static final int jumpToEnd = 2131362101;
   public static final int jumpToStart = 2131362102;
   public static final int labeled = 2131362103;
   public static final int largeLabel = 2131362104;
   public static final int layout = 2131362105;
   public static final int layout_root = 2131362106;
   public static final int left = 2131362107;
   public static final int light = 2131362108;
   public static final int like_count = 2131362109;
   public static final int likee_xd = 2131362110;
   public static final int line1 = 2131362111;
   public static final int line3 = 2131362112;
   public static final int linear = 2131362113;
   public static final int listMode = 2131362114;
   public static final int list_item = 2131362115;
   /**
    * main_content at 2131362117 sits between two static-block values, logo at 2131362116 and
    * main_whole at 2131362118.
    */
   public static final int main_content = 2131362117;
   public static final int masked = 2131362119;
   public static final int media_actions = 2131362120;
   public static final int message = 2131362121;
   public static final int message_body = 2131362122;
   public static final int message_title = 2131362123;
   public static final int middle = 2131362124;
   public static final int mini = 2131362125;
   public static final int modal_content_root = 2131362126;
   public static final int modal_root = 2131362127;
   public static final int month_grid = 2131362128;
   public static final int month_navigation_bar = 2131362129;
   public static final int month_navigation_fragment_toggle = 2131362130;
   public static final int month_navigation_next = 2131362131;
   public static final int month_navigation_previous = 2131362132;
   public static final int month_title = 2131362133;
   public static final int motion_base = 2131362134;
   public static final int mtrl_calendar_day_selector_frame = 2131362135;
   public static final int mtrl_calendar_days_of_week = 2131362136;
   public static final int mtrl_calendar_frame = 2131362137;
   public static final int mtrl_calendar_main_pane = 2131362138;
   public static final int mtrl_calendar_months = 2131362139;
   public static final int mtrl_calendar_selection_frame = 2131362140;
   public static final int mtrl_calendar_text_input_frame = 2131362141;
   public static final int mtrl_calendar_year_selector_frame = 2131362142;
   public static final int mtrl_card_checked_layer_id = 2131362143;
   public static final int mtrl_child_content_container = 2131362144;
   public static final int mtrl_internal_children_alpha_tag = 2131362145;
   public static final int mtrl_motion_snapshot_view = 2131362146;
   public static final int mtrl_picker_fullscreen = 2131362147;
   public static final int mtrl_picker_header = 2131362148;
   public static final int mtrl_picker_header_selection_text = 2131362149;
   public static final int mtrl_picker_header_title_and_selection = 2131362150;
   public static final int mtrl_picker_header_toggle = 2131362151;
   public static final int mtrl_picker_text_input_date = 2131362152;
   public static final int mtrl_picker_text_input_range_end = 2131362153;
   public static final int mtrl_picker_text_input_range_start = 2131362154;
   public static final int mtrl_picker_title_text = 2131362155;
   public static final int multiply = 2131362156;
   public static final int navigation_header_container = 2131362157;
   public static final int never = 2131362158;
   public static final int next = 2131362159;
   public static final int noScroll = 2131362160;
   public static final int none = 2131362161;
   public static final int normal = 2131362162;
   public static final int notification_background = 2131362163;
   public static final int notification_main_column = 2131362164;
   public static final int notification_main_column_container = 2131362165;
   public static final int off = 2131362166;
   public static final int on = 2131362167;
   public static final int onAttachStateChangeListener = 2131362168;
   public static final int onDateChanged = 2131362169;
   public static final int one = 2131362170;
   public static final int outline = 2131362171;
   public static final int packed = 2131362172;
   public static final int parallax = 2131362173;
   public static final int parent = 2131362174;
   public static final int parentPanel = 2131362175;
   public static final int parentRelative = 2131362176;
   public static final int parent_matrix = 2131362177;
   public static final int password_toggle = 2131362178;
   public static final int path = 2131362179;
   public static final int pathRelative = 2131362180;
   public static final int peekHeight = 2131362181;
   public static final int percent = 2131362182;
   public static final int pin = 2131362183;
   public static final int player_layout = 2131362184;
   public static final int popcorn = 2131362185;
   public static final int position = 2131362186;
   public static final int postLayout = 2131362187;
   public static final int previous = 2131362188;
   public static final int primary_button = 2131362189;
   /**
    * progress_circular is 2131362191, one above progressBar at 2131362190 from the static block;
    * in this pair the numeric order matches character-code order, since an uppercase B sorts
    * before an underscore.
    */
   public static final int progress_circular = 2131362191;
   public static final int progress_horizontal = 2131362192;
   public static final int progress_text = 2131362193;
   public static final int radio = 2131362194;
   public static final int ratio = 2131362195;
   public static final int rectangles = 2131362196;
   public static final int reverseSawtooth = 2131362197;
   public static final int right = 2131362198;
   public static final int right_icon = 2131362199;
   public static final int right_side = 2131362200;
   public static final int rounded = 2131362201;
   public static final int row_index_key = 2131362202;
   /**
    * save_non_transition_alpha at 2131362204 skips 2131362203, which is rv_gallery in the static
    * block.
    */
   public static final int save_non_transition_alpha = 2131362204;
   public static final int save_overlay_view = 2131362205;
   public static final int sawtooth = 2131362206;
   public static final int scale = 2131362207;
   public static final int scaleRatingBar = 2131362208;
   public static final int screen = 2131362209;
   public static final int scroll = 2131362210;
   public static final int scrollIndicatorDown = 2131362211;
   public static final int scrollIndicatorUp = 2131362212;
   public static final int scrollView = 2131362213;
   /**
    * scrollable at 2131362215 follows scrollView at 2131362213; scrollView2 takes 2131362214 from
    * the static block.
    */
   public static final int scrollable = 2131362215;
   public static final int search_badge = 2131362216;
   public static final int search_bar = 2131362217;
   public static final int search_button = 2131362218;
   public static final int search_close_btn = 2131362219;
   public static final int search_edit_frame = 2131362220;
   public static final int search_go_btn = 2131362221;
   public static final int search_mag_icon = 2131362222;
   public static final int search_plate = 2131362223;
   public static final int search_src_text = 2131362224;
   public static final int search_voice_btn = 2131362225;
   public static final int secondary_button = 2131362226;
   public static final int select_dialog_listview = 2131362227;
   public static final int selected = 2131362228;
   public static final int shortcut = 2131362229;
   public static final int showCustom = 2131362230;
   public static final int showHome = 2131362231;
   public static final int showTitle = 2131362232;
   public static final int sin = 2131362233;
   public static final int skip = 2131362234;
   public static final int skipCollapsed = 2131362235;
   public static final int slide = 2131362236;
   public static final int smallLabel = 2131362237;
   public static final int snackbar_action = 2131362238;
   public static final int snackbar_text = 2131362239;
   public static final int snap = 2131362240;
   public static final int snapMargins = 2131362241;
   public static final int spacer = 2131362242;
   public static final int speed = 2131362243;
   public static final int spherical_gl_surface_view = 2131362244;
   public static final int spline = 2131362245;
   public static final int split_action_bar = 2131362246;
   public static final int spread = 2131362247;
   public static final int spread_inside = 2131362248;
   public static final int square = 2131362249;
   public static final int src_atop = 2131362250;
   public static final int src_in = 2131362251;
   public static final int src_over = 2131362252;
   public static final int standard = 2131362253;
   public static final int start = 2131362254;
   public static final int startHorizontal = 2131362255;
   public static final int startVertical = 2131362256;
   public static final int staticLayout = 2131362257;
   public static final int staticPostLayout = 2131362258;
   public static final int status_bar_latest_event_content = 2131362259;
   public static final int stop = 2131362260;
   public static final int stretch = 2131362261;
   public static final int submenuarrow = 2131362262;
   public static final int submit_area = 2131362263;
   public static final int surface_view = 2131362264;
   /**
    * switch_autoDownload at 2131362266 follows surface_view at 2131362264; sv_download fills
    * 2131362265.
    */
   public static final int switch_autoDownload = 2131362266;
   public static final int tabMode = 2131362267;
   /**
    * tag_accessibility_actions at 2131362269 follows tabMode at 2131362267; tab_layout fills
    * 2131362268 from the static block.
    */
   public static final int tag_accessibility_actions = 2131362269;
   public static final int tag_accessibility_clickable_spans = 2131362270;
   public static final int tag_accessibility_heading = 2131362271;
   public static final int tag_accessibility_pane_title = 2131362272;
   public static final int tag_screen_reader_focusable = 2131362273;
   public static final int tag_transition_group = 2131362274;
   public static final int tag_unhandled_key_event_manager = 2131362275;
   public static final int tag_unhandled_key_listeners = 2131362276;
   public static final int test_checkbox_android_button_tint = 2131362277;
   public static final int test_checkbox_app_button_tint = 2131362278;
   public static final int test_radiobutton_android_button_tint = 2131362279;
   public static final int test_radiobutton_app_button_tint = 2131362280;
   public static final int text = 2131362281;
   public static final int text2 = 2131362282;
   public static final int textAbout = 2131362283;
   /**
    * textAnnouncement at 2131362285 is one above textAbout2 at 2131362284, which is assigned in
    * the static block; textDontPress likewise fills 2131362287 before textEnd.
    */
   public static final int textAnnouncement = 2131362285;
   public static final int textContact = 2131362286;
   public static final int textEnd = 2131362288;
   public static final int textLike = 2131362289;
   public static final int textQuestion = 2131362290;
   public static final int textRate = 2131362291;
   public static final int textShare = 2131362292;
   public static final int textShareMethod = 2131362293;
   public static final int textSpacerNoButtons = 2131362294;
   public static final int textSpacerNoTitle = 2131362295;
   public static final int textSpread = 2131362296;
   public static final int textStart = 2131362297;
   public static final int textStep1_1 = 2131362298;
   public static final int textStep1_2 = 2131362299;
   public static final int textStep2_1 = 2131362300;
   public static final int textStep2_2 = 2131362301;
   public static final int textStep34 = 2131362302;
   public static final int textStep3_2 = 2131362303;
   public static final int textStep4_2 = 2131362304;
   public static final int textStep5_1 = 2131362305;
   public static final int textStep5_3 = 2131362306;
   public static final int textStepExtra = 2131362307;
   public static final int textView = 2131362308;
   public static final int textView2 = 2131362309;
   public static final int textView3 = 2131362310;
   public static final int textView5 = 2131362311;
   public static final int textWatcher = 2131362312;
   public static final int textWhatsNew = 2131362313;
   public static final int text_input_end_icon = 2131362314;
   public static final int text_input_start_icon = 2131362315;
   public static final int textinput_counter = 2131362316;
   public static final int textinput_error = 2131362317;
   public static final int textinput_helper_text = 2131362318;
   public static final int textinput_placeholder = 2131362319;
   public static final int textinput_prefix_text = 2131362320;
   public static final int textinput_suffix_text = 2131362321;
   public static final int texture_view = 2131362322;
   public static final int time = 2131362323;
   public static final int title = 2131362324;
   public static final int titleDividerNoCustom = 2131362325;
   public static final int title_template = 2131362326;
   public static final int toggle = 2131362327;
   public static final int toolbar = 2131362328;
   public static final int top = 2131362329;
   /**
    * topPanel at 2131362331 follows top at 2131362329; topAppbar fills 2131362330, and transition
    * fills 2131362333 just before transitionToEnd.
    */
   public static final int topPanel = 2131362331;
   public static final int touch_outside = 2131362332;
   public static final int transitionToEnd = 2131362334;
   public static final int transitionToStart = 2131362335;
   public static final int transition_current_scene = 2131362336;
   public static final int transition_layout_save = 2131362337;
   public static final int transition_position = 2131362338;
   public static final int transition_scene_layoutid_cache = 2131362339;
   public static final int transition_transform = 2131362340;
   public static final int triangle = 2131362341;
   public static final int tv_autoDownload = 2131362342;
   public static final int tv_download = 2131362343;
   public static final int tv_download_btn = 2131362344;
   /**
    * tv_guildeline at 2131362346 is one above tv_gallery_go at 2131362345 from the static block;
    * the name is used here exactly as spelled.
    */
   public static final int tv_guildeline = 2131362346;
   public static final int tv_howToUse = 2131362347;
   public static final int tv_intro = 2131362348;
   /**
    * tv_rating_up at 2131362351 follows tv_intro at 2131362348; tv_notice and tv_progress take
    * 2131362349 and 2131362350 in the static block.
    */
   public static final int tv_rating_up = 2131362351;
   public static final int unchecked = 2131362352;
   public static final int uniform = 2131362353;
   public static final int unlabeled = 2131362354;
   public static final int up = 2131362355;
   public static final int useLogo = 2131362356;
   public static final int video_decoder_gl_surface_view = 2131362357;
   public static final int video_view = 2131362358;
   public static final int view = 2131362359;
   public static final int viewAbout = 2131362360;
   /**
    * viewLikeBot at 2131362363 follows viewAbout at 2131362360; viewExtra at 2131362361 and
    * viewLike at 2131362362 come from the static block, as do viewMail at 2131362365 and viewShare
    * at 2131362369 further down.
    */
   public static final int viewLikeBot = 2131362363;
   public static final int viewLikeTop = 2131362364;
   public static final int viewMailBot = 2131362366;
   public static final int viewMailTop = 2131362367;
   public static final int viewNew = 2131362368;
   public static final int viewShareBot = 2131362370;
   public static final int viewShareTop = 2131362371;
   public static final int view_offset_helper = 2131362372;
   /**
    * visible at 2131362374 skips 2131362373, which is view_pager in the static block; when_playing
    * likewise skips 2131362376, taken by vp_main.
    */
   public static final int visible = 2131362374;
   public static final int visible_removing_fragment_view_tag = 2131362375;
   public static final int when_playing = 2131362377;
   public static final int wide = 2131362378;
   public static final int withText = 2131362379;
   public static final int withinBounds = 2131362380;
   public static final int wrap = 2131362381;
   public static final int wrap_content = 2131362382;
   public static final int zero_corner_chip = 2131362383;
   /**
    * zoom holds 2131362384, the largest value in the class. Since every value from 2131361792 up
    * to it is already used by one field or another, a new constant only stays distinct if it takes
    * a number outside that range.
    */
   public static final int zoom = 2131362384;
   /**
    * From here on the fields have no initializer, so each is a blank final that the static block
    * below must assign exactly once, or the class will not compile. Unlike the literal fields they
    * are not constant variables: they cannot appear as switch case labels or annotation values,
    * and reading one first triggers initialization of this class.
    */
   public static final int aboutActivity;
   public static final int ad_container;
   public static final int back_fab;
   public static final int background;
   public static final int btnBack;
   public static final int btn_clear;
   public static final int btn_gallery_go;
   public static final int btn_up;
   public static final int circle_pink;
   public static final int circle_pink_2;
   public static final int circle_pink_3;
   public static final int circle_purple;
   public static final int circle_purple_lite;
   public static final int circle_purple_lite_2;
   public static final int cv_downloading;
   public static final int et_submit;
   public static final int fab;
   public static final int imageExtra;
   public static final int imageLike;
   public static final int imageMail;
   public static final int imageShare;
   public static final int imageView4;
   public static final int iv_gallery_logo;
   public static final int iv_likee;
   public static final int logo;
   public static final int main_whole;
   public static final int progressBar;
   public static final int rv_gallery;
   public static final int scrollView2;
   public static final int sv_download;
   public static final int tab_layout;
   public static final int textAbout2;
   public static final int textDontPress;
   public static final int topAppbar;
   public static final int transition;
   public static final int tv_gallery_go;
   public static final int tv_notice;
   public static final int tv_progress;
   public static final int viewExtra;
   public static final int viewLike;
   public static final int viewMail;
   public static final int viewShare;
   public static final int view_pager;
   public static final int vp_main;

   static {
      // Assignments run in the same order as the blank declarations above, and each value lands in
      // a hole left between the literal fields; aboutActivity's 2131361806, for instance, sits
      // between TOP_START at 2131361805 and accelerate at 2131361807.
      aboutActivity = 2131361806;
      ad_container = 2131361861;
      back_fab = 2131361878;
      background = 2131361879;
      btnBack = 2131361897;
      btn_clear = 2131361900;
      btn_gallery_go = 2131361904;
      btn_up = 2131361908;
      // The six circle_ assignments use the consecutive values 2131361930 to 2131361935, exactly
      // the span between chronometer and clear_text.
      circle_pink = 2131361930;
      circle_pink_2 = 2131361931;
      circle_pink_3 = 2131361932;
      circle_purple = 2131361933;
      circle_purple_lite = 2131361934;
      circle_purple_lite_2 = 2131361935;
      cv_downloading = 2131361950;
      et_submit = 2131361998;
      fab = 2131362027;
      // imageExtra through imageShare take the consecutive values 2131362066 to 2131362069, the
      // span between imageAvatar and imageStep1_1.
      imageExtra = 2131362066;
      imageLike = 2131362067;
      imageMail = 2131362068;
      imageShare = 2131362069;
      imageView4 = 2131362081;
      iv_gallery_logo = 2131362095;
      iv_likee = 2131362097;
      logo = 2131362116;
      main_whole = 2131362118;
      // progressBar at 2131362190 and rv_gallery at 2131362203 each fill a single gap one below a
      // literal field, progress_circular and save_non_transition_alpha respectively.
      progressBar = 2131362190;
      rv_gallery = 2131362203;
      scrollView2 = 2131362214;
      sv_download = 2131362265;
      tab_layout = 2131362268;
      textAbout2 = 2131362284;
      textDontPress = 2131362287;
      topAppbar = 2131362330;
      transition = 2131362333;
      tv_gallery_go = 2131362345;
      // tv_notice and tv_progress are adjacent, 2131362349 and 2131362350, together closing the
      // gap between tv_intro and tv_rating_up.
      tv_notice = 2131362349;
      tv_progress = 2131362350;
      // viewExtra and viewLike, at 2131362361 and 2131362362, close the span between viewAbout and
      // viewLikeBot.
      viewExtra = 2131362361;
      viewLike = 2131362362;
      viewMail = 2131362365;
      viewShare = 2131362369;
      view_pager = 2131362373;
      // vp_main is the last assignment and the largest value set here, 2131362376, lying between
      // visible_removing_fragment_view_tag at 2131362375 and when_playing at 2131362377; once it
      // runs, every value in the class's range is taken.
      vp_main = 2131362376;
   }
}
