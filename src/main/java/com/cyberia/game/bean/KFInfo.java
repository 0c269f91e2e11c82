package com.cyberia.game.bean;

/** Open-server listings (the search screen's second type; nothing reads them). */
public class KFInfo {
}
