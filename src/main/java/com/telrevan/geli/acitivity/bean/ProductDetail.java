/*
 * Holds one product inside a data object: title, subtitle, thumbnail, content, picture list and
 * scene entries. ProductDetailPage reads it from App on each show. It appends the content to
 * Url.HOST for its web view, and feeds the pictures to both the banner and the thumbnail strip.
 */
package com.telrevan.geli.acitivity.bean;

import java.util.List;

/**
 * api/product/read: one product with its scenes.
 */
public class ProductDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String subtitle;
        private String thumb;
        private String content;
        /**
         * Must be non-null when the detail page shows this product, because the thumbnail strip is
         * built by looping over this list's size.
         */
        private List<String> img;
        /**
         * When this is null, the scene button shows a toast instead of opening the scene page; an
         * empty list still opens it.
         */
        private List<SketchBean> sketch;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public List<SketchBean> getSketch() {
            return sketch;
        }

        public void setSketch(List<SketchBean> sketch) {
            this.sketch = sketch;
        }

        /**
         * A scene: the same fields as a product's sketch in AllPro.
         */
        public static class SketchBean extends AllPro.DataBean.ListBean.SketchBean {
        }
    }
}
