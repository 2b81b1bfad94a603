/*
 * Holds int constants, each named after a view and set to a fixed hexadecimal value. The fields
 * are static final ints with constant initializers, so the Java compiler copies each value into
 * any class that reads it. A changed value therefore reaches those classes only once they are
 * recompiled. No two fields in the class share a value, so a value maps back to at most one name.
 */
package media.trim;

public final class ViewIds {
    /**
     * This first group is in neither name nor value order. Its values fall inside the gaps left in
     * the alphabetical run below; for instance, 0x7f0700c0 sits between start at 0x7f0700b0 and
     * submenuarrow at 0x7f0700c2.
     */
    public static final int step2text3 = 0x7f0700c0;

    public static final int start_time_seekbar = 0x7f0700b1;

    public static final int stop_time_seekbar = 0x7f0700c1;

    /**
     * The four button constants take the consecutive values 0x7f07006b through 0x7f07006e but are
     * listed out of numeric order; image at 0x7f07006a and info at 0x7f07006f bracket them.
     */
    public static final int imageButton_start_rew = 0x7f07006c;
    public static final int imageButton_start_ff = 0x7f07006b;
    public static final int imageButton_stop_rew = 0x7f07006e;
    public static final int imageButton_stop_ff = 0x7f07006d;

    /**
     * step2switch1 at 0x7f0700bd sits in that same gap, so a new constant placed there must be
     * checked against both groups for a clash.
     */
    public static final int step2switch1 = 0x7f0700bd;

