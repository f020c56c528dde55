package com.tencent.tmgp.drcastle;

public final class R {

    public static final class anim {
        public static final int loading_alpha = 2131034112;
        public static final int unipay_anim_in_from_left = 2131034113;
        public static final int unipay_anim_in_from_right = 2131034114;
        public static final int unipay_anim_out_to_left = 2131034115;
        public static final int unipay_anim_out_to_right = 2131034116;
    }

    public static final class array {
        public static final int com_tencent_ysdk_identity_type_str_arr = 2131492864;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int apk_list_bg = 2131165187;
        public static final int colorAccent = 2131165184;
        public static final int colorPrimary = 2131165185;
        public static final int colorPrimaryDark = 2131165186;
        public static final int com_tencent_ysdk_real_name_title_color = 2131165188;
        public static final int download_btn_pressed = 2131165189;
        public static final int download_btn_solid_disable = 2131165190;
        public static final int download_btn_stroke_disable = 2131165191;
        public static final int download_btn_stroke_normal = 2131165192;
        public static final int floating_winddow_result_text_color_highlight = 2131165193;
        public static final int white = 2131165194;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230733;
        public static final int activity_vertical_margin = 2131230734;
        public static final int com_tencent_ysdk_real_name_auth_button_top = 2131230725;
        public static final int com_tencent_ysdk_real_name_auth_check_box_top = 2131230726;
        public static final int com_tencent_ysdk_real_name_auth_edit_height = 2131230727;
        public static final int com_tencent_ysdk_real_name_auth_edit_text_size = 2131230728;
        public static final int com_tencent_ysdk_real_name_auth_edit_top = 2131230729;
        public static final int com_tencent_ysdk_real_name_auth_text_top = 2131230730;
        public static final int com_tencent_ysdk_real_name_auth_title_padding = 2131230732;
        public static final int com_tencent_ysdk_real_name_auth_title_size = 2131230731;
        public static final int wing_10_dp = 2131230720;
        public static final int wing_1_dp = 2131230721;
        public static final int wing_30_dp = 2131230722;
        public static final int wing_50_dp = 2131230723;
        public static final int wing_5_dp = 2131230724;
    }

