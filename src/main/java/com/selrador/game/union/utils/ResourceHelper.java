/*
 * Looks up resource IDs by name and type within the app's own package through getIdentifier, which
 * returns 0 when nothing matches.
 */
package com.selrador.game.union.utils;

import android.content.Context;

/**
 * 按名称获取资源ID
 */
public class ResourceHelper {

    public enum ResourceType {
        STYLE("style"), LAYOUT("layout"), ID("id");

        /**
         * Holds the resource type name that getIdentifier expects, such as "layout".
         */
        private final String type;

        ResourceType(String type) {
            this.type = type;
        }
    }

    /**
     * @return 资源ID，不存在时为0
     */
    public static int getRes(Context context, ResourceType type, String name) {
        return context.getResources().getIdentifier(name, type.type, context.getPackageName());
    }
}
