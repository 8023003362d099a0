package com.telrevan.geli.acitivity.bean;

import java.util.List;

/**
 * api/product/img: every picture url that the products use.
 */
public class Imgs {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
