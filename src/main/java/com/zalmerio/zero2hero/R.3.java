package com.zalmerio.zero2hero;

/**
 * Generated resource-identifier constants.
 */
public final class R {

  public static final class id {
    public static final int variant_button_1 = 0x7f0a058f;

    public static final int variant_button_1_root = 0x7f0a0590;

    public static final int variant_button_2 = 0x7f0a0591;

    public static final int variant_button_2_root = 0x7f0a0592;

    public static final int variant_button_3 = 0x7f0a0593;

    public static final int variant_button_3_root = 0x7f0a0594;

    public static final int variants = 0x7f0a0595;

    public static final int vk = 0x7f0a05a7;

    public static final int vkButton = 0x7f0a05a8;

    public static final int watch_button = 0x7f0a05aa;

    public static final int wheel = 0x7f0a05ad;

    public static final int wheel_view = 0x7f0a05ae;

    public static final int wifeButton = 0x7f0a05b1;

    public static final int win_amount = 0x7f0a05b2;

    public static final int wins_recycleview = 0x7f0a05b3;

    private id() {}
  }

  public static final class integer {
    public static final int com_vk_sdk_AppId = 0x7f0b000a;

    private integer() {}
  }

  public static final class layout {
    public static final int achievement_cell_invert = 0x7f0d001c;

    public static final int achievements = 0x7f0d001d;

    public static final int activity_casino = 0x7f0d001e;

    public static final int activity_casino_v2 = 0x7f0d001f;

    public static final int activity_game = 0x7f0d0020;

    public static final int activity_main = 0x7f0d0022;

    public static final int activity_modifier = 0x7f0d0023;

    public static final int activity_new_game = 0x7f0d0024;

    public static final int activity_sessions = 0x7f0d0025;

    public static final int activity_settings = 0x7f0d0026;

    public static final int activity_splash = 0x7f0d0027;

    public static final int activity_status = 0x7f0d0028;

    public static final int activity_stock = 0x7f0d0029;

    public static final int activity_store = 0x7f0d002a;

    public static final int ads_reward_text_layout = 0x7f0d002c;

    public static final int badge = 0x7f0d003a;

    public static final int bet = 0x7f0d003b;

    public static final int button_left_icon = 0x7f0d003e;

    public static final int button_load = 0x7f0d003f;

    public static final int button_modifier = 0x7f0d0040;

    public static final int button_shadowed = 0x7f0d0041;

    public static final int button_text = 0x7f0d0042;

    public static final int casino_jobs_list_layout = 0x7f0d0043;

    public static final int checkbox_option = 0x7f0d0044;

    public static final int chip = 0x7f0d0045;

    public static final int chip_v2 = 0x7f0d0046;

    public static final int credit_card = 0x7f0d004d;

    public static final int custom_notification = 0x7f0d004f;

    public static final int daily_bonus = 0x7f0d0050;

    public static final int daily_christmas_button = 0x7f0d0051;

    public static final int dialog_action_avent = 0x7f0d0061;

    public static final int dialog_alert = 0x7f0d0062;

    public static final int dialog_casino_popup_ad_chips = 0x7f0d0063;

    public static final int dialog_casino_popup_ad_chips_v2 = 0x7f0d0064;

    public static final int dialog_casino_popup_win = 0x7f0d0065;

    public static final int dialog_cross_promo = 0x7f0d0066;

    public static final int dialog_daily_bonus = 0x7f0d0067;

    public static final int dialog_daily_quest = 0x7f0d0068;

    public static final int dialog_daily_quest_cell = 0x7f0d0069;

    public static final int dialog_daily_quest_popup = 0x7f0d006a;

    public static final int dialog_donate_for_ad = 0x7f0d006b;

    public static final int dialog_fb_signup = 0x7f0d006c;

    public static final int dialog_feedback = 0x7f0d006d;

    public static final int dialog_feedback_wrapper = 0x7f0d006e;

    public static final int dialog_modifier_confirmation = 0x7f0d006f;

    public static final int dialog_modifier_confirmation_wrapper = 0x7f0d0070;

