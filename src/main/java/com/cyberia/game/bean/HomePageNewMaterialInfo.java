package com.cyberia.game.bean;

/** Home page material. */
public class HomePageNewMaterialInfo {
}
