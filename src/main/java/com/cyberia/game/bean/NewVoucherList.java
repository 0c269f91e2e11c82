package com.cyberia.game.bean;

/** A page of discount vouchers. */
public class NewVoucherList {
}