    public static final int dialog_modifier_requirements = 0x7f0d0071;

    public static final int dialog_modifier_requirements_wrapper = 0x7f0d0072;

    public static final int dialog_name_change = 0x7f0d0073;

    public static final int dialog_offer = 0x7f0d0074;

    public static final int dialog_offer_wrapper = 0x7f0d0075;

    public static final int dialog_promo_wrapper = 0x7f0d0076;

    public static final int dialog_purchase = 0x7f0d0077;

    public static final int dialog_purchase_wrapper = 0x7f0d0078;

    public static final int dialog_starter_pack = 0x7f0d0079;

    public static final int dialog_starter_pack_wrapper = 0x7f0d007a;

    public static final int dialog_stock_exchange = 0x7f0d007b;

    public static final int dialog_stock_exchange_wrapper = 0x7f0d007c;

    public static final int dialog_update_pack = 0x7f0d007d;

    public static final int dialog_update_pack_wrapper = 0x7f0d007e;

    public static final int dialog_warning = 0x7f0d007f;

    public static final int fb_text_line = 0x7f0d0080;

    public static final int icon_tab_selected = 0x7f0d008a;

    public static final int item_achievement = 0x7f0d008d;

    public static final int item_bet_small = 0x7f0d008e;

    public static final int item_bet_vertical = 0x7f0d008f;

    public static final int item_casino_job = 0x7f0d0090;

    public static final int item_chip = 0x7f0d0091;

    public static final int item_chip_v2 = 0x7f0d0092;

    public static final int item_daily_bonus = 0x7f0d0093;

    public static final int item_donate_bonus_card = 0x7f0d0094;

    public static final int item_last_win = 0x7f0d0095;

    public static final int item_last_win_inline = 0x7f0d0096;

    public static final int item_last_win_v2 = 0x7f0d0097;

    public static final int item_mod_donate = 0x7f0d0098;

    public static final int item_mod_job = 0x7f0d0099;

    public static final int item_mod_job_section = 0x7f0d009a;

    public static final int item_mod_large = 0x7f0d009b;

    public static final int item_mod_tiny = 0x7f0d009c;

    public static final int item_purchase = 0x7f0d009d;

    public static final int item_session = 0x7f0d009e;

    public static final int item_sidejobmod_large = 0x7f0d009f;

    public static final int item_sidejobmod_reload = 0x7f0d00a0;

    public static final int item_slider = 0x7f0d00a1;

    public static final int item_store = 0x7f0d00a2;

    public static final int item_store_booster = 0x7f0d00a3;

    public static final int item_store_chips = 0x7f0d00a4;

    public static final int item_update_pack_option = 0x7f0d00a5;

    public static final int item_update_pack_section = 0x7f0d00a6;

    public static final int lack_money_casino_view = 0x7f0d00a7;

    public static final int lack_money_stock_view = 0x7f0d00a8;

    public static final int layout_spotlight = 0x7f0d00a9;

    public static final int legend_view = 0x7f0d00aa;

    public static final int messages_view = 0x7f0d00d1;

    public static final int modifiers_left = 0x7f0d00d8;

    public static final int modifiers_right = 0x7f0d00d9;

    public static final int offer_boosters = 0x7f0d011c;

    public static final int progress_bar_stat = 0x7f0d011e;

    public static final int property = 0x7f0d011f;

    public static final int requirement = 0x7f0d0120;

    public static final int sale_button = 0x7f0d0121;

    public static final int sale_button_tall = 0x7f0d0122;

    public static final int sale_button_tall_horizontal = 0x7f0d0123;

    public static final int session_info_layout = 0x7f0d0127;

    public static final int status_bar = 0x7f0d0130;

    public static final int status_composition = 0x7f0d0131;

    public static final int status_text_view = 0x7f0d0132;

    public static final int status_visual = 0x7f0d0133;

    public static final int tab_selected = 0x7f0d0135;

    public static final int title_tab = 0x7f0d0136;

    public static final int toolbar = 0x7f0d0137;

    public static final int wheel_view = 0x7f0d013c;

    public static final int wins_list_layout = 0x7f0d013d;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_background = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_round = 0x7f100003;

