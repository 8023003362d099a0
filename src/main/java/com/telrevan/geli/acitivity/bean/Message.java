/*
 * Holds the news list as a data object that wraps the entries. Each entry carries an id, title,
 * cover and creation time. Only the summary lives here: MessageDetailPage fetches a message's
 * content with a separate request.
 */
package com.telrevan.geli.acitivity.bean;

import java.util.List;

/**
 * api/message/index: the news list.
 */
public class Message {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null until set, so a reply without a list leaves nothing to show.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * An int, the same type as the message id that App stores and the detail page appends
             * to Url.MESSAGE_DETAIL.
             */
            private int id;
            private String title;
            private String cover;
            private String create_time;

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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