    public static final class drawable {
        public static final int background = 2130837504;
        public static final int bg_round_corner = 2130837550;
        public static final int com_tencent_ysdk_auth_button_bg = 2130837551;
        public static final int com_tencent_ysdk_auth_icon_close = 2130837552;
        public static final int com_tencent_ysdk_icon_admin_apply_bg = 2130837553;
        public static final int com_tencent_ysdk_icon_admin_apply_flash = 2130837554;
        public static final int com_tencent_ysdk_icon_admin_apply_rocket = 2130837555;
        public static final int com_tencent_ysdk_icon_admin_launch_logo = 2130837556;
        public static final int com_tencent_ysdk_icon_app_bg = 2130837557;
        public static final int com_tencent_ysdk_icon_baoquanicon = 2130837558;
        public static final int com_tencent_ysdk_icon_bg_corner = 2130837559;
        public static final int com_tencent_ysdk_icon_bg_redcorner = 2130837560;
        public static final int com_tencent_ysdk_icon_close = 2130837561;
        public static final int com_tencent_ysdk_icon_common_errorpage_btn_selector = 2130837562;
        public static final int com_tencent_ysdk_icon_errorpageicon = 2130837563;
        public static final int com_tencent_ysdk_icon_fenge = 2130837564;
        public static final int com_tencent_ysdk_icon_forcepopbanner = 2130837565;
        public static final int com_tencent_ysdk_icon_forcepopbutton = 2130837566;
        public static final int com_tencent_ysdk_icon_forcepopxx = 2130837567;
        public static final int com_tencent_ysdk_icon_fuliicon = 2130837568;
        public static final int com_tencent_ysdk_icon_gonglvicon = 2130837569;
        public static final int com_tencent_ysdk_icon_h5 = 2130837570;
        public static final int com_tencent_ysdk_icon_h5_xx = 2130837571;
        public static final int com_tencent_ysdk_icon_head = 2130837572;
        public static final int com_tencent_ysdk_icon_icon = 2130837573;
        public static final int com_tencent_ysdk_icon_icon_weak = 2130837574;
        public static final int com_tencent_ysdk_icon_jiasuicon = 2130837575;
        public static final int com_tencent_ysdk_icon_loading = 2130837576;
        public static final int com_tencent_ysdk_icon_movetoremove_flap_icon = 2130837577;
        public static final int com_tencent_ysdk_icon_red = 2130837578;
        public static final int com_tencent_ysdk_icon_rednum = 2130837579;
        public static final int com_tencent_ysdk_icon_remove = 2130837580;
        public static final int com_tencent_ysdk_icon_remove_focus = 2130837581;
        public static final int com_tencent_ysdk_icon_screen_capture = 2130837582;
        public static final int com_tencent_ysdk_icon_state_bg_disable_bd = 2130837583;
        public static final int com_tencent_ysdk_icon_state_bg_normal_bd = 2130837584;
        public static final int com_tencent_ysdk_icon_state_bg_normal_bd_pressed = 2130837585;
        public static final int com_tencent_ysdk_icon_xiaoxi_icon = 2130837586;
        public static final int com_tencent_ysdk_logo = 2130837587;
        public static final int com_tencent_ysdk_real_name_btn_bg = 2130837588;
        public static final int com_tencent_ysdk_real_name_btn_close = 2130837589;
        public static final int com_tencent_ysdk_real_name_btn_frame_bg = 2130837590;
        public static final int com_tencent_ysdk_real_name_btn_nor = 2130837591;
        public static final int com_tencent_ysdk_real_name_btn_sel = 2130837592;
        public static final int com_tencent_ysdk_real_name_btn_text_color = 2130837593;
        public static final int com_tencent_ysdk_real_name_btn_text_frame_color = 2130837594;
        public static final int com_tencent_ysdk_real_name_check_nor = 2130837595;
        public static final int com_tencent_ysdk_real_name_check_sel = 2130837596;
        public static final int com_tencent_ysdk_real_name_checkbox_style = 2130837597;
        public static final int com_tencent_ysdk_real_name_close_nor = 2130837598;
        public static final int com_tencent_ysdk_real_name_close_sel = 2130837599;
        public static final int com_tencent_ysdk_real_name_correct = 2130837600;
        public static final int com_tencent_ysdk_real_name_del = 2130837601;
        public static final int com_tencent_ysdk_real_name_item_bg = 2130837602;
        public static final int com_tencent_ysdk_real_name_must = 2130837603;
        public static final int com_tencent_ysdk_real_name_success = 2130837604;
        public static final int com_tencent_ysdk_real_name_warning = 2130837605;
        public static final int com_tencent_ysdk_share_logo_qq = 2130837606;
        public static final int com_tencent_ysdk_share_logo_qzone = 2130837607;
        public static final int com_tencent_ysdk_share_logo_timeline = 2130837608;
        public static final int com_tencent_ysdk_share_logo_wechat = 2130837609;
        public static final int com_tencent_ysdk_share_logo_yyb = 2130837610;
        public static final int loading = 2130837505;
        public static final int unipay_pic_load = 2130837611;
        public static final int unipay_pic_tipsbg_thin = 2130837612;
        public static final int wing_alipay = 2130837506;
        public static final int wing_alipay_enable = 2130837507;
        public static final int wing_arrow_down = 2130837508;
        public static final int wing_arrow_left = 2130837509;
        public static final int wing_button_bg_gray = 2130837510;
        public static final int wing_button_bg_orange = 2130837511;
        public static final int wing_button_bg_red = 2130837512;
        public static final int wing_close = 2130837513;
        public static final int wing_custom_service = 2130837514;
        public static final int wing_edit_bg = 2130837515;
        public static final int wing_float_bg = 2130837516;
        public static final int wing_forget_password = 2130837517;
        public static final int wing_game = 2130837518;
        public static final int wing_game_loading = 2130837519;
        public static final int wing_game_union_login_qq = 2130837613;
        public static final int wing_game_union_login_wechat = 2130837614;
        public static final int wing_game_union_ysdk_view_bg = 2130837615;
        public static final int wing_gift = 2130837520;
        public static final int wing_icon = 2130837521;
        public static final int wing_loading = 2130837522;
        public static final int wing_loading_bg = 2130837523;
        public static final int wing_loading_rote = 2130837524;
        public static final int wing_login = 2130837525;
        public static final int wing_logout = 2130837526;
        public static final int wing_more_account_bg = 2130837527;
        public static final int wing_notice = 2130837528;
        public static final int wing_pass_un_visible = 2130837529;
        public static final int wing_pass_visible = 2130837530;
        public static final int wing_password = 2130837531;
        public static final int wing_phone = 2130837532;
        public static final int wing_platform_pay = 2130837533;
        public static final int wing_platform_pay_enable = 2130837534;
        public static final int wing_play_game_loading = 2130837535;
        public static final int wing_register = 2130837536;
        public static final int wing_sms_code = 2130837537;
        public static final int wing_ticket_pay = 2130837538;
        public static final int wing_ticket_pay_enable = 2130837539;
        public static final int wing_title = 2130837540;
        public static final int wing_title_icon = 2130837541;
        public static final int wing_treaty_gray = 2130837542;
        public static final int wing_treaty_red = 2130837543;
        public static final int wing_user_account = 2130837544;
        public static final int wing_username = 2130837545;
        public static final int wing_view_bg = 2130837546;
        public static final int wing_web_bg = 2130837547;
        public static final int wing_wechat_pay = 2130837548;
        public static final int wing_wechat_pay_enable = 2130837549;
        public static final int yuanbao = 2130837616;
    }

