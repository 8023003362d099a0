/*
 * Holds the specs forms as a flat list of entries, each a picture string and a title. Unlike
 * Document and Message, no inner data object wraps the list.
 */
package com.telrevan.geli.acitivity.bean;

import java.util.List;

/**
 * api/form/index: the specs forms.
 */
public class Form {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One form entry, with both fields null until set.
     */
    public static class DataBean {
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
