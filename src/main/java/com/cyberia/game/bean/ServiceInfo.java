package com.cyberia.game.bean;

/** Customer-service contacts. */
public class ServiceInfo {
}