    private mipmap() {}
  }

  public static final class raw {
    public static final int accommodation_stat_modifiers = 0x7f120000;

    public static final int action_events = 0x7f120001;

    public static final int action_events_special = 0x7f120002;

    public static final int analytics_tokens = 0x7f120003;

    public static final int boosters = 0x7f120007;

    public static final int casino_balance = 0x7f120009;

    public static final int chip_handle_sound = 0x7f12000a;

    public static final int chip_stack_sound = 0x7f12000b;

    public static final int christmas_daily_quests = 0x7f12000c;

    public static final int christmas_happiness_stat_modifiers = 0x7f12000d;

    public static final int christmas_health_stat_modifiers = 0x7f12000e;

    public static final int click_sound = 0x7f12000f;

    public static final int clothes_stat_modifiers = 0x7f120010;

    public static final int def_balance_params = 0x7f120013;

    public static final int default_music_1 = 0x7f120014;

    public static final int default_music_2 = 0x7f120015;

    public static final int default_music_3 = 0x7f120016;

    public static final int default_stat_modifiers = 0x7f120017;

    public static final int default_stats = 0x7f120018;

    public static final int education_stat_modifiers = 0x7f120019;

    public static final int events = 0x7f12001a;

    public static final int fb_job_triggers = 0x7f12001b;

    public static final int food_stat_modifiers = 0x7f12001d;

    public static final int goals_actual = 0x7f12001e;

    public static final int happiness_stat_modifiers = 0x7f12001f;

    public static final int health_stat_modifiers = 0x7f120020;

    public static final int job_stat_modifiers = 0x7f120022;

    public static final int log_message_sound = 0x7f120024;

    public static final int lose_sound = 0x7f120025;

    public static final int marital_stat_modifiers = 0x7f120026;

    public static final int purchase_sound = 0x7f120029;

    public static final int roulette_full_sound = 0x7f12002a;

    public static final int roulette_sound = 0x7f12002b;

    public static final int shop_money_lots = 0x7f12002f;

    public static final int sidejob_stat_modifiers = 0x7f120030;

    public static final int subject_multipliers = 0x7f120031;

    public static final int swipe_sound = 0x7f120032;

    public static final int test_player = 0x7f120033;

    public static final int transport_stat_modifiers = 0x7f120034;

    public static final int tutorial_rev_2 = 0x7f120035;

    public static final int unfavorable_music_1 = 0x7f120036;

    public static final int value_multipliers = 0x7f120037;

    public static final int win_sound = 0x7f120038;

    public static final int window_action_sound = 0x7f120039;

    private raw() {}
  }

  public static final class string {
    public static final int accommodation_event_10_to_16_negative_1 = 0x7f13001c;

    public static final int accommodation_event_1_to_11_negative_1 = 0x7f13001d;

    public static final int accommodation_event_1_to_16_negative_1 = 0x7f13001e;

    public static final int accommodation_event_1_to_16_negative_2 = 0x7f13001f;

    public static final int accommodation_event_1_to_16_negative_3 = 0x7f130020;

    public static final int accommodation_event_1_to_16_negative_4 = 0x7f130021;

    public static final int accommodation_event_1_to_16_negative_5 = 0x7f130022;

    public static final int accommodation_event_1_to_7_positive_1 = 0x7f130023;

    public static final int accommodation_stat_modifier_0 = 0x7f130024;

    public static final int accommodation_stat_modifier_1 = 0x7f130025;

    public static final int accommodation_stat_modifier_10 = 0x7f130026;

    public static final int accommodation_stat_modifier_11 = 0x7f130027;

    public static final int accommodation_stat_modifier_12 = 0x7f130028;

    public static final int accommodation_stat_modifier_13 = 0x7f130029;

    public static final int accommodation_stat_modifier_14 = 0x7f13002a;

    public static final int accommodation_stat_modifier_15 = 0x7f13002b;

    public static final int accommodation_stat_modifier_16 = 0x7f13002c;

    public static final int accommodation_stat_modifier_17 = 0x7f13002d;