    public static final class id {
        public static final int cancel = 2131427346;
        public static final int com_tencent_ysdk_ad_imageView = 2131427344;
        public static final int com_tencent_ysdk_ad_jumpover = 2131427345;
        public static final int com_tencent_ysdk_bbs = 2131427417;
        public static final int com_tencent_ysdk_container = 2131427416;
        public static final int com_tencent_ysdk_fullscreenpic_icon = 2131427352;
        public static final int com_tencent_ysdk_fullscreenpic_imageView = 2131427354;
        public static final int com_tencent_ysdk_fullscreenpic_loading = 2131427353;
        public static final int com_tencent_ysdk_fullscreenpic_textView = 2131427355;
        public static final int com_tencent_ysdk_icon_content = 2131427384;
        public static final int com_tencent_ysdk_icon_error_icon = 2131427357;
        public static final int com_tencent_ysdk_icon_error_title = 2131427356;
        public static final int com_tencent_ysdk_icon_error_word = 2131427358;
        public static final int com_tencent_ysdk_icon_errorpage = 2131427382;
        public static final int com_tencent_ysdk_icon_flash_line = 2131427388;
        public static final int com_tencent_ysdk_icon_float_view_screen_capture = 2131427362;
        public static final int com_tencent_ysdk_icon_float_view_vertical_Item = 2131427363;
        public static final int com_tencent_ysdk_icon_floatwindow = 2131427360;
        public static final int com_tencent_ysdk_icon_forcepop_banner = 2131427389;
        public static final int com_tencent_ysdk_icon_forcepop_button = 2131427371;
        public static final int com_tencent_ysdk_icon_forcepop_content = 2131427370;
        public static final int com_tencent_ysdk_icon_forcepop_layout = 2131427366;
        public static final int com_tencent_ysdk_icon_forcepop_title = 2131427369;
        public static final int com_tencent_ysdk_icon_forcepop_xx = 2131427368;
        public static final int com_tencent_ysdk_icon_fresh_btn = 2131427359;
        public static final int com_tencent_ysdk_icon_h5_container = 2131427380;
        public static final int com_tencent_ysdk_icon_h5_layout = 2131427379;
        public static final int com_tencent_ysdk_icon_h5_xx = 2131427383;
        public static final int com_tencent_ysdk_icon_icon = 2131427373;
        public static final int com_tencent_ysdk_icon_icon_layout = 2131427372;
        public static final int com_tencent_ysdk_icon_icon_redl = 2131427375;
        public static final int com_tencent_ysdk_icon_icon_redr = 2131427374;
        public static final int com_tencent_ysdk_icon_item_icon = 2131427376;
        public static final int com_tencent_ysdk_icon_item_red = 2131427378;
        public static final int com_tencent_ysdk_icon_item_word = 2131427377;
        public static final int com_tencent_ysdk_icon_iv_rocket = 2131427387;
        public static final int com_tencent_ysdk_icon_mengban_icon = 2131427364;
        public static final int com_tencent_ysdk_icon_movetoremove_icon = 2131427365;
        public static final int com_tencent_ysdk_icon_tv_mem_free_tips = 2131427386;
        public static final int com_tencent_ysdk_icon_tv_speedup_tips = 2131427385;
        public static final int com_tencent_ysdk_icon_webView = 2131427381;
        public static final int com_tencent_ysdk_icon_xiaoxi_icon = 2131427361;
        public static final int com_tencent_ysdk_loadingIm = 2131427395;
        public static final int com_tencent_ysdk_qq = 2131427418;
        public static final int com_tencent_ysdk_qrCodeIm = 2131427394;
        public static final int com_tencent_ysdk_qzone = 2131427419;
        public static final int com_tencent_ysdk_real_name_act_agreement = 2131427411;
        public static final int com_tencent_ysdk_real_name_act_back = 2131427412;
        public static final int com_tencent_ysdk_real_name_act_commit = 2131427413;
        public static final int com_tencent_ysdk_real_name_act_des1 = 2131427403;
        public static final int com_tencent_ysdk_real_name_act_identity_num = 2131427408;
        public static final int com_tencent_ysdk_real_name_act_identity_num_must = 2131427409;
        public static final int com_tencent_ysdk_real_name_act_identity_type = 2131427406;
        public static final int com_tencent_ysdk_real_name_act_identity_type_must = 2131427407;
        public static final int com_tencent_ysdk_real_name_act_name = 2131427404;
        public static final int com_tencent_ysdk_real_name_act_name_must = 2131427405;
        public static final int com_tencent_ysdk_real_name_agreement_check_box = 2131427410;
        public static final int com_tencent_ysdk_real_name_dialog_close = 2131427397;
        public static final int com_tencent_ysdk_real_name_dialog_confirm = 2131427402;
        public static final int com_tencent_ysdk_real_name_dialog_img_tips = 2131427398;
        public static final int com_tencent_ysdk_real_name_dialog_tips = 2131427399;
        public static final int com_tencent_ysdk_real_name_dialog_tips_des = 2131427400;
        public static final int com_tencent_ysdk_real_name_dialog_tips_qq = 2131427401;
        public static final int com_tencent_ysdk_real_name_webview_dialog_close = 2131427414;
        public static final int com_tencent_ysdk_real_name_webview_dialog_webview = 2131427415;
        public static final int com_tencent_ysdk_screenshot = 2131427422;
        public static final int com_tencent_ysdk_tipsTv = 2131427396;
        public static final int com_tencent_ysdk_wx = 2131427421;
        public static final int com_tencent_ysdk_wx_time_line = 2131427420;
        public static final int comfirm_button = 2131427351;
        public static final int content = 2131427347;
        public static final int create_role_btn = 2131427332;
        public static final int enter_game_btn = 2131427333;
        public static final int exit_btn = 2131427338;
        public static final int exit_game_btn = 2131427335;
        public static final int fullscreenpic_container = 2131427423;
        public static final int fullscreenpic_viewpager = 2131427424;
        public static final int game_background_img = 2131427341;
        public static final int game_web = 2131427340;
        public static final int id_forcepop_banner = 2131427367;
        public static final int init_loading_layout = 2131427342;
        public static final int level_up_btn = 2131427334;
        public static final int loading_img = 2131427343;
        public static final int log_tv = 2131427339;
        public static final int login_btn = 2131427328;
        public static final int logout_btn = 2131427337;
        public static final int msg = 2131427350;
        public static final int pay_btn = 2131427336;
        public static final int qq_login_img = 2131427430;
        public static final int select_service_btn = 2131427331;
        public static final int submit_game_role_info_layout = 2131427330;
        public static final int title = 2131427349;
        public static final int unipay_id_LoadingTxt = 2131427428;
        public static final int unipay_id_ProgressDialog = 2131427426;
        public static final int unipay_id_WebView = 2131427425;
        public static final int unipay_progress = 2131427427;
        public static final int update_info_btn = 2131427329;
        public static final int wechat_login_img = 2131427429;
        public static final int ysdk_msg_box_tips_button = 2131427392;
        public static final int ysdk_msg_box_tips_icon = 2131427390;
        public static final int ysdk_msg_box_tips_msg = 2131427393;
        public static final int ysdk_msg_box_tips_title = 2131427391;
        public static final int yyb_logo = 2131427348;
    }

