package com.cyberia.game.bean;

/** One interest type to pick. */
public class TypeSelectionInfo {
}