    public static final int accommodation_stat_modifier_17_detail_1 = 0x7f13002e;

    public static final int accommodation_stat_modifier_17_detail_2 = 0x7f13002f;

    public static final int accommodation_stat_modifier_18 = 0x7f130030;

    public static final int accommodation_stat_modifier_18_detail_1 = 0x7f130031;

    public static final int accommodation_stat_modifier_18_detail_2 = 0x7f130032;

    public static final int accommodation_stat_modifier_19 = 0x7f130033;

    public static final int accommodation_stat_modifier_19_detail_1 = 0x7f130034;

    public static final int accommodation_stat_modifier_19_detail_2 = 0x7f130035;

    public static final int accommodation_stat_modifier_2 = 0x7f130036;

    public static final int accommodation_stat_modifier_3 = 0x7f130037;

    public static final int accommodation_stat_modifier_4 = 0x7f130038;

    public static final int accommodation_stat_modifier_5 = 0x7f130039;

    public static final int accommodation_stat_modifier_6 = 0x7f13003a;

    public static final int accommodation_stat_modifier_7 = 0x7f13003b;

    public static final int accommodation_stat_modifier_8 = 0x7f13003c;

    public static final int accommodation_stat_modifier_9 = 0x7f13003d;

    public static final int accommodation_stat_multiplier_reason_0 = 0x7f13003e;

    public static final int accommodation_stat_multiplier_reason_1 = 0x7f13003f;

    public static final int accommodation_stat_multiplier_reason_10 = 0x7f130040;

    public static final int accommodation_stat_multiplier_reason_11 = 0x7f130041;

    public static final int accommodation_stat_multiplier_reason_12 = 0x7f130042;

    public static final int accommodation_stat_multiplier_reason_13 = 0x7f130043;

    public static final int accommodation_stat_multiplier_reason_14 = 0x7f130044;

    public static final int accommodation_stat_multiplier_reason_15 = 0x7f130045;

    public static final int accommodation_stat_multiplier_reason_2 = 0x7f130046;

    public static final int accommodation_stat_multiplier_reason_3 = 0x7f130047;

    public static final int accommodation_stat_multiplier_reason_4 = 0x7f130048;

    public static final int accommodation_stat_multiplier_reason_5 = 0x7f130049;

    public static final int accommodation_stat_multiplier_reason_6 = 0x7f13004a;

    public static final int accommodation_stat_multiplier_reason_7 = 0x7f13004b;

    public static final int accommodation_stat_multiplier_reason_8 = 0x7f13004c;

    public static final int accommodation_stat_multiplier_reason_9 = 0x7f13004d;

    public static final int action_event_010 = 0x7f13004e;

    public static final int action_event_010_action_1 = 0x7f13004f;

    public static final int action_event_010_action_1_result = 0x7f130050;

    public static final int action_event_010_action_2 = 0x7f130051;

    public static final int action_event_010_action_2_result = 0x7f130052;

    public static final int action_event_010_action_3 = 0x7f130053;

    public static final int action_event_010_action_3_result = 0x7f130054;

    public static final int action_event_010_speech = 0x7f130055;

    public static final int action_event_020 = 0x7f130056;

    public static final int action_event_020_action_1 = 0x7f130057;

    public static final int action_event_020_action_1_result = 0x7f130058;

    public static final int action_event_020_action_2 = 0x7f130059;

    public static final int action_event_020_action_2_result = 0x7f13005a;

    public static final int action_event_020_action_3 = 0x7f13005b;

    public static final int action_event_020_action_3_result = 0x7f13005c;

    public static final int action_event_020_speech = 0x7f13005d;

    public static final int action_event_021 = 0x7f13005e;

    public static final int action_event_021_action_1 = 0x7f13005f;

    public static final int action_event_021_action_1_result = 0x7f130060;

    public static final int action_event_021_action_2 = 0x7f130061;

    public static final int action_event_021_action_2_result = 0x7f130062;

    public static final int action_event_021_action_3 = 0x7f130063;

    public static final int action_event_021_action_3_result = 0x7f130064;

    public static final int action_event_021_speech = 0x7f130065;

