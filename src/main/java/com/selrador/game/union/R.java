package com.selrador.game.union;

/**
 * 资源文件
 */
public final class R {

    public static final class xml {
        public static final int network_security_config = 2131099648; // Wing.SDK网络安全配置文件
        public static final int permission_file_paths = 2131099649; // Wing.SDK权限管理资源 文件对应路径
    }

    public static final class style {
        public static final int Permission = 2131361792; // 权限
        public static final int Permission_Theme = 2131361793; // 权限主题
        public static final int WingAppTheme = 2131361794; // Wing.SDK主题风格
        public static final int WingDialogTheme = 2131361795; // Wing.SDK对话框风格
    }

    public static final class string {
        public static final int permission_name_accounts      = 2131296260; // Wing.SDK权限管理资源 帐户
        public static final int permission_name_calendar      = 2131296261; // Wing.SDK权限管理资源 日程
        public static final int permission_name_camera        = 2131296262; // Wing.SDK权限管理资源 相机
        public static final int permission_name_contacts      = 2131296263; // Wing.SDK权限管理资源 通讯录
        public static final int permission_name_location      = 2131296264; // Wing.SDK权限管理资源 位置
        public static final int permission_name_microphone    = 2131296265; // Wing.SDK权限管理资源 麦克风
        public static final int permission_name_phone         = 2131296266; // Wing.SDK权限管理资源 电话
        public static final int permission_name_sensors       = 2131296267; // Wing.SDK权限管理资源 传感器
        public static final int permission_name_sms           = 2131296268; // Wing.SDK权限管理资源 短信
        public static final int permission_name_storage       = 2131296269; // Wing.SDK权限管理资源 存储
        public static final int sdk_name                      = 2131296270; // Wing.SDK名称
    }

    public static final class drawable {
        public static final int wing_alipay                  = 2130837506; // Wing.SDK支付宝支付icon
        public static final int wing_alipay_enable           = 2130837507; // Wing.SDK支付宝支付不可支付icon
        public static final int wing_arrow_down              = 2130837508; // Wing.SDK下三角形icon
        public static final int wing_arrow_left              = 2130837509; // Wing.SDK左三角形icon
        public static final int wing_button_bg_gray          = 2130837510; // Wing.SDK按钮背景灰色
        public static final int wing_button_bg_red           = 2130837512; // Wing.SDK按钮背景红色
        public static final int wing_close                   = 2130837513; // Wing.SDK关闭icon
        public static final int wing_custom_service          = 2130837514; // Wing.SDK客服icon
        public static final int wing_edit_bg                 = 2130837515; // Wing.SDK编辑框背景
        public static final int wing_float_bg                = 2130837516; // Wing.SDK悬浮按钮背景
        public static final int wing_forget_password         = 2130837517; // Wing.SDK忘记密码icon
        public static final int wing_game                    = 2130837518; // Wing.SDK游戏icon
        public static final int wing_gift                    = 2130837520; // Wing.SDK礼包icon
        public static final int wing_icon                    = 2130837521; // Wing.SDKicon
        public static final int wing_loading                 = 2130837522; // Wing.SDK加载icon
        public static final int wing_loading_bg              = 2130837523; // Wing.SDK加载旋转背景
        public static final int wing_loading_rote            = 2130837524; // Wing.SDK加载旋转icon
        public static final int wing_login                   = 2130837525; // Wing.SDK登录icon
        public static final int wing_logout                  = 2130837526; // Wing.SDK注销icon
        public static final int wing_more_account_bg         = 2130837527; // Wing.SDK更多账户背景
        public static final int wing_notice                  = 2130837528; // Wing.SDK公告icon
        public static final int wing_pass_un_visible         = 2130837529; // Wing.SDK密码不可见icon
        public static final int wing_pass_visible            = 2130837530; // Wing.SDK密码可见icon
        public static final int wing_password                = 2130837531; // Wing.SDK密码输入框icon
        public static final int wing_phone                   = 2130837532; // Wing.SDK手机输入框icon
        public static final int wing_platform_pay            = 2130837533; // Wing.SDK支付平台支付icon
        public static final int wing_platform_pay_enable     = 2130837534; // Wing.SDK支付平台不可支付icon
        public static final int wing_register                = 2130837536; // Wing.SDK注册icon
        public static final int wing_sms_code                = 2130837537; // Wing.SDK验证码icon
        public static final int wing_ticket_pay              = 2130837538; // Wing.SDK点券支付icon
        public static final int wing_ticket_pay_enable       = 2130837539; // Wing.SDK点券不可支付icon
        public static final int wing_title                   = 2130837540; // Wing.SDK标题背景
        public static final int wing_title_icon              = 2130837541; // Wing.SDK标题icon
        public static final int wing_treaty_gray             = 2130837542; // Wing.SDK协议不勾选
        public static final int wing_treaty_red              = 2130837543; // Wing.SDK协议勾选
        public static final int wing_user_account            = 2130837544; // Wing.SDK用户帐号icon
        public static final int wing_username                = 2130837545; // Wing.SDK用户名输入框icon
        public static final int wing_view_bg                 = 2130837546; // Wing.SDK界面背景
        public static final int wing_web_bg                  = 2130837547; // Wing.SDK网页背景
        public static final int wing_wechat_pay              = 2130837548; // Wing.SDK微信支付icon
        public static final int wing_wechat_pay_enable       = 2130837549; // Wing.SDK微信不可支付icon
    }
    public static final class dimen {
        public static final int wing_10_dp            = 2131230720; // Wing.SDK常用10dp
        public static final int wing_1_dp             = 2131230721; // Wing.SDK 1dp
        public static final int wing_50_dp            = 2131230723; // Wing.SDK50dp像素
        public static final int wing_5_dp             = 2131230724; // Wing.SDK5dp像素
    }
}
