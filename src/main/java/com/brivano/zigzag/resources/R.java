package com.brivano.zigzag.resources;

public final class R {

    private R(){}

    public static final class style{
        public static final int mintegral_reward_theme=0x7f0d0183;
        public static final int mintegral_transparent_theme=0x7f0d0184;
        private style(){}
    }

    public static final class string{
        public static final int app_name=0x7f0c001e;
        public static final int mintegral_reward_appdesc=0x7f0c003c;
        public static final int mintegral_reward_apptitle=0x7f0c003d;
        public static final int mintegral_reward_clickable_cta_btntext=0x7f0c003e;
        public static final int mintegral_reward_endcard_ad=0x7f0c003f;
        public static final int mintegral_reward_endcard_vast_notice=0x7f0c0040;
        public static final int mintegral_reward_install=0x7f0c0041;
        private string(){}
    }

    public static final class layout{
        public static final int loading_alert=0x7f0a002e;
        public static final int mintegral_jscommon_authoritylayout=0x7f0a0034;
        public static final int mintegral_playercommon_player_view=0x7f0a0035;
        public static final int mintegral_reward_activity_video_templete=0x7f0a0036;
        public static final int mintegral_reward_activity_video_templete_transparent=0x7f0a0037;
        public static final int mintegral_reward_clickable_cta=0x7f0a0038;
        public static final int mintegral_reward_endcard_h5=0x7f0a0039;
        public static final int mintegral_reward_endcard_native_hor=0x7f0a003a;
        public static final int mintegral_reward_endcard_native_land=0x7f0a003b;
        public static final int mintegral_reward_endcard_vast=0x7f0a003c;
        public static final int mintegral_reward_videoview_item=0x7f0a003d;
        public static final int mintegral_video_common_alertview=0x7f0a003e;
        private layout(){}
    }

    public static final class id{
        public static final int linescroll=0x7f08007d;
        public static final int mintegral_iv_adbanner=0x7f08008a;
        public static final int mintegral_iv_appicon=0x7f08008b;
        public static final int mintegral_iv_close=0x7f08008c;
        public static final int mintegral_iv_hottag=0x7f08008d;
        public static final int mintegral_iv_icon=0x7f08008e;
        public static final int mintegral_iv_iconbg=0x7f08008f;
        public static final int mintegral_iv_vastclose=0x7f080090;
        public static final int mintegral_iv_vastok=0x7f080091;
        public static final int mintegral_jscommon_checkBox=0x7f080092;
        public static final int mintegral_jscommon_okbutton=0x7f080093;
        public static final int mintegral_jscommon_webcontent=0x7f080094;
        public static final int mintegral_ll_bottomlayout=0x7f080095;
        public static final int mintegral_playercommon_ll_loading=0x7f080096;
        public static final int mintegral_playercommon_ll_sur_container=0x7f080097;
        public static final int mintegral_playercommon_rl_root=0x7f080098;
        public static final int mintegral_rl_bodycontainer=0x7f080099;
        public static final int mintegral_rl_bottomcontainer=0x7f08009a;
        public static final int mintegral_rl_content=0x7f08009b;
        public static final int mintegral_rl_playing_close=0x7f08009c;
        public static final int mintegral_rl_topcontainer=0x7f08009d;
        public static final int mintegral_sound_switch=0x7f08009e;
        public static final int mintegral_sv_starlevel=0x7f08009f;
        public static final int mintegral_tv_adtag=0x7f0800a0;
        public static final int mintegral_tv_appdesc=0x7f0800a1;
        public static final int mintegral_tv_apptitle=0x7f0800a2;
        public static final int mintegral_tv_cta=0x7f0800a3;
        public static final int mintegral_tv_desc=0x7f0800a4;
        public static final int mintegral_tv_install=0x7f0800a5;
        public static final int mintegral_tv_sound=0x7f0800a6;
        public static final int mintegral_tv_vasttag=0x7f0800a7;
        public static final int mintegral_tv_vasttitle=0x7f0800a8;
        public static final int mintegral_vfpv=0x7f0800a9;
        public static final int mintegral_video_common_alertview_cancel_button=0x7f0800aa;
        public static final int mintegral_video_common_alertview_confirm_button=0x7f0800ab;
        public static final int mintegral_video_common_alertview_contentview=0x7f0800ac;
        public static final int mintegral_video_common_alertview_titleview=0x7f0800ad;
        public static final int mintegral_video_templete_container=0x7f0800ae;
        public static final int mintegral_video_templete_progressbar=0x7f0800af;
        public static final int mintegral_video_templete_videoview=0x7f0800b0;
        public static final int mintegral_video_templete_webview_parent=0x7f0800b1;
        public static final int mintegral_view_bottomline=0x7f0800b2;
        public static final int mintegral_view_shadow=0x7f0800b3;
        public static final int mintegral_viewgroup_ctaroot=0x7f0800b4;
        public static final int mintegral_windwv_close=0x7f0800b5;
        public static final int mintegral_windwv_content=0x7f0800b6;
        public static final int progressBar=0x7f0800e5;
        public static final int progressBar1=0x7f0800e6;
        public static final int textView=0x7f08011e;
        private id(){}
    }

