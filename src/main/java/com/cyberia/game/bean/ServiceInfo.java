package com.cyberia.game.bean;

/** Customer-service contacts. */
public class ServiceInfo {
    private String qq;

    public String getQq() {
        return qq;
    }
}
