package com.cyberia.game.bean;

/** Game projects (topics). */
public class ProjectInfo {
}
