package com.cyberia.game.bean;

/** The opening-page ad. */
public class OpenPageAdvInfo {
}
