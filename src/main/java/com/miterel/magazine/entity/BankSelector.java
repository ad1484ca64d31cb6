package com.miterel.magazine.entity;

/**
 * A bank the bank picker offers. The project screens only declare lists of it; BankListActivity
 * reads the names straight from R.array.bank_name.
 */
public class BankSelector {
}
