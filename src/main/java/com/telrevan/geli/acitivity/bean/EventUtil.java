package com.telrevan.geli.acitivity.bean;

/**
 * Posted on the EventBus: status is a page index of MainActivity or one of its event codes.
 */
public class EventUtil {
    private String msg;
    private int status;

    public EventUtil(String msg, int status) {
        this.msg = msg;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
