/*
 * Holds the catalogue as the server sends it: a list of categories, each with its own list of
 * products. Each product carries its picture lists and scene entries. Every class is a plain bean
 * with a no-argument constructor and a getter and setter per field, which is the shape a JSON bean
 * mapper fills. Field names keep the server's underscored keys, such as cate_id and content_img,
 * so renaming a field or accessor changes the key it is matched to.
 */
package com.telrevan.geli.acitivity.bean;

import java.util.List;

/**
 * api/product/all_index: every category with its products; kept in prefs "allpro".
 */
public class AllPro {
    /**
     * One entry per category; stays null until set.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A category: its id, two name fields, a thumbnail string, a brand and the products filed
     * under it.
     */
    public static class DataBean {
        private int cate_id;
        private String name;
        private String en_name;
        private String cate_thumb;
        private String brand;
        /**
         * Stays null when never set, so code that walks the catalogue must allow for a category
         * without products.
         */
        private List<ListBean> list;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getCate_thumb() {
            return cate_thumb;
        }

        public void setCate_thumb(String cate_thumb) {
            this.cate_thumb = cate_thumb;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One product. App keeps the selected entry of this type as its current detail.
         */
        public static class ListBean {
            private int id;
            private String title;
            private String subtitle;
            private String model;
            private String thumb;
            private String content;
            /**
             * Both picture lists hold plain strings, one per picture, with no parsing into
             * objects.
             */
            private List<String> img;
            private List<String> content_img;
            /**
             * Scene entries for this product. ProductDetail's scene class extends this element
             * type, so both share the same fields.
             */
            private List<SketchBean> sketch;
            private String sketch_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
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

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public List<SketchBean> getSketch() {
                return sketch;
            }

            public void setSketch(List<SketchBean> sketch) {
                this.sketch = sketch;
            }

            public String getSketch_img() {
                return sketch_img;
            }

            public void setSketch_img(String sketch_img) {
                this.sketch_img = sketch_img;
            }

            /**
             * A plain holder of one picture string and six ints. Any field added here is inherited
             * by ProductDetail.DataBean.SketchBean too, because that class extends this one and
             * adds no members.
             */
            public static class SketchBean {
                private String img;
                private int x;
                private int y;
                private int w;
                private int h;
                private int width;
                private int height;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                public int getW() {
                    return w;
                }

                public void setW(int w) {
                    this.w = w;
                }

                public int getH() {
                    return h;
                }

                public void setH(int h) {
                    this.h = h;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }
        }
    }
}