    public static final class layout {
        public static final int activity_main = 2130968576;
        public static final int activity_play_game = 2130968577;
        public static final int com_tencent_ysdk_ad = 2130968578;
        public static final int com_tencent_ysdk_auth_result_dialog = 2130968579;
        public static final int com_tencent_ysdk_fuscreenpic_image = 2130968580;
        public static final int com_tencent_ysdk_icon_errerpage = 2130968581;
        public static final int com_tencent_ysdk_icon_float_menu_view = 2130968582;
        public static final int com_tencent_ysdk_icon_floatmenu_bg = 2130968583;
        public static final int com_tencent_ysdk_icon_force_pop_view = 2130968584;
        public static final int com_tencent_ysdk_icon_icon_view = 2130968585;
        public static final int com_tencent_ysdk_icon_item_view = 2130968586;
        public static final int com_tencent_ysdk_icon_sample = 2130968587;
        public static final int com_tencent_ysdk_icon_window_result_layout = 2130968588;
        public static final int com_tencent_ysdk_msgbox_popwindow_view = 2130968589;
        public static final int com_tencent_ysdk_msgbox_tips_view = 2130968590;
        public static final int com_tencent_ysdk_qr = 2130968591;
        public static final int com_tencent_ysdk_real_name_dialog = 2130968592;
        public static final int com_tencent_ysdk_real_name_main = 2130968593;
        public static final int com_tencent_ysdk_real_name_webview_dialog = 2130968594;
        public static final int com_tencent_ysdk_share_panel_view = 2130968595;
        public static final int com_tencent_ysdk_share_panel_view_land = 2130968596;
        public static final int con_tencent_ysdk_fullscreenpic_view = 2130968597;
        public static final int unipay_layout_activity_web = 2130968598;
        public static final int unipay_layout_activity_web_x5 = 2130968599;
        public static final int unipay_layout_loadding = 2130968600;
        public static final int wing_game_union_ysdk_login = 2130968601;
    }

