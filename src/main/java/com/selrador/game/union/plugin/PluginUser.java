/*
 * Singleton facade that picks one IUser implementation in init and forwards each user call to it.
 * The instance initializer reads the default channel from WingGameUnionManager when the singleton
 * is first built. Each forwarding method does nothing if init has not set a plugin, and the
 * boolean queries return false in that case. Any exception from the plugin is logged rather than
 * rethrown, so callers do not see plugin failures.
 */
package com.selrador.game.union.plugin;

import com.selrador.game.union.channel.WingChannelUser;
import com.selrador.game.union.impl.plugin.IUser;
import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.game.union.model.GameUnionUserExtraData;
import com.selrador.game.union.utils.plugin.PluginFactory;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

public class PluginUser implements IUser, ILoggerListener {
    private static PluginUser instance;
    private IUser userPlugin;
    /**
     * Parsed with Integer.parseInt, so a non-numeric default channel makes the first getInstance
     * call throw NumberFormatException.
     */
    private int defaultChannel;

    {
        defaultChannel = Integer.parseInt(WingGameUnionManager.getInstance().getDefaultChannel());
    }

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static PluginUser getInstance() {
        // Locking on the class object makes concurrent first calls create only one instance.
        synchronized (PluginUser.class) {
            if (instance == null) {
                instance = new PluginUser();
            }
        }
        return instance;
    }

    /**
     * Selects the plugin: a channel equal to defaultChannel, e.g. both 1, gets WingChannelUser for
     * the game activity directly; any other channel asks PluginFactory for plugin type 1 and falls
     * back to WingChannelUser when that yields null. Calling init again replaces the previous
     * plugin.
     */
    public void init(int channel) {
        try {
            if (channel == defaultChannel) {
                userPlugin = new WingChannelUser(WingGameUnionManager.getInstance().getInitParams().getGameActivity());
            } else {
                // A result that is not an IUser throws ClassCastException, which is logged and
                // leaves userPlugin unchanged.
                userPlugin = (IUser) PluginFactory.getInstance().initPlugin(1);
                if (userPlugin == null) {
                    userPlugin = new WingChannelUser(WingGameUnionManager.getInstance().getInitParams().getGameActivity());
                }
            }
        } catch (Exception e) {
            // Init failures are only logged, so the earlier plugin, or null, stays in place and
            // later calls still go through it.
            error(e, "init");
        }
    }

    @Override
    public void login() {
        try {
            if (userPlugin != null) {
                userPlugin.login();
            }
        } catch (Exception e) {
            error(e, "login");
        }
    }

    @Override
    public void loginCustom(String customInfo) {
        try {
            if (userPlugin != null) {
                userPlugin.loginCustom(customInfo);
            }
        } catch (Exception e) {
            error(e, "loginCustom");
        }
    }

    @Override
    public void switchLogin() {
        try {
            if (userPlugin != null) {
                userPlugin.switchLogin();
            }
        } catch (Exception e) {
            error(e, "switchLogin");
        }
    }

    @Override
    public boolean showAccountCenter() {
        // Stays false when no plugin is set or the plugin throws.
        boolean showAccountCenter = false;
        try {
            if (userPlugin != null) {
                showAccountCenter = userPlugin.showAccountCenter();
            }
        } catch (Exception e) {
            error(e, "showAccountCenter");
        }
        return showAccountCenter;
    }

    @Override
    public void logout() {
        try {
            if (userPlugin != null) {
                userPlugin.logout();
            }
        } catch (Exception e) {
            error(e, "logout");
        }
    }

    @Override
    public void submitExtraData(GameUnionUserExtraData data) {
        try {
            if (userPlugin != null) {
                userPlugin.submitExtraData(data);
            }
        } catch (Exception e) {
            error(e, "submitExtraData");
        }
    }

    @Override
    public void exit() {
        try {
            if (userPlugin != null) {
                userPlugin.exit();
            }
        } catch (Exception e) {
            error(e, "exit");
        }
    }

    @Override
    public void postGiftCode(String giftCode) {
        try {
            if (userPlugin != null) {
                userPlugin.postGiftCode(giftCode);
            }
        } catch (Exception e) {
            error(e, "postGiftCode");
        }
    }

    @Override
    public void realNameRegister() {
        try {
            if (userPlugin != null) {
                userPlugin.realNameRegister();
            }
        } catch (Exception e) {
            error(e, "realNameRegister");
        }
    }

    @Override
    public void queryAntiAddiction() {
        try {
            if (userPlugin != null) {
                userPlugin.queryAntiAddiction();
            }
        } catch (Exception e) {
            error(e, "queryAntiAddiction");
        }

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        boolean isSupport = false;
        try {
            if (userPlugin != null) {
                isSupport = userPlugin.isSupportMethod(methodName);
            }
        } catch (Exception e) {
            // Logged under the tag isSupport rather than the method name.
            error(e, "isSupport");
        }
        return isSupport;
    }

    @Override
    public void log(String methodTag, Object logContent) {
        // Each logging call tags its output with this class's simple name before writing.
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(methodTag, logContent);
    }

    @Override
    public void warn(String methodTag, String warnContent) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(methodTag, warnContent);
    }

    @Override
    public void error(Throwable throwable, String methodTag) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(throwable, methodTag);
    }
}