    /**
     * The next group comes in alphabetical order of name.
     */
    public static final int action_bar = 0x7f070027;
    /**
     * Within the alphabetical run, values rise with the names, mostly by one, as action_bar at
     * 0x7f070027 and action_bar_activity_content at 0x7f070028 show. Skipped values such as
     * 0x7f07003a are simply not declared here.
     */
    public static final int action_bar_activity_content = 0x7f070028;
    public static final int action_bar_container = 0x7f070029;
    public static final int action_bar_root = 0x7f07002a;
    public static final int action_bar_spinner = 0x7f07002b;
    public static final int action_bar_subtitle = 0x7f07002c;
    public static final int action_bar_title = 0x7f07002d;
    public static final int action_container = 0x7f07002e;
    public static final int action_context_bar = 0x7f07002f;
    public static final int action_divider = 0x7f070030;
    public static final int action_image = 0x7f070031;
    public static final int action_menu_divider = 0x7f070032;
    public static final int action_menu_presenter = 0x7f070033;
    public static final int action_mode_bar = 0x7f070034;
    public static final int action_mode_bar_stub = 0x7f070035;
    public static final int action_mode_close_button = 0x7f070036;
    public static final int action_text = 0x7f070037;
    public static final int actions = 0x7f070038;
    public static final int activity_chooser_view_content = 0x7f070039;
    public static final int add = 0x7f07003b;
    public static final int alertTitle = 0x7f07003c;
    public static final int async = 0x7f07003f;
    public static final int blocking = 0x7f070041;
    public static final int bottom = 0x7f070042;
    public static final int buttonPanel = 0x7f070048;
    public static final int checkbox = 0x7f07004c;
    public static final int chronometer = 0x7f07004e;
    public static final int content = 0x7f070052;
    public static final int contentPanel = 0x7f070053;
    public static final int custom = 0x7f070054;
    public static final int customPanel = 0x7f070055;
    public static final int decor_content_parent = 0x7f070056;
    public static final int default_activity_button = 0x7f070057;
    public static final int edit_query = 0x7f07005a;
    public static final int end = 0x7f07005b;
    public static final int expand_activities_button = 0x7f07005c;
    public static final int expanded_menu = 0x7f07005d;
    public static final int forever = 0x7f070061;
    public static final int group_divider = 0x7f070063;
    public static final int home = 0x7f070064;
    public static final int icon = 0x7f070066;
    public static final int icon_group = 0x7f070068;
    public static final int image = 0x7f07006a;
    public static final int info = 0x7f07006f;
    public static final int italic = 0x7f070070;
    public static final int left = 0x7f070072;
    public static final int line1 = 0x7f070073;
    public static final int line3 = 0x7f070074;
    public static final int listMode = 0x7f070075;
    public static final int list_item = 0x7f070076;
    public static final int message = 0x7f070079;
    public static final int multiply = 0x7f07007b;
    public static final int none = 0x7f07007d;
    public static final int normal = 0x7f07007e;
    public static final int notification_background = 0x7f07007f;
    public static final int notification_main_column = 0x7f070080;
    public static final int notification_main_column_container = 0x7f070081;
    public static final int parentPanel = 0x7f070084;
    public static final int progress_circular = 0x7f070086;
    public static final int progress_horizontal = 0x7f070087;
    public static final int radio = 0x7f070088;
    public static final int right = 0x7f07008e;
    public static final int right_icon = 0x7f07008f;
    public static final int right_side = 0x7f070090;
    public static final int screen = 0x7f070091;
    public static final int scrollIndicatorDown = 0x7f070092;
    public static final int scrollIndicatorUp = 0x7f070093;
    public static final int scrollView = 0x7f070094;
    public static final int search_badge = 0x7f070095;
    public static final int search_bar = 0x7f070096;
    public static final int search_button = 0x7f070097;
    public static final int search_close_btn = 0x7f070098;
    public static final int search_edit_frame = 0x7f070099;
    public static final int search_go_btn = 0x7f07009a;
    public static final int search_mag_icon = 0x7f07009b;
    public static final int search_plate = 0x7f07009c;
    public static final int search_src_text = 0x7f07009d;
    public static final int search_voice_btn = 0x7f07009e;
    public static final int select_dialog_listview = 0x7f0700a1;
    public static final int shortcut = 0x7f0700a6;
    public static final int spacer = 0x7f0700aa;
    public static final int split_action_bar = 0x7f0700ac;
    public static final int src_atop = 0x7f0700ad;
    public static final int src_in = 0x7f0700ae;
    public static final int src_over = 0x7f0700af;
    /**
     * start at 0x7f0700b0 and submenuarrow at 0x7f0700c2 leave the widest gap in this run. Part of
     * it is filled by 0x7f0700b1, 0x7f0700bd, 0x7f0700c0 and 0x7f0700c1 from the first group, and
     * by 0x7f0700bb and 0x7f0700bc further down.
     */
    public static final int start = 0x7f0700b0;
    public static final int submenuarrow = 0x7f0700c2;
    public static final int submit_area = 0x7f0700c3;
    public static final int tabMode = 0x7f0700c5;
    public static final int tag_transition_group = 0x7f0700cb;
    public static final int tag_unhandled_key_event_manager = 0x7f0700cc;
    public static final int tag_unhandled_key_listeners = 0x7f0700cd;
    public static final int text = 0x7f0700ce;
    public static final int text2 = 0x7f0700cf;
    public static final int textSpacerNoButtons = 0x7f0700d0;
    public static final int textSpacerNoTitle = 0x7f0700d1;

    /**
     * This block breaks the alphabetical run, and its own values are not ordered. Here 0x7f0700d2
     * through 0x7f0700d4 continue numerically from textSpacerNoTitle at 0x7f0700d1, while the two
     * step2 entries fall back into the earlier gap.
     */
    public static final int textlabel_select_stop_time = 0x7f0700d4;
    public static final int step2startTime = 0x7f0700bb;
    public static final int step2stopTime = 0x7f0700bc;
    public static final int textView_startTime = 0x7f0700d2;
    public static final int textView_stopTime = 0x7f0700d3;

    /**
     * The run resumes at 0x7f0700d5, one past the highest value in the block above, and keeps
     * rising up to wrap_content at 0x7f0700e2, the largest value in the class.
     */
    public static final int time = 0x7f0700d5;
    public static final int title = 0x7f0700d6;
    public static final int titleDividerNoCustom = 0x7f0700d7;
    public static final int title_template = 0x7f0700d8;
    public static final int top = 0x7f0700d9;
    public static final int topPanel = 0x7f0700da;
    public static final int trimmingLayout = 0x7f0700db;
    public static final int uniform = 0x7f0700dd;
    public static final int up = 0x7f0700de;
    public static final int wrap_content = 0x7f0700e2;


}
