/*
 * Holds one delivery address, with the name, phone and address set only by the constructor and
 * read back through getters, since the class has no setters.
 */
package com.zendabex.android.tuohui_android.EventBean;

/**
 * 收货地址 entered in AddressActivity, read by PayOrderActivity.
 */
public class AddressBean {
    private String name;
    private String phone;
    private String address;

    public AddressBean(String name, String phone, String address) {
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