    public static final class mipmap {
        public static final int icon = 2130903040;
    }

    public static final class string {
        public static final int AppId = 2131296256;
        public static final int LoginKey = 2131296257;
        public static final int action_settings = 2131296271;
        public static final int app_name = 2131296258;
        public static final int com_tencent_ysdk_real_name_agreement = 2131296272;
        public static final int com_tencent_ysdk_real_name_agreement_ok = 2131296273;
        public static final int com_tencent_ysdk_real_name_agreement_tips = 2131296274;
        public static final int com_tencent_ysdk_real_name_agreement_url = 2131296275;
        public static final int com_tencent_ysdk_real_name_back = 2131296276;
        public static final int com_tencent_ysdk_real_name_commit = 2131296277;
        public static final int com_tencent_ysdk_real_name_commit_progress_msg = 2131296278;
        public static final int com_tencent_ysdk_real_name_des1 = 2131296279;
        public static final int com_tencent_ysdk_real_name_des1_qq_str = 2131296280;
        public static final int com_tencent_ysdk_real_name_des1_wx_str = 2131296281;
        public static final int com_tencent_ysdk_real_name_des2 = 2131296282;
        public static final int com_tencent_ysdk_real_name_dialog_webview_title = 2131296283;
        public static final int com_tencent_ysdk_real_name_fail = 2131296284;
        public static final int com_tencent_ysdk_real_name_fail_count_limit = 2131296285;
        public static final int com_tencent_ysdk_real_name_fail_invalid_birth = 2131296286;
        public static final int com_tencent_ysdk_real_name_fail_invalid_id = 2131296287;
        public static final int com_tencent_ysdk_real_name_fail_invalid_name = 2131296288;
        public static final int com_tencent_ysdk_real_name_fail_invalid_para = 2131296289;
        public static final int com_tencent_ysdk_real_name_fail_reg_already = 2131296290;
        public static final int com_tencent_ysdk_real_name_fail_server_error = 2131296291;
        public static final int com_tencent_ysdk_real_name_identity_num = 2131296292;
        public static final int com_tencent_ysdk_real_name_identity_type = 2131296293;
        public static final int com_tencent_ysdk_real_name_login = 2131296294;
        public static final int com_tencent_ysdk_real_name_name = 2131296295;
        public static final int com_tencent_ysdk_real_name_qq = 2131296296;
        public static final int com_tencent_ysdk_real_name_success = 2131296297;
        public static final int com_tencent_ysdk_real_name_success_des = 2131296298;
        public static final int com_tencent_ysdk_real_name_title = 2131296299;
        public static final int com_tencent_ysdk_real_name_tryagain = 2131296300;
        public static final int disconnected_setting = 2131296301;
        public static final int error_title = 2131296302;
        public static final int error_word = 2131296303;
        public static final int floating_window_result_release_memory_tips = 2131296304;
        public static final int force_pop_view_content = 2131296305;
        public static final int force_pop_view_title = 2131296306;
        public static final int hello_world = 2131296307;
        public static final int login = 2131296259;
        public static final int message_text = 2131296308;
        public static final int permission_name_accounts = 2131296260;
        public static final int permission_name_calendar = 2131296261;
        public static final int permission_name_camera = 2131296262;
        public static final int permission_name_contacts = 2131296263;
        public static final int permission_name_location = 2131296264;
        public static final int permission_name_microphone = 2131296265;
        public static final int permission_name_phone = 2131296266;
        public static final int permission_name_sensors = 2131296267;
        public static final int permission_name_sms = 2131296268;
        public static final int permission_name_storage = 2131296269;
        public static final int sdk_name = 2131296270;
    }

    public static final class style {
        public static final int AppTheme = 2131361796;
        public static final int Dialog_Fullscreen = 2131361797;
        public static final int Permission = 2131361792;
        public static final int Permission_Theme = 2131361793;
        public static final int WingAppTheme = 2131361794;
        public static final int WingDialogTheme = 2131361795;
        public static final int com_tencent_ysdk_dialog_theme = 2131361798;
        public static final int unipay_text = 2131361799;
        public static final int unipay_toast = 2131361800;
    }

    public static final class xml {
        public static final int network_security_config = 2131099648;
        public static final int permission_file_paths = 2131099649;
    }
}
