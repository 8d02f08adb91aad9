/*
 * Builds the store's tables from a Context when created; the activity keeps the instance in a
 * static field.
 */
package com.nordelio.games.common.store.data;

import android.content.Context;

/**
 * Loads the store's tables at start.
 */
public class TableLoad {

	private PersonalAccountTable mPersonalAccountTable;

	public TableLoad(Context pContext) {
		mPersonalAccountTable = new PersonalAccountTable(pContext);
	}

	public PersonalAccountTable getmPersonalAccountTable() {
		return mPersonalAccountTable;
	}
}