    public static final int action_event_030 = 0x7f130066;

    public static final int action_event_030_action_1 = 0x7f130067;

    public static final int action_event_030_action_1_result = 0x7f130068;

    public static final int action_event_030_action_2 = 0x7f130069;

    public static final int action_event_030_action_2_result = 0x7f13006a;

    public static final int action_event_030_action_3 = 0x7f13006b;

    public static final int action_event_030_action_3_result = 0x7f13006c;

    public static final int action_event_030_speech = 0x7f13006d;

    public static final int action_event_040 = 0x7f13006e;

    public static final int action_event_040_action_1 = 0x7f13006f;

    public static final int action_event_040_action_1_result = 0x7f130070;

    public static final int action_event_040_action_2 = 0x7f130071;

    public static final int action_event_040_action_2_result = 0x7f130072;

    public static final int action_event_040_action_3 = 0x7f130073;

    public static final int action_event_040_action_3_result = 0x7f130074;

    public static final int action_event_040_speech = 0x7f130075;

    public static final int action_event_050 = 0x7f130076;

    public static final int action_event_050_action_1 = 0x7f130077;

    public static final int action_event_050_action_1_result = 0x7f130078;

    public static final int action_event_050_action_2 = 0x7f130079;

    public static final int action_event_050_action_2_result = 0x7f13007a;

    public static final int action_event_050_action_3 = 0x7f13007b;

    public static final int action_event_050_action_3_result = 0x7f13007c;

    public static final int action_event_060 = 0x7f13007d;

    public static final int action_event_060_action_1 = 0x7f13007e;

    public static final int action_event_060_action_1_result = 0x7f13007f;

    public static final int action_event_060_action_2 = 0x7f130080;

    public static final int action_event_060_action_2_result = 0x7f130081;

    public static final int action_event_060_action_3 = 0x7f130082;

    public static final int action_event_060_action_3_result = 0x7f130083;

    public static final int action_event_070 = 0x7f130084;

    public static final int action_event_070_action_1 = 0x7f130085;

    public static final int action_event_070_action_1_result = 0x7f130086;

    public static final int action_event_070_action_2 = 0x7f130087;

    public static final int action_event_070_action_2_result = 0x7f130088;

    public static final int action_event_070_action_3 = 0x7f130089;

    public static final int action_event_070_action_3_result = 0x7f13008a;

    public static final int action_event_070_speech = 0x7f13008b;

    public static final int action_event_080 = 0x7f13008c;

    public static final int action_event_080_action_1 = 0x7f13008d;

    public static final int action_event_080_action_1_result = 0x7f13008e;

    public static final int action_event_080_action_2 = 0x7f13008f;

    public static final int action_event_080_action_2_result = 0x7f130090;

    public static final int action_event_080_action_3 = 0x7f130091;

    public static final int action_event_080_action_3_result = 0x7f130092;

    public static final int action_event_090 = 0x7f130093;

    public static final int action_event_090_action_1 = 0x7f130094;

    public static final int action_event_090_action_1_result = 0x7f130095;

    public static final int action_event_090_action_2 = 0x7f130096;

    public static final int action_event_090_action_2_result = 0x7f130097;

    public static final int action_event_090_action_3 = 0x7f130098;

    public static final int action_event_090_action_3_result = 0x7f130099;

    public static final int action_event_090_speech = 0x7f13009a;

    public static final int action_event_100 = 0x7f13009b;

    public static final int action_event_100_action_1 = 0x7f13009c;

    public static final int action_event_100_action_1_result = 0x7f13009d;

    public static final int action_event_100_action_2 = 0x7f13009e;

    public static final int action_event_100_action_2_result = 0x7f13009f;

    public static final int action_event_100_action_3 = 0x7f1300a0;

    public static final int action_event_100_action_3_result = 0x7f1300a1;

    public static final int action_event_100_speech = 0x7f1300a2;

    public static final int action_event_110 = 0x7f1300a3;

    public static final int action_event_110_action_1 = 0x7f1300a4;

    public static final int action_event_110_action_1_result = 0x7f1300a5;

