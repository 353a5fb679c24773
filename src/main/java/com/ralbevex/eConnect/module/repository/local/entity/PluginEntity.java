/*
 * Holds one plugin as a nullable Long _id and a pluginId string, with plain accessors and no other
 * behaviour.
 */
package com.ralbevex.eConnect.module.repository.local.entity;

/**
 * 插件，表 PLUGIN_ENTITY
 */
public class PluginEntity {
    private Long _id;
    private String pluginId;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }
}
