/*
 * Keeps process-wide state that pages pass to each other through this object instead of through
 * arguments. A page stores a value before switching, and the next page reads it back. The message
 * detail page reads the message id, and the product detail page reads the product detail. Nothing
 * here is saved, so the values last only as long as the process.
 */
package com.telrevan.geli.acitivity;

import android.app.Application;

import com.telrevan.geli.acitivity.bean.AllPro;
import com.telrevan.geli.acitivity.bean.ProductDetail;

/**
 * The application. Holds what the pages hand to each other: the downloaded products, the login
 * state and the item each page was asked to show.
 */
public class App extends Application {
    /**
     * Set in onCreate, so getApplication returns null to any code that runs before the application
     * has been created.
     */
    private static App application;
    private AllPro allPro;
    private boolean login;
    private int messageId;
    private int productId;
    private String title;
    private int productDetailId;
    private AllPro.DataBean.ListBean currentDetail;
    /**
     * The product detail page reads this on every show, so it must be set before that page is
     * switched to; otherwise getData is called on null.
     */
    private ProductDetail productDetail;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static App getApplication() {
        return application;
    }

    public AllPro getAllPro() {
        return allPro;
    }

    public void setAllPro(AllPro allPro) {
        this.allPro = allPro;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProductDetailId() {
        return productDetailId;
    }

    public void setProductDetailId(int productDetailId) {
        this.productDetailId = productDetailId;
    }

    public AllPro.DataBean.ListBean getCurrentDetail() {
        return currentDetail;
    }

    public void setCurrentDetail(AllPro.DataBean.ListBean currentDetail) {
        this.currentDetail = currentDetail;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }
}