    public static final int action_event_110_action_2 = 0x7f1300a6;

    public static final int action_event_110_action_2_result = 0x7f1300a7;

    public static final int action_event_110_action_3 = 0x7f1300a8;

    public static final int action_event_110_action_3_result = 0x7f1300a9;

    public static final int action_event_110_speech = 0x7f1300aa;

    public static final int action_event_120 = 0x7f1300ab;

    public static final int action_event_120_action_1 = 0x7f1300ac;

    public static final int action_event_120_action_1_result = 0x7f1300ad;

    public static final int action_event_120_action_2 = 0x7f1300ae;

    public static final int action_event_120_action_2_result = 0x7f1300af;

    public static final int action_event_120_action_3 = 0x7f1300b0;

    public static final int action_event_120_action_3_result = 0x7f1300b1;

    public static final int action_event_130 = 0x7f1300b2;

    public static final int action_event_130_action_1 = 0x7f1300b3;

    public static final int action_event_130_action_1_result = 0x7f1300b4;

    public static final int action_event_130_action_2 = 0x7f1300b5;

    public static final int action_event_130_action_2_result = 0x7f1300b6;

    public static final int action_event_130_action_3 = 0x7f1300b7;

    public static final int action_event_130_action_3_result = 0x7f1300b8;

    public static final int action_event_131 = 0x7f1300b9;

    public static final int action_event_131_action_1 = 0x7f1300ba;

    public static final int action_event_131_action_1_result = 0x7f1300bb;

    public static final int action_event_131_action_2 = 0x7f1300bc;

    public static final int action_event_131_action_2_result = 0x7f1300bd;

    public static final int action_event_131_action_3 = 0x7f1300be;

    public static final int action_event_131_action_3_result = 0x7f1300bf;

    public static final int action_event_131_speech = 0x7f1300c0;

    public static final int action_event_140 = 0x7f1300c1;

    public static final int action_event_140_action_1 = 0x7f1300c2;

    public static final int action_event_140_action_1_result = 0x7f1300c3;

    public static final int action_event_140_action_2 = 0x7f1300c4;

    public static final int action_event_140_action_2_result = 0x7f1300c5;

    public static final int action_event_140_action_3 = 0x7f1300c6;

    public static final int action_event_140_action_3_result = 0x7f1300c7;

    public static final int action_event_140_speech = 0x7f1300c8;

    public static final int action_event_150 = 0x7f1300c9;

    public static final int action_event_150_action_1 = 0x7f1300ca;

    public static final int action_event_150_action_1_result = 0x7f1300cb;

    public static final int action_event_150_action_2 = 0x7f1300cc;

    public static final int action_event_150_action_2_result = 0x7f1300cd;

    public static final int action_event_150_action_3 = 0x7f1300ce;

    public static final int action_event_150_action_3_result = 0x7f1300cf;

    public static final int action_event_160 = 0x7f1300d0;

    public static final int action_event_160_action_1 = 0x7f1300d1;

    public static final int action_event_160_action_1_result = 0x7f1300d2;

    public static final int action_event_160_action_2 = 0x7f1300d3;

    public static final int action_event_160_action_2_result = 0x7f1300d4;

    public static final int action_event_160_action_3 = 0x7f1300d5;

    public static final int action_event_160_action_3_result = 0x7f1300d6;

    public static final int action_event_160_speech = 0x7f1300d7;

    public static final int action_event_170 = 0x7f1300d8;

    public static final int action_event_170_action_1 = 0x7f1300d9;

    public static final int action_event_170_action_1_result = 0x7f1300da;

    public static final int action_event_170_action_2 = 0x7f1300db;

    public static final int action_event_170_action_2_result = 0x7f1300dc;

    public static final int action_event_170_action_3 = 0x7f1300dd;

    public static final int action_event_170_action_3_result = 0x7f1300de;

    public static final int action_event_170_speech = 0x7f1300df;

    public static final int action_event_180 = 0x7f1300e0;

    public static final int action_event_180_action_1 = 0x7f1300e1;

    public static final int action_event_180_action_1_result = 0x7f1300e2;
  }
}
