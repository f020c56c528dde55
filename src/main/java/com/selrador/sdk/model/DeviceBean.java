/*
 * Carries device fields as plain text and serialises them to JSON with their snake_case field
 * names as keys.
 */
package com.selrador.sdk.model;

import com.google.gson.Gson;

/**
 * 设备参数
 */
public class DeviceBean {

    private String android_id;
    private String android_version;
    private String brand;
    private String manufacturer;
    private String model;
    private String device_id;
    private String phone_number;

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    @Override
    public String toString() {
        // Example output is {"brand":"x","model":"y"}; Gson omits null fields by default.
        return new Gson().toJson(this);
    }
}
