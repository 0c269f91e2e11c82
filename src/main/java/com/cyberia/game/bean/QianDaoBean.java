package com.cyberia.game.bean;

import java.io.Serializable;

/** The sign-in calendar, handed to the sign-in screen as an extra. */
public class QianDaoBean implements Serializable {
}