    public static final class drawable{
        public static final int mintegral_cm_backward=0x7f07007b;
        public static final int mintegral_cm_backward_disabled=0x7f07007c;
        public static final int mintegral_cm_backward_nor=0x7f07007d;
        public static final int mintegral_cm_backward_selected=0x7f07007e;
        public static final int mintegral_cm_end_animation=0x7f07007f;
        public static final int mintegral_cm_exits=0x7f070080;
        public static final int mintegral_cm_exits_nor=0x7f070081;
        public static final int mintegral_cm_exits_selected=0x7f070082;
        public static final int mintegral_cm_forward=0x7f070083;
        public static final int mintegral_cm_forward_disabled=0x7f070084;
        public static final int mintegral_cm_forward_nor=0x7f070085;
        public static final int mintegral_cm_forward_selected=0x7f070086;
        public static final int mintegral_cm_head=0x7f070087;
        public static final int mintegral_cm_highlight=0x7f070088;
        public static final int mintegral_cm_progress=0x7f070089;
        public static final int mintegral_cm_refresh=0x7f07008a;
        public static final int mintegral_cm_refresh_nor=0x7f07008b;
        public static final int mintegral_cm_refresh_selected=0x7f07008c;
        public static final int mintegral_cm_tail=0x7f07008d;
        public static final int mintegral_reward_activity_ad_end_land_des_rl_hot=0x7f07008e;
        public static final int mintegral_reward_close=0x7f07008f;
        public static final int mintegral_reward_end_close_shape_oval=0x7f070090;
        public static final int mintegral_reward_end_land_shape=0x7f070091;
        public static final int mintegral_reward_end_pager_logo=0x7f070092;
        public static final int mintegral_reward_end_shape_oval=0x7f070093;
        public static final int mintegral_reward_shape_end_pager=0x7f070094;
        public static final int mintegral_reward_shape_progress=0x7f070095;
        public static final int mintegral_reward_sound_close=0x7f070096;
        public static final int mintegral_reward_sound_open=0x7f070097;
        public static final int mintegral_reward_vast_end_close=0x7f070098;
        public static final int mintegral_reward_vast_end_ok=0x7f070099;
        public static final int mintegral_video_common_alertview_bg=0x7f07009a;
        public static final int mintegral_video_common_alertview_cancel_bg=0x7f07009b;
        public static final int mintegral_video_common_alertview_cancel_bg_nor=0x7f07009c;
        public static final int mintegral_video_common_alertview_cancel_bg_pressed=0x7f07009d;
        public static final int mintegral_video_common_alertview_confirm_bg=0x7f07009e;
        public static final int mintegral_video_common_alertview_confirm_bg_nor=0x7f07009f;
        public static final int mintegral_video_common_alertview_confirm_bg_pressed=0x7f0700a0;
        public static final int mintegral_video_common_full_star=0x7f0700a1;
        public static final int mintegral_video_common_full_while_star=0x7f0700a2;
        public static final int mintegral_video_common_half_star=0x7f0700a3;
        private drawable(){}
    }

    public static final class dimen{
        public static final int mintegral_video_common_alertview_bg_padding=0x7f06008f;
        public static final int mintegral_video_common_alertview_button_height=0x7f060090;
        public static final int mintegral_video_common_alertview_button_margintop=0x7f060091;
        public static final int mintegral_video_common_alertview_button_radius=0x7f060092;
        public static final int mintegral_video_common_alertview_button_textsize=0x7f060093;
        public static final int mintegral_video_common_alertview_button_width=0x7f060094;
        public static final int mintegral_video_common_alertview_content_margintop=0x7f060095;
        public static final int mintegral_video_common_alertview_content_size=0x7f060096;
        public static final int mintegral_video_common_alertview_contentview_maxwidth=0x7f060097;
        public static final int mintegral_video_common_alertview_contentview_minwidth=0x7f060098;
        public static final int mintegral_video_common_alertview_title_size=0x7f060099;
        private dimen(){}
    }

    public static final class color{
        public static final int mintegral_reward_black=0x7f050059;
        public static final int mintegral_reward_cta_bg=0x7f05005a;
        public static final int mintegral_reward_desc_textcolor=0x7f05005b;
        public static final int mintegral_reward_endcard_hor_bg=0x7f05005c;
        public static final int mintegral_reward_endcard_land_bg=0x7f05005d;
        public static final int mintegral_reward_endcard_line_bg=0x7f05005e;
        public static final int mintegral_reward_endcard_vast_bg=0x7f05005f;
        public static final int mintegral_reward_kiloo_background=0x7f050060;
        public static final int mintegral_reward_minicard_bg=0x7f050061;
        public static final int mintegral_reward_six_black_transparent=0x7f050062;
        public static final int mintegral_reward_title_textcolor=0x7f050063;
        public static final int mintegral_reward_white=0x7f050064;
        public static final int mintegral_video_common_alertview_bg=0x7f050065;
        public static final int mintegral_video_common_alertview_cancel_button_bg_default=0x7f050066;
        public static final int mintegral_video_common_alertview_cancel_button_bg_pressed=0x7f050067;
        public static final int mintegral_video_common_alertview_cancel_button_textcolor=0x7f050068;
        public static final int mintegral_video_common_alertview_confirm_button_bg_default=0x7f050069;
        public static final int mintegral_video_common_alertview_confirm_button_bg_pressed=0x7f05006a;
        public static final int mintegral_video_common_alertview_confirm_button_textcolor=0x7f05006b;
        public static final int mintegral_video_common_alertview_content_textcolor=0x7f05006c;
        public static final int mintegral_video_common_alertview_title_textcolor=0x7f05006d;
        private color(){}
    }

    public static final class anim{
        public static final int mintegral_reward_activity_open=0x7f010010;
        public static final int mintegral_reward_activity_stay=0x7f010011;
        private anim(){}
    }
}
