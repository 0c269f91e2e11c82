package com.cyberia.game.bean;

/** The newest app version. */
public class VersionInfo {
}
